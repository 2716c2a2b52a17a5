package com.evbevio.yundanche.ucenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import app.model.LoginUser;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** A user's steps on the screens of the user centre. */
final class Steps {

    private Steps() {
    }

    /** The login user the app has stored, or null. */
    static LoginUser stored() {
        // A fresh repository on each call, so this reads what is stored now rather than a copy
        // taken earlier.
        return new UserRepository().getLoginUser(RuntimeEnvironment.getApplication());
    }

    /**
     * A missing id throws NullPointerException; a view that is not an EditText throws
     * ClassCastException.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the screen that {@code from} starts and builds it. */
    static <T extends Activity> T awaitNext(Activity from) {
        // Polls until a request that names a screen is queued, because a permission request with
        // no component may come first.
        AppHost.waitFor(() -> {
            // Drops the requests without a screen (permissions) that come first.
            while (shadowOf(from).peekNextStartedActivity() != null
                    && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                // Consumed here so that the next peek sees the request after it.
                shadowOf(from).getNextStartedActivity();
            }
            // Only peeks, so the screen's intent stays queued for AppHost.next.
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return AppHost.next(from);
    }

    /** The login screen filled in and sent: returns the screen it opens. */
    static Activity logIn(Activity login, String mobile, String pwd) {
        type(login, R.id.edit_mobile, mobile);
        type(login, R.id.edit_password, pwd);
        AppHost.tap(login, R.id.text_login_btn);
        return awaitNext(login);
    }

    /** The stored user's profile screen, opened from the home screen's drawer header. */
    static Activity openProfile() {
        Activity home = AppHost.next(AppHost.launch());
        AppHost.tap(home, R.id.layout_header);
        Activity profile = AppHost.next(home);
        AppHost.settle();
        return profile;
    }

    /** Picks the image from the album in the screen's select-image dialog. */
    static void pickImage(Activity screen, int id, File image) {
        AppHost.tap(screen, id);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_select_image_from_album));
        ShadowActivity.IntentForResult pick;
        // Skips the other requests the screen started. If no ACTION_PICK request is queued, pick
        // becomes null and the condition throws NullPointerException.
        do {
            pick = shadowOf(screen).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // Answers the pick as the album would, with the file's URI as the data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
    }

    /** A small JPEG file of one colour. */
    static File jpeg(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy and drops alpha, so a decoded pixel can differ slightly from color.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The bytes the backend serves at the URL. */
    static byte[] served(String url) throws IOException {
        // An HTTP error status surfaces as an IOException, and the whole body is read into memory.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Asks for the SMS code on the screen and types the one the backend sent. */
    static String getCode(Activity screen, String mobile) {
        AppHost.tap(screen, R.id.txt_get_code);
        // Waits until the backend has recorded a code for this mobile. The caller types the
        // returned code itself.
        AppHost.waitFor(() -> AppHost.backend().users.sms(mobile) != null);
        AppHost.settle();
        return AppHost.backend().users.sms(mobile);
    }
}
