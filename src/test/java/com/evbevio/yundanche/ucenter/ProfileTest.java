/*
 * Covers the user-centre screens: password recovery, profile display, avatar upload, nickname,
 * gender, password change, cellphone change, identity certification and log out. Tests set server
 * state by editing the backend's Users.User records directly, open the profile through
 * Steps.openProfile after signIn, and compare three views of the user: the screen, the backend
 * record and the locally stored user. Small readers for the backend record, the avatar bitmap and
 * the review dialog are shared by several tests.
 */
package com.evbevio.yundanche.ucenter;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import app.model.LoginUser;
import backend.Users;
import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.view.LoginActivity;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.evbevio.yundanche.AppHost.backend;
import static com.evbevio.yundanche.AppHost.launch;
import static com.evbevio.yundanche.AppHost.next;
import static com.evbevio.yundanche.AppHost.signIn;
import static com.evbevio.yundanche.AppHost.waitFor;
import static com.evbevio.yundanche.AppHost.tap;
import static com.evbevio.yundanche.AppHost.text;
import static com.evbevio.yundanche.ucenter.Steps.awaitNext;
import static com.evbevio.yundanche.ucenter.Steps.getCode;
import static com.evbevio.yundanche.ucenter.Steps.jpeg;
import static com.evbevio.yundanche.ucenter.Steps.logIn;
import static com.evbevio.yundanche.ucenter.Steps.openProfile;
import static com.evbevio.yundanche.ucenter.Steps.pickImage;
import static com.evbevio.yundanche.ucenter.Steps.served;
import static com.evbevio.yundanche.ucenter.Steps.stored;
import static com.evbevio.yundanche.ucenter.Steps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre: find password, profile, avatar, nickname, gender, password, cellphone, certification, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Returns the backend's own record: tests change its fields to set server state, and later
     * calls see what the app has changed.
     */
    private static Users.User known(String mobile) {
        return backend().users.byMobile(mobile);
    }

    /**
     * Width of the bitmap behind the avatar, or 0 while the view holds no RoundedDrawable; tests
     * poll it until it equals the served JPEG's width, for example 60 for the 60x40 picture.
     */
    private static int avatarWidth(Activity profile) {
        Object avatar = ((RoundedImageView) profile.findViewById(R.id.image_avatar)).getDrawable();
        return avatar instanceof RoundedDrawable ? ((RoundedDrawable) avatar).getSourceBitmap().getWidth() : 0;
    }

    /**
     * The certification review dialog, or null while it is missing or not yet added, so waitFor
     * can poll for it.
     */
    private static DialogFragment review(Activity cert) {
        DialogFragment review = (DialogFragment) ((AppCompatActivity) cert).getSupportFragmentManager()
                .findFragmentByTag("reviewDialog");
        return review != null && review.isAdded() ? review : null;
    }

    @Test
    public void findPasswordSetsANewPasswordThatLogsIn() {
        String mobile = "13700000011";
        backend().users.add(mobile, "abc123");
        Activity login = next(launch());
        type(login, R.id.edit_mobile, mobile);
        tap(login, R.id.txt_forget_pwd);
        Activity find = next(login);
        assertEquals(mobile, text(find, R.id.edit_mobile));
        type(find, R.id.edit_password, "new456");
        String code = getCode(find, mobile);
        // A code that is never the real one, chosen the same way as in registration.
        type(find, R.id.edit_code, code.equals("000000") ? "000001" : "000000");
        tap(find, R.id.txt_find_pwd_btn);
        AppHost.waitShown(find, find.getString(R.string.mobile_code_error));
        // A rejected code must leave the backend password unchanged.
        assertEquals("abc123", known(mobile).pwd);

        type(find, R.id.edit_code, code);
        tap(find, R.id.txt_find_pwd_btn);
        waitFor(find::isFinishing);
        assertEquals("new456", known(mobile).pwd);
        // Back on the login screen, which keeps the mobile typed before.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming the login screen reproduces coming back to it, and the mobile
        // typed earlier must survive that.
        instrumentation.callActivityOnPause(login);
        instrumentation.callActivityOnResume(login);
        assertEquals(mobile, text(login, R.id.edit_mobile));
        assertTrue(logIn(login, mobile, "new456") instanceof HomeActivity);
    }

    @Test
    public void profileShowsTheUserRefreshedFromTheServer() throws Exception {
        String mobile = "13700000012";
        signIn(mobile);
        Users.User user = known(mobile);
        user.nickname = "骑行者";
        // Sex 2 and certSts 1 match the female radio button and the certified label checked below.
        user.sex = 2;
        user.certSts = 1;
        // Keeps a 60x40 blue JPEG on the backend and puts its reference in headImg; the avatar
        // check below waits for width 60.
        user.headImg = backend().keepFile(Files.readAllBytes(jpeg(60, 40, Color.BLUE).toPath()), "jpg");
        Activity profile = openProfile();
        assertEquals("骑行者", text(profile, R.id.txt_nickname));
        assertEquals(mobile, text(profile, R.id.txt_mobile));
        assertTrue(((RadioButton) profile.findViewById(R.id.radio_female)).isChecked());
        assertEquals(profile.getString(R.string.certified), text(profile, R.id.txt_cert_status));
        waitFor(() -> avatarWidth(profile) == 60);
        // Opening the profile also writes the server's nickname into the stored user.
        assertEquals("骑行者", stored().getNickName());
        AppHost.screenshot(profile, "UserInfoActivity");
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedShownAndServed() throws Exception {
        String mobile = "13700000013";
        signIn(mobile);
        Activity profile = openProfile();
        File picked = jpeg(30, 20, Color.RED);
        pickImage(profile, R.id.layout_avatar, picked);
        // The upload is done once the record has a headImg, and the bytes served for it must equal
        // the picked file exactly.
        waitFor(() -> known(mobile).headImg != null);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), served(known(mobile).headImg));
        waitFor(() -> avatarWidth(profile) == 30);
    }

    @Test
    public void nicknameIsSavedAndShownButNotSentWhenEmptyOrUnchanged() {
        signIn("13700000014");
        Activity profile = openProfile();
        tap(profile, R.id.layout_nickname);
        Activity alter = next(profile);
        // An empty nickname is refused with a message, and the screen stays open.
        type(alter, R.id.edit_text, "");
        tap(alter, R.id.txt_right);
        AppHost.waitShown(alter, "请填写昵称");
        // This matches the user's current nickname, so saving closes the screen with
        // RESULT_CANCELED and nothing is sent.
        type(alter, R.id.edit_text, "137****0014");
        tap(alter, R.id.txt_right);
        assertTrue(alter.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alter).getResultCode());

        tap(profile, R.id.layout_nickname);
        alter = next(profile);
        type(alter, R.id.edit_text, "小骑");
        tap(alter, R.id.txt_right);
        waitFor(alter::isFinishing);
        assertEquals("小骑", known("13700000014").nickname);
        // Hands the editor's result back to the profile screen, which the following label and
        // stored-user checks rely on.
        shadowOf(profile).receiveResult(alter.getIntent(), shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
        assertEquals("小骑", text(profile, R.id.txt_nickname));
        assertEquals("小骑", stored().getNickName());
    }

    @Test
    public void genderTapIsUploaded() {
        signIn("13700000015");
        Activity profile = openProfile();
        // A new user starts as male; tapping female is sent without any save step, and the stored
        // sex becomes 2.
        assertTrue(((RadioButton) profile.findViewById(R.id.radio_man)).isChecked());
        tap(profile, R.id.radio_female);
        waitFor(() -> stored().getSex() == 2);
        assertEquals(2, known("13700000015").sex);
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndAMatchingConfirmationThenLogsInAgain() {
        signIn("13700000016");
        Activity profile = openProfile();
        tap(profile, R.id.layout_alter_pwd);
        Activity alter = next(profile);
        // The current password is abc123, as a later step shows, so this attempt with a wrong old
        // password must be refused.
        type(alter, R.id.edit_password, "abc999");
        type(alter, R.id.edit_new_pwd, "new789");
        type(alter, R.id.edit_confirm_pwd, "new789");
        tap(alter, R.id.txt_right);
        AppHost.waitShown(alter, "原密码错误");
        type(alter, R.id.edit_password, "abc123");
        // The old password is now right, but the confirmation differs from the new password.
        type(alter, R.id.edit_confirm_pwd, "new780");
        tap(alter, R.id.txt_right);
        AppHost.waitShown(alter, alter.getString(R.string.new_pwd_not_equal_confirm));
        assertEquals("abc123", known("13700000016").pwd);

        type(alter, R.id.edit_confirm_pwd, "new789");
        tap(alter, R.id.txt_right);
        // A successful change ends on Home through a new login, and the backend holds the new
        // password.
        assertTrue(awaitNext(alter) instanceof HomeActivity);
        assertEquals("new789", known("13700000016").pwd);
    }

    @Test
    public void cellphoneChangeMovesTheLoginToTheNewMobile() {
        signIn("13700000017");
        Activity profile = openProfile();
        tap(profile, R.id.layout_mobile);
        Activity change = next(profile);
        String mobile = "13700000018";
        type(change, R.id.edit_mobile, mobile);
        // The SMS code is requested for the new mobile, not the current one.
        type(change, R.id.edit_code, getCode(change, mobile));
        type(change, R.id.edit_new_pwd, "new789");
        type(change, R.id.edit_confirm_pwd, "new789");
        tap(change, R.id.btn_submit);
        AppHost.waitShown(change, "手机号已更换");
        assertEquals(mobile, stored().getMobile());
        // Moves the clock on a second so the screen's delayed finish runs after the success
        // message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(change.isFinishing());

        // Logging out and back in with the new mobile and password proves that both moved.
        tap(profile, R.id.txt_logout);
        assertTrue(logIn(next(profile), mobile, "new789") instanceof HomeActivity);
    }

    @Test
    public void certificationChecksTheIdSendsBothImagesAndReadsTheStateBack() throws Exception {
        LoginUser user = signIn("13700000019");
        Activity profile = openProfile();
        tap(profile, R.id.layout_certification);
        Activity form = next(profile);
        File front = jpeg(40, 25, Color.GREEN), back = jpeg(40, 25, Color.YELLOW);
        tap(form, R.id.txt_id_card_front);
        // The front image goes through the form's photo flow, and the screen AppHost.photo returns
        // is used for the rest of the test.
        Activity cert = AppHost.photo(form, Files.readAllBytes(front.toPath()));
        pickImage(cert, R.id.txt_id_card_back, back);
        type(cert, R.id.txt_real_name, "张三");
        // This number fails the app's ID check; the accepted one differs only in its final check
        // character.
        type(cert, R.id.txt_id_card, "110105194912310021");
        tap(cert, R.id.btn_submit);
        AppHost.waitShown(cert, cert.getString(R.string.id_card_not_correct));

        type(cert, R.id.txt_id_card, "11010519491231002X");
        tap(cert, R.id.btn_submit);
        waitFor(() -> review(cert) != null);
        DialogFragment review = review(cert);
        Users.User known = known("13700000019");
        // Submitted but not yet reviewed: certSts is 2, and the ID number and both images are
        // stored byte for byte.
        assertEquals(2, known.certSts);
        assertEquals("11010519491231002X", known.idCard);
        assertArrayEquals(Files.readAllBytes(front.toPath()), served(known.frontImg));
        assertArrayEquals(Files.readAllBytes(back.toPath()), served(known.backImg));
        // Confirming the review dialog finishes the certification screen.
        tap(review.getView().findViewById(R.id.btn_sure));
        assertTrue(cert.isFinishing());

        // Once the backend marks the user certified, reopening certification shows the certified
        // view and the stored certSts becomes 1.
        backend().users.certify(user.getUserId());
        tap(profile, R.id.layout_certification);
        Activity certified = next(profile);
        waitFor(() -> certified.findViewById(R.id.txt_certification).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(certified, R.id.txt_real_name));
        assertEquals(1, stored().getCertSts());
    }

    @Test
    public void logOutClearsTheUserStopsPushAndShowsLogin() {
        signIn("13700000020");
        Activity profile = openProfile();
        tap(profile, R.id.txt_logout);
        assertNull(stored());
        // Logging out must also stop JPush for the application.
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertTrue(next(profile) instanceof LoginActivity);
    }
}
