/*
 * Robolectric tests of reservations on the home screen: reserving with a server-set hold time and
 * watching the countdown, cancelling a reservation and rating it, and ringing the reserved bike.
 * Backend settings such as holdMinutes are shared across tests, so any change is restored in a
 * finally block. Results are checked both on screen and by querying the API for the current order
 * or the trip order.
 */
package com.evbevio.yundanche.home;

import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.CurrentOrderResult;
import com.evbevio.yundanche.main.model.TripOrderDetailResult;
import com.evbevio.yundanche.main.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.model.LoginUser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReserveTest {

    @Test
    public void reservePanelCountsDownHoursAndMinutes() {
        HomeActivity home = Home.open("13900000301", true);
        // holdMinutes is set before reserve is tapped, so both the dialog and the panel use 90
        // minutes. The finally block puts it back to 15 even if an assertion fails.
        AppHost.backend().rides.holdMinutes = 90;
        try {
            AppHost.tap(home.findViewById(R.id.btn_yuyue));
            assertTrue(AppHost.text(Home.dialog(home, "orderDialog"), R.id.txt_yuyue_tip).contains("保留90分钟"));
            // The map moves while the dialog is open, which clears the selected bike.
            Home.map(home).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(22.5450, 114.0600)));
            Home.click(home, "orderDialog", R.id.btn_sure);
            // The order panel still appears, so the reservation succeeds even though the map move
            // cleared the selection.
            AppHost.waitFor(() -> Home.visible(home, R.id.order_layout));
        } finally {
            AppHost.backend().rides.holdMinutes = 15;
        }
        String no = AppHost.text(home, R.id.txt_yy_vehicle_number).replace("已预约车辆：", "");
        // 90 minutes displays as 1 hour 30 minutes. Idling the main looper for 10 minutes of fake
        // time runs the countdown's posted updates and leaves 1 hour 20 minutes.
        assertEquals("预约剩余时间：1小时30分", AppHost.text(home, R.id.txt_yy_duration));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("预约剩余时间：1小时20分", AppHost.text(home, R.id.txt_yy_duration));
        // The use-order panel stays hidden while a reservation is open.
        assertFalse(Home.visible(home, R.id.layout_use_order));

        LoginUser user = AppHost.signIn("13900000301");
        CurrentOrderResult order = Home.call(Home.api().requestCurrentOrder(user.getUserId()));
        // The server reports type 1 for this open reservation; after settlement, RideEndTest sees
        // type 0.
        assertEquals(1, order.getType());
        assertEquals(no, order.getBikeNo());
        Home.close(home);
    }

    @Test
    public void cancelReservationThenRateIt() {
        HomeActivity home = Home.open("13900000302", true);
        Home.reserve(home);
        AppHost.tap(home.findViewById(R.id.image_yy_over));
        // The order id is read from the locally stored current order while the reservation is
        // still open, before the cancel is confirmed.
        String oid = new DataRepository()
                .getCurrentOrder(RuntimeEnvironment.getApplication()).getOrderId();
        Home.click(home, "orderDialog", R.id.btn_sure);

        View comment = Home.dialog(home, "orderCommentDialog");
        // A cancelled reservation costs nothing and is labelled "(预约)" (reservation).
        assertEquals("(预约) ￥0.00", AppHost.text(comment, R.id.txt_total_fee));
        RatingBar rating = (RatingBar) comment.findViewById(R.id.comment_rating);
        // Submitting with zero stars is refused with a toast asking for a rating, and the dialog
        // stays open for a second try.
        rating.setRating(0);
        AppHost.tap(comment.findViewById(R.id.btn_submit));
        assertEquals("亲，为本次行程打个分吧！", ShadowToast.getTextOfLatestToast());
        rating.setRating(4);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("车很好骑");
        AppHost.tap(comment.findViewById(R.id.btn_submit));
        // The test waits for the thank-you toast because the submit reaches the backend
        // asynchronously.
        AppHost.waitFor(() -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Home.visible(home, R.id.layout_use_order));

        TripOrderDetailResult trip = Home.call(Home.api().requestTripOrder(oid));
        // The server's trip order must now record the evaluation flag and the 4-star grade.
        assertEquals(1, trip.getIsEvaluate());
        assertEquals(4, trip.getGrade());
        Home.close(home);
    }

    @Test
    public void findBikeRingsTheReservedBike() {
        HomeActivity home = Home.open("13900000303", true);
        Home.reserve(home);
        String no = AppHost.text(home, R.id.txt_yy_vehicle_number).replace("已预约车辆：", "");
        AppHost.tap(home.findViewById(R.id.image_alarm));
        Vibrator vibrator = (Vibrator) home.getSystemService(HomeActivity.VIBRATOR_SERVICE);
        // The vibration pattern is a 100 ms pause then a 400 ms buzz, and the backend must count
        // exactly one ring for the reserved bike.
        assertArrayEquals(new long[]{100, 400}, shadowOf(vibrator).getPattern());
        AppHost.waitFor(() -> AppHost.backend().rides.rings(no) == 1);
        Home.close(home);
    }
}
