package com.evbevio.yundanche.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.view.HomeActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.DIApplication;
import app.model.LoginUser;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

import static org.robolectric.Shadows.shadowOf;

/** Steps the home tests share: a signed-in user on the home screen, its map, dialogs and panel. */
final class Home {

    private Home() {
    }

    /** Starts the app for the user of {@code mobile} and waits for the map to show bikes. */
    static HomeActivity open(String mobile, boolean certified) {
        LoginUser user = AppHost.signIn(mobile);
        if (certified) {
            // The backend is certified before launch, so the home screen reads the certified state
            // on start.
            AppHost.backend().users.certify(user.getUserId());
        }
        HomeActivity home = AppHost.next(AppHost.launch());
        // This fails after ten seconds if no bike marker ever appears.
        AppHost.waitFor(() -> !bikes(home).isEmpty());
        return home;
    }

    /** The app's own API, through the app's Retrofit, to read what the backend holds. */
    static ApiService api() {
        return ((DIApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getRetrofit().create(ApiService.class);
    }

    static <T> T call(Call<T> call) {
        try {
            // This runs synchronously on the test thread; a non-success response gives a null
            // body.
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static BaiduMap map(Activity home) {
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

    /** The bike markers now on the map. */
    static List<Marker> bikes(Activity home) {
        List<Marker> bikes = new ArrayList<>();
        for (Overlay overlay : map(home).getOverlays()) {
            // Only markers carrying a "bicycle" extra count; the user's own marker and other
            // overlays are skipped.
            if (overlay.getExtraInfo() != null && overlay.getExtraInfo().containsKey("bicycle")) {
                bikes.add((Marker) overlay);
            }
        }
        return bikes;
    }

    static AroundBicycleResult.BicycleLocation bike(Marker marker) {
        return marker.getExtraInfo().getParcelable("bicycle");
    }

    /** The content of the dialog shown under {@code tag}, once it shows. */
    static View dialog(Activity activity, String tag) {
        AppHost.waitFor(() -> shown(activity, tag) != null);
        return shown(activity, tag);
    }

    static View shown(Activity activity, String tag) {
        Fragment f = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment not yet added, or already removed, counts as not shown.
        return f == null || !f.isAdded() ? null : f.getView();
    }

    static void click(Activity activity, String tag, int id) {
        AppHost.tap(dialog(activity, tag).findViewById(id));
    }

    /** The text of the message bar now shown, or null. */
    static String snackbar(Activity activity) {
        View bar = activity.findViewById(R.id.snackbar_text);
        // This is null when no message bar is in the window.
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Reserves the nearest bike through the reserve button and the confirm dialog. */
    static void reserve(HomeActivity home) {
        AppHost.tap(home.findViewById(R.id.btn_yuyue));
        click(home, "orderDialog", R.id.btn_sure);
        AppHost.waitFor(() -> visible(home, R.id.order_layout));
    }

    /** Lets a second of frames pass, the window drawn each frame as a display would (animations). */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms is about 0.96 s.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Unlocks the nearest bike by typing its number in the unlock dialog; gives the number. */
    static String ride(HomeActivity home) {
        // This takes the first marker in overlay order, which need not be the nearest bike.
        String no = bike(bikes(home).get(0)).getNo();
        AppHost.tap(home.findViewById(R.id.btn_use));
        View dialog = dialog(home, "unlockBicycleDialog");
        ((TextView) dialog.findViewById(R.id.edit_bike_id)).setText(no);
        AppHost.tap(dialog.findViewById(R.id.btn_sure));
        AppHost.waitFor(() -> visible(home, R.id.txt_lock_bike_tip));
        return no;
    }

    /** Delivers a push as JPush would: the broadcast of a custom message or of an opened notification (a null action: none given). */
    static void push(String intentAction, String action, String oid, String text) {
        Context app = RuntimeEnvironment.getApplication();
        boolean custom = JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intentAction);
        // With oid "7", a null action gives {"oid":"7"} and action "x" gives
        // {"action":"x","oid":"7"}. The category and package keep the broadcast within the app.
        // Custom messages carry the text in EXTRA_MESSAGE, while notifications carry it in
        // EXTRA_ALERT.
        app.sendBroadcast(new Intent(intentAction).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, (action == null ? "{" : "{\"action\":\"" + action + "\",") + "\"oid\":\"" + oid + "\"}")
                .putExtra(custom ? JPushInterface.EXTRA_MESSAGE : JPushInterface.EXTRA_ALERT, text));
        // Idling runs the receivers before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the screen as Android would when it goes, so its timers and subscriptions stop. */
    static void close(Activity activity) {
        if (activity != null) {
            // Only onDestroy is called, without a pause or stop first.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }
}
