/*
 * Robolectric tests of riding. They cover unlocking a reserved bike and showing the riding panel,
 * and unlocking by number being blocked until the account is certified. They also cover a
 * relaunched home screen that restores a ride from the server, follows the ridden bike after it
 * moves, and toggles parking overlays. Each test uses its own account number and works through the
 * Home and AppHost helpers, checking both screen text and backend state.
 */
package com.evbevio.yundanche.home;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.view.CertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.model.LoginUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RideTest {

    @Test
    public void unlockReservedBikeShowsRidePanel() throws Exception {
        HomeActivity home = Home.open("13900000401", true);
        Home.reserve(home);
        String no = AppHost.text(home, R.id.txt_yy_vehicle_number).replace("已预约车辆：", "");
        // Unlocking a reservation goes through a confirm dialog before the request is sent.
        AppHost.tap(home.findViewById(R.id.image_yy_unlock));
        Home.click(home, "unlockConfirmDialog", R.id.btn_sure);

        assertEquals("开锁成功，车辆" + no + "开始计费", AppHost.text(Home.dialog(home, "unlockOk"), R.id.txt_msg));
        // The success dialog shows first, and the panel switches to riding mode asynchronously,
        // hence the wait.
        AppHost.waitFor(() -> Home.visible(home, R.id.txt_lock_bike_tip));
        assertEquals("正在使用车辆：" + no, AppHost.text(home, R.id.txt_yy_vehicle_number));
        // The ride timer starts at 0 hours 0 minutes, and the park button replaces the unlock
        // button.
        AppHost.waitFor(() -> AppHost.text(home, R.id.txt_yy_duration).equals("已骑行：0小时0分"));
        assertTrue(Home.visible(home, R.id.image_use_park));
        assertFalse(Home.visible(home, R.id.image_yy_unlock));
        // The success dialog is closed before the screenshot, so the image shows the riding panel.
        AppHost.tap(Home.dialog(home, "unlockOk").findViewById(R.id.btn_sure));
        AppHost.screenshot(home, "home_riding");
        Home.close(home);
    }

    @Test
    public void unlockByNumberNeedsCertification() {
        // Signing in here provides the user id needed later to certify the account.
        LoginUser user = AppHost.signIn("13900000402");
        HomeActivity home = Home.open("13900000402", false);
        String no = Home.bike(Home.bikes(home).get(0)).getNo();
        AppHost.tap(home.findViewById(R.id.btn_use));
        View dialog = Home.dialog(home, "unlockBicycleDialog");
        ((TextView) dialog.findViewById(R.id.edit_bike_id)).setText(no);
        AppHost.tap(dialog.findViewById(R.id.btn_sure));
        AppHost.waitFor(() -> "您还未完成实名认证".equals(Home.snackbar(home)));
        // Idling 2 seconds of main-looper time lets the delayed move to the certification screen
        // run after the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(CertificationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The refused unlock leaves the order panel hidden.
        assertFalse(Home.visible(home, R.id.order_layout));

        AppHost.backend().users.certify(user.getUserId());
        // Home.ride returns the ridden bike number, which must match the bike picked from the map
        // earlier.
        assertEquals(no, Home.ride(home));
        assertEquals("正在使用车辆：" + no, AppHost.text(home, R.id.txt_yy_vehicle_number));
        Home.close(home);
    }

    @Test
    public void reopenedHomeRestoresRideFollowsBikeAndShowsParking() {
        HomeActivity first = Home.open("13900000403", true);
        String no = Home.ride(first);
        Home.close(first);
        // Clearing the locally stored current order means the relaunched screen can only restore
        // the ride from the server.
        new DataRepository().clearCurrentOrder(RuntimeEnvironment.getApplication());
        // The bike is moved on the backend after the first screen closes, so the new position can
        // only arrive through a refresh on the new screen.
        AppHost.backend().rides.moveBike(no, 22.5391, 114.0530);

        HomeActivity home = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> Home.visible(home, R.id.txt_lock_bike_tip));
        assertEquals("正在使用车辆：" + no, AppHost.text(home, R.id.txt_yy_vehicle_number));
        AppHost.settle();
        // Pausing and resuming triggers a reload, after which only the ridden bike must be on the
        // map, at its new latitude "22.5391".
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppHost.waitFor(() -> Home.bikes(home).size() == 1 && "22.5391".equals(Home.bike(Home.bikes(home).get(0)).getLat()));

        AppHost.tap(home.findViewById(R.id.image_use_park));
        // Tapping park adds overlays beyond the first. The one at index 1 is expected to be a
        // parking marker whose extra info holds a "position" key.
        AppHost.waitFor(() -> Home.map(home).getOverlays().size() > 1);
        Overlay park = Home.map(home).getOverlays().get(1);
        assertTrue(park.getExtraInfo().containsKey("position"));
        Home.map(home).performMarkerClick((Marker) park);
        // Tapping a parking marker opens no info window.
        assertEquals(null, Home.map(home).getInfoWindow());
        // A second tap on park removes the parking overlays and leaves exactly one overlay.
        AppHost.tap(home.findViewById(R.id.image_use_park));
        assertEquals(1, Home.map(home).getOverlays().size());
        Home.close(home);
    }
}
