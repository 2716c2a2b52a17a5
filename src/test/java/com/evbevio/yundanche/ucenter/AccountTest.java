/*
 * Runs registration, login and session expiry from a fresh launch against the in-process backend's
 * user table. Each test starts at the launch screen and moves between screens with next, using the
 * Steps helpers to type, fetch the SMS code, log in and read the stored user. Checks compare what
 * the screen shows with the backend record and with stored(), which the tests expect to be null
 * when no user is kept.
 */
package com.evbevio.yundanche.ucenter;

import android.app.Activity;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import app.model.LoginUser;
import backend.Users;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.evbevio.yundanche.AppHost.backend;
import static com.evbevio.yundanche.AppHost.launch;
import static com.evbevio.yundanche.AppHost.next;
import static com.evbevio.yundanche.AppHost.settle;
import static com.evbevio.yundanche.AppHost.signIn;
import static com.evbevio.yundanche.AppHost.waitFor;
import static com.evbevio.yundanche.AppHost.tap;
import static com.evbevio.yundanche.AppHost.text;
import static com.evbevio.yundanche.ucenter.Steps.awaitNext;
import static com.evbevio.yundanche.ucenter.Steps.getCode;
import static com.evbevio.yundanche.ucenter.Steps.logIn;
import static com.evbevio.yundanche.ucenter.Steps.stored;
import static com.evbevio.yundanche.ucenter.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in and an expired login, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerWithSmsCodeLogsInAndOpensHome() {
        String mobile = "13700000001";
        Activity login = next(launch());
        // The mobile typed on the login screen carries over to the register screen, as the next
        // assertion checks.
        type(login, R.id.edit_mobile, mobile);
        tap(login, R.id.text_to_register);
        Activity register = next(login);
        assertEquals(mobile, text(register, R.id.edit_mobile));
        type(register, R.id.edit_password, "abc123");
        String code = getCode(register, mobile);
        // Picks a code that cannot match the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(register, R.id.edit_code, code.equals("000000") ? "000001" : "000000");
        tap(register, R.id.txt_reg_btn);
        AppHost.waitShown(register, register.getString(R.string.mobile_code_error));
        assertNull(backend().users.byMobile(mobile));
        // After a rejected code, no backend user exists and the get-code button is still disabled.
        assertFalse(register.findViewById(R.id.txt_get_code).isEnabled());

        type(register, R.id.edit_code, code);
        tap(register, R.id.txt_reg_btn);
        assertTrue(awaitNext(register) instanceof HomeActivity);
        assertEquals(backend().users.byMobile(mobile).uid, stored().getUserId());
        assertEquals(mobile, stored().getMobile());
        // A successful registration also finishes the login screen underneath.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesARegisteredMobileWithTheServersMessage() {
        String mobile = "13700000002";
        // The mobile is registered beforehand with another password, so the password check below
        // proves the refused registration changed nothing.
        backend().users.add(mobile, "abc123");
        Activity login = next(launch());
        tap(login, R.id.text_to_register);
        Activity register = next(login);
        type(register, R.id.edit_mobile, mobile);
        type(register, R.id.edit_password, "abc456");
        type(register, R.id.edit_code, getCode(register, mobile));
        tap(register, R.id.txt_reg_btn);
        // The refusal text is the message the server sends back for a mobile that is already
        // taken.
        AppHost.waitShown(register, "该手机号已注册");
        assertEquals("abc123", backend().users.byMobile(mobile).pwd);
        assertNull(stored());
    }

    @Test
    public void logInWithTheRightPasswordStoresTheUserAndOpensHome() {
        Users.User user = backend().users.add("13700000003", "abc123");
        assertTrue(logIn(next(launch()), user.mobile, "abc123") instanceof HomeActivity);
        assertEquals(user.uid, stored().getUserId());
        assertEquals(user.nickname, stored().getNickName());
    }

    @Test
    public void logInWithAWrongPasswordShowsTheMessageAndEnablesTheInputs() {
        backend().users.add("13700000004", "abc123");
        Activity login = next(launch());
        type(login, R.id.edit_mobile, "13700000004");
        type(login, R.id.edit_password, "abc124");
        tap(login, R.id.text_login_btn);
        AppHost.waitShown(login, "用户名或密码错误");
        // A failed login must leave the fields and the button enabled for another try.
        assertTrue(login.findViewById(R.id.edit_mobile).isEnabled());
        assertTrue(login.findViewById(R.id.edit_password).isEnabled());
        assertTrue(login.findViewById(R.id.text_login_btn).isEnabled());
        assertNull(stored());
    }

    @Test
    public void leavingTheLoginScreenCancelsItsLogin() {
        backend().users.add("13700000006", "abc123");
        Activity login = next(launch());
        type(login, R.id.edit_mobile, "13700000006");
        type(login, R.id.edit_password, "abc123");
        // The click is performed and the screen destroyed before any reply is handled; settle then
        // runs pending work, and neither a stored user nor a next screen may appear.
        login.findViewById(R.id.text_login_btn).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        settle();
        assertNull(stored());
        assertNull(next(login));
    }

    @Test
    public void expiredLoginBringsUpTheLoginScreenWithTheStoredUserCleared() {
        LoginUser user = signIn("13700000005");
        Activity home = next(launch());
        // The user is removed on the backend after sign-in, so the profile screen's server call
        // below meets an unknown user.
        backend().users.forget(user.getUserId());
        tap(home, R.id.layout_header);
        Activity profile = next(home);
        // Each poll moves the main looper on by 100 ms so delayed posts run, until the stored user
        // is cleared.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return stored() == null;
        });
        // Once the stored user is cleared, the profile screen leads to the login screen.
        assertTrue(next(profile) instanceof LoginActivity);
    }
}
