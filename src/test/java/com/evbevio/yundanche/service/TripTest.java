/*
 * Tests the trip list at drawer row 0 and its detail screen, with rides recorded straight into the
 * backend. The list first shows 20 rows, and a pull up brings in the 21st. openTrip taps row 0 and
 * waits for the detail layout to be visible, so fields are read only after the trip has loaded.
 * The second test rates a trip in the comment dialog, tries a share, and reopens the trip to read
 * the stored rating.
 */
package com.evbevio.yundanche.service;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.model.LoginUser;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.evbevio.yundanche.main.view.TripDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

    @Test
    public void myTripsArePagedAndARowOpensItsDetail() throws Exception {
        LoginUser user = Ui.signIn();
        // Twenty rides plus the 45-minute one make 21, one more than the first load shows; the
        // detail checks expect row 0 to be the 45-minute ride.
        for (int i = 1; i <= 20; i++) {
            AppHost.backend().rides.recordRide(user.getUserId(), i);
        }
        AppHost.backend().rides.recordRide(user.getUserId(), 45);
        MyTripActivity trips = Ui.drawer(0);
        AppHost.waitFor(() -> Ui.rows(trips, R.id.list_view_trip) == 20);
        // false drags upward, which Ui.pull uses to ask for the next page.
        Ui.pull(trips, R.id.list_view_trip, false);
        AppHost.waitFor(() -> Ui.rows(trips, R.id.list_view_trip) == 21);

        TripDetailActivity detail = openTrip(trips);
        assertEquals("时长：45分钟", AppHost.text(detail, R.id.txt_date));
        assertEquals("￥2.00", AppHost.text(detail, R.id.txt_total_fee));
        assertEquals("￥2.00", AppHost.text(detail, R.id.txt_act_fee));
        // The URL the web view last loaded is fetched and must decode as a bitmap.
        String track = shadowOf(Ui.web(detail, R.id.web_view)).getLastLoadedUrl();
        try (InputStream image = new URL(track).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(image));
        }
    }

    @Test
    public void aTripIsRatedInTheDialogShowingItsTotalAndShared() {
        LoginUser user = Ui.signIn();
        AppHost.backend().rides.recordRide(user.getUserId(), 45);
        MyTripActivity trips = Ui.drawer(0);
        AppHost.waitFor(() -> Ui.rows(trips, R.id.list_view_trip) == 1);
        // The first share check runs inside a block synchronized on the backend object, and the
        // test relies on the trip not having loaded at that point.
        synchronized (AppHost.backend()) {
            // The trip has not arrived yet: no share is offered.
            Ui.tapRow(trips, R.id.list_view_trip, 0);
            AppHost.tap(AppHost.next(trips), R.id.txt_right);
            Dialog shown = ShadowDialog.getLatestDialog();
            // Passes if no dialog was shown at all, or if the dialog shown has no WeChat entry.
            assertTrue(shown == null || shown.findViewById(R.id.text_wechat) == null);
        }
        TripDetailActivity detail = openTrip(trips);
        AppHost.tap(detail, R.id.txt_comment);
        // Lets pending work run, so the fragment tagged orderCommentDialog is attached and has a
        // view before it is looked up.
        AppHost.settle();
        View dialog = ((DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("orderCommentDialog")).getView();
        // The dialog's total has a leading space, unlike the fee text on the detail screen.
        assertEquals(" ￥2.00", ((TextView) dialog.findViewById(R.id.txt_total_fee)).getText().toString());
        ((RatingBar) dialog.findViewById(R.id.comment_rating)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("车很好骑");
        dialog.findViewById(R.id.btn_submit).performClick();
        AppHost.waitShown(detail, "评价成功");

        AppHost.tap(detail, R.id.txt_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_wechat).performClick();
        AppHost.waitShown(detail, "分享失败");

        TripDetailActivity again = openTrip(trips);
        // A newly opened detail reads the rating back as 4, and the comment button is hidden once
        // the trip is rated.
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertFalse(again.findViewById(R.id.txt_comment).isShown());
    }

    private static TripDetailActivity openTrip(MyTripActivity trips) {
        Ui.tapRow(trips, R.id.list_view_trip, 0);
        TripDetailActivity detail = AppHost.next(trips);
        AppHost.waitFor(() -> detail.findViewById(R.id.layout_trip).isShown());
        return detail;
    }
}
