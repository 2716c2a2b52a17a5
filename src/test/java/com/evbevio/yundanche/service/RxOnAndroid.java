package com.evbevio.yundanche.service;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** RxJava 1 asks the JVM's own class loader for Android's version; here it is the sandbox's. */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class RxOnAndroid {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
