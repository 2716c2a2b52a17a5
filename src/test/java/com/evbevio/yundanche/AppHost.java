package com.evbevio.yundanche;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.LoginUser;
import backend.Backend;
import backend.Users;

import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the start and the tests: the backend, the main looper, started screens. */
public final class AppHost {

    private AppHost() {
    }

    /** The stand-in backend, on the port of the app's setting server_url. */
    public static Backend backend() {
        // Every caller goes through Backend.start with the same URL; tap locks on what this
        // returns.
        return Backend.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /** Launches the manifest's LAUNCHER activity, as the home screen of a device would. */
    public static Activity launch() {
        // The intent is pinned to the app's package, and the first matching LAUNCHER activity is
        // started; get(0) throws if there is none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo;
        return start(launch.setClassName(info.packageName, info.name));
    }

    /** Stores a login user for {@code mobile} as the login does, the backend knowing it too. */
    public static LoginUser signIn(String mobile) {
        Users.User known = backend().users.byMobile(mobile);
        if (known == null) {
            // An unknown mobile is added to the backend with the password "abc123".
            known = backend().users.add(mobile, "abc123");
        }
        LoginUser user = new LoginUser();
        user.setUserId(known.uid);
        user.setMobile(known.mobile);
        user.setNickName(known.nickname);
        user.setSex(known.sex);
        // Only id, mobile, nickname and sex are set; callers may change other fields and save
        // again.
        new UserRepository().saveLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /**
     * Lets the main looper run, the clock going on a frame at a time (so windows get attached and
     * drawn), until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The ten seconds are wall-clock time, while the looper's clock moves 16 ms per round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The real pause lets background threads, such as the backend's, deliver before the
            // next check.
            sleep();
        }
    }

    /**
     * Taps a view. The backend holds any answer until a frame has passed, as a real network
     * would, so a loading dialog gets shown before the answer hides it.
     */
    public static void tap(View view) {
        // Holding the backend's monitor keeps its answers back until the click and one 16 ms frame
        // have run.
        synchronized (backend()) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lets the main looper run until nothing has arrived for a while (at most five seconds). */
    public static void settle() {
        // This returns after 400 ms of wall time with no pending main-looper work, or after 5000
        // ms at most.
        long end = System.currentTimeMillis() + 5000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 400) {
            // Pending work restarts the quiet period before it is run.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** The shown text view under {@code root} whose text contains {@code text}, or null. */
    public static View find(View root, String text) {
        // Hidden views never match, and the match is on a substring of the text.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the activity's window shows the text; the clock runs on, so message bars come and go. */
    public static void waitShown(Activity activity, String text) {
        waitFor(() -> {
            // Each check moves the clock 100 ms, so timed message bars can expire while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /** Builds the next app screen that {@code from} started, as Android would, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent;
        // Implicit intents carry no component to build a class from, so they are skipped.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : start(intent);
    }

    /**
     * Takes a photo in the screen's open select-image dialog: the camera writes {@code photo} where
     * the screen asks, and meanwhile Android recreates the screen, which gets the result.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T photo(T screen, byte[] photo) throws IOException {
        // The provider is registered under MediaStore.AUTHORITY before the tap, ready for the
        // camera's file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_take_photo));
        ShadowActivity.IntentForResult camera;
        // Other intents started for a result, such as permission requests, are passed over until
        // the camera intent comes.
        do {
            camera = shadowOf(screen).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bytes go to the exact path the screen put in EXTRA_OUTPUT.
        Files.write(new File(output.getPath()).toPath(), photo);
        Bundle state = new Bundle();
        // Pause, save state, stop, then destroy, in the order Android uses when it drops a screen
        // in the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        // The new instance gets the same intent and the saved state, as a recreated screen would.
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(state).get();
        // The data is null because a camera given EXTRA_OUTPUT returns no intent.
        shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        return again;
    }

    /** The device's media scanner, which Android asks about the camera's file: it keeps the file's URI. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Any path given to call comes back as a file URI under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // A missing class is turned into an unchecked IllegalStateException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves a PNG of the activity's window at 480x800. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The fixed 480x800 size keeps screenshots independent of the test window's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so files land under the build's target
        // folder.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
