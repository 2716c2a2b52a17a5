package com.evbevio.yundanche;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads the Android version from android.os.Build$VERSION through the system class
 * loader, where Robolectric's Android classes cannot initialise: that throws an Error from every
 * scheduler and observeOn. Without the static initialiser RxJava counts the platform as plain Java.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    /**
     * The empty body replaces the class's static initialiser, so Build$VERSION is never read.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
