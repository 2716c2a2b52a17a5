/*
 * Robolectric tests of ending a ride. In the first test, the backend locks the bike, then pushes
 * for settlement (action 1) and trip comment (action 2) drive the home screen. The second test
 * calls settlement through DataRepository over the API, with no screen involved. The third
 * measures and lays out a standalone SlideToEndView and feeds it raw touch events to check when
 * its listener fires.
 */
package com.evbevio.yundanche.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.SettlementResult;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.main.view.widget.SlideToEndView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.LoginUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RideEndTest {

    @Test
    public void lockedBikeSettlesAndPushesBringMessageAndComment() {
        HomeActivity home = Home.open("13900000501", true);
        String no = Home.ride(home);
        // lockBike ends the ride on the backend and returns the order id that the pushes below
        // refer to.
        String oid = AppHost.backend().rides.lockBike(no);

        Home.push(JPushInterface.ACTION_MESSAGE_RECEIVED, "1", oid, "您的行程已结束，费用1.00元");
        View message = Home.dialog(home, "orderDialog");
        assertEquals("您的行程已结束，费用1.00元", AppHost.text(message, R.id.txt_yuyue_tip));
        // The settlement message offers only a confirm button, and the use-order panel is already
        // back underneath it.
        assertEquals(View.GONE, message.findViewById(R.id.btn_cancel).getVisibility());
        assertTrue(Home.visible(home, R.id.layout_use_order));
        AppHost.tap(message.findViewById(R.id.btn_sure));

        // A null alert still opens the comment dialog. The total fee text carries a leading space,
        // while the actual-fee text does not.
        Home.push(JPushInterface.ACTION_MESSAGE_RECEIVED, "2", oid, null);
        View comment = Home.dialog(home, "orderCommentDialog");
        assertEquals(" ￥1.00", AppHost.text(comment, R.id.txt_total_fee));
        assertEquals("￥1.00", AppHost.text(comment, R.id.txt_act_fee));
        ((RatingBar) comment.findViewById(R.id.comment_rating)).setRating(5);
        AppHost.tap(comment.findViewById(R.id.btn_submit));
        AppHost.waitFor(() -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast()));
        // The 5 stars set on the rating bar must reach the server's trip order.
        assertEquals(5, Home.call(Home.api().requestTripOrder(oid)).getGrade());
        Home.close(home);
    }

    @Test
    public void settlementEndsTheRide() throws Exception {
        LoginUser user = AppHost.signIn("13900000502");
        // Certification comes first because unlocking by number is refused for an uncertified
        // account, as RideTest shows.
        AppHost.backend().users.certify(user.getUserId());
        ApiService api = Home.api();
        // Result 0 marks a successful unlock, the same code settlement returns below.
        assertEquals(0, Home.call(api.unlockBike(user.getUserId(), "800024", "114.0514", "22.5374")).getResult());
        String oid = Home.call(api.requestCurrentOrder(user.getUserId())).getOrderId();

        // Settlement runs synchronously through execute() on a repository built over the same
        // ApiService, so no looper idling is needed.
        SettlementResult settled = new DataRepository(api).settlement(oid).execute().body();
        assertEquals(0, settled.getResult());
        assertEquals("1.00", settled.getTotal());
        assertEquals("", settled.getCoupon());
        // After settlement the current order type falls to 0, meaning no open order remains.
        assertEquals(0, Home.call(api.requestCurrentOrder(user.getUserId())).getType());
    }

    @Test
    public void slideToEndCallsListenerAtItsEnd() {
        HomeActivity home = Home.open("13900000503", true);
        SlideToEndView slide = new SlideToEndView(home);
        boolean[] ended = {false};
        slide.setOnSlideToEndListener(() -> ended[0] = true);
        // The view is measured and laid out by hand at 800 by 100 pixels because it is never
        // attached to a window.
        slide.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        slide.layout(0, 0, 800, 100);
        long t = SystemClock.uptimeMillis();
        float range = home.getResources().getDimensionPixelSize(R.dimen.slide_to_end_range);
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The moves advance in 20 px steps from x=40 until they pass the start point by range plus
        // 100. With a range of 300, for example, the last move lands at x=420.
        for (int x = 40; x <= 20 + range + 100; x += 20) {
            slide.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        // Dragging past the end alone must not fire the listener. Only the ACTION_UP at the far
        // point does, and after it the view is disabled.
        assertTrue(!ended[0]);
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 20 + range + 100, 20, 0));
        assertTrue(ended[0]);
        assertTrue(!slide.isEnabled());
        Home.close(home);
    }
}
