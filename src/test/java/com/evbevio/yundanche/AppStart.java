package com.evbevio.yundanche;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the stand-in backend, then the manifest's
 * LAUNCHER activity and each screen it goes on to, printed and saved under target/screens/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.backend();
        Activity screen = AppHost.launch();
        // The walk ends when a screen starts no activity that names a class.
        while (screen != null) {
            // Pending work is let run first, so the screenshot shows loaded content.
            AppHost.settle();
            String name = screen.getClass().getSimpleName();
            System.out.println("screen: " + name + " -> " + AppHost.screenshot(screen, name));
            screen = AppHost.next(screen);
        }
    }
}
