/*
 * Checks where the launcher leads depending on whether a user is stored. With no user the splash
 * finishes and LoginActivity opens and asks for its permissions, and with a stored user the splash
 * leads to HomeActivity.
 */
package com.evbevio.yundanche;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.DIApplication;

import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWithoutStoredUser() {
        // Confirms that Robolectric built the manifest's own Application class, which the app's
        // injection needs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DIApplication);
        Activity splash = AppHost.launch();
        // The splash screen ends itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        Activity login = AppHost.next(splash);
        assertTrue(login instanceof LoginActivity);
        // One request asks for every permission the screen lacks.
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        // containsAll lets the request hold more permissions, in any order, without failing the
        // test.
        assertTrue(Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.GET_ACCOUNTS)));
    }

    @Test
    public void launcherOpensHomeForStoredUser() {
        // signIn registers the user on the backend and stores it before the launch, so the splash
        // finds it.
        AppHost.signIn("13800000001");
        Activity splash = AppHost.launch();
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next(splash) instanceof HomeActivity);
    }
}
