package com.evbevio.yundanche;

import android.app.Activity;

import app.DIApplication;

import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWithoutStoredUser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DIApplication);
        Activity splash = AppHost.launch();
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next(splash) instanceof LoginActivity);
    }

    @Test
    public void launcherOpensHomeForStoredUser() {
        AppHost.signIn("13800000001");
        Activity splash = AppHost.launch();
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next(splash) instanceof HomeActivity);
    }
}
