/*
 * Robolectric tests of push handling. A notification-opened broadcast becomes a launch intent
 * whose target screen and extras depend on the action code. A message-received broadcast with
 * codes 4, 5, 8 or 9 sets new-message dots on drawer menu rows, and code 3 sets a badge on the
 * home screen. Pushes go in through Home.push, and launched intents are read back from the
 * application's shadow queue.
 */
package com.evbevio.yundanche.home;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.MessageAction;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.LoginUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Returns the first started intent that names a component, or null once the queue runs dry.
     * Intents without a component, such as permission requests, are consumed and skipped along the
     * way.
     */
    private static Intent opened(String action, String oid, String alert) {
        Home.push(JPushInterface.ACTION_NOTIFICATION_OPENED, action, oid, alert);
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        do { // past the permission requests
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void openedNotificationsBringTheirScreens() {
        LoginUser user = AppHost.signIn("13900000601");
        // The recorded 45-minute ride provides the order id that the action "1" and "2"
        // notifications refer to; its fee later shows as ￥2.00.
        String oid = AppHost.backend().rides.recordRide(user.getUserId(), 45);

        Intent settle = opened("1", oid, "行程已结算");
        assertEquals("1", ((MessageAction) settle.getParcelableExtra("action")).getAction());
        // Building HomeActivity with the intent from the action "1" notification makes it open the
        // settlement dialog carrying the alert text.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, settle).setup().get();
        assertEquals("行程已结算", AppHost.text(Home.dialog(home, "orderDialog"), R.id.txt_yuyue_tip));
        Home.close(home);

        // Action "2" opens the comment dialog for the same order, and its total fee text starts
        // with a space.
        HomeActivity track = Robolectric.buildActivity(HomeActivity.class, opened("2", oid, "行程轨迹已生成")).setup().get();
        assertEquals(" ￥2.00", AppHost.text(Home.dialog(track, "orderCommentDialog"), R.id.txt_total_fee));
        Home.close(track);

        // Action "7" routes to customer service with the string extra "feedback". Action "9" opens
        // home with no extras. A null action starts nothing at all.
        Intent feedback = opened("7", "", "客服已回复");
        assertEquals(CustomerServiceActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("feedback", feedback.getStringExtra("action"));
        Intent plain = opened("9", "", "新消息");
        assertEquals(HomeActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getExtras());
        assertNull(opened(null, "", "通知"));
    }

    @Test
    public void customActionsSetMessageFlagsAndDots() {
        HomeActivity home = Home.open("13900000602", true);
        ListView menu = (ListView) home.findViewById(R.id.menu_list);
        String[] actions = {"4", "5", "8", "9"};
        // Each actions[i] must light the dot on menu row rows[i]; for example, "8" marks row 5,
        // while "4" and "5" both mark row 1.
        int[] rows = {1, 1, 5, 2};
        for (int i = 0; i < actions.length; i++) {
            AppHost.signIn("13900000602");
            Home.push(JPushInterface.ACTION_MESSAGE_RECEIVED, actions[i], "", "");
            // The row view is built fresh from the adapter on each pass, so its checkbox reflects
            // the adapter's current data rather than a stale on-screen row.
            CheckBox dot = (CheckBox) menu.getAdapter().getView(rows[i], null, menu).findViewById(R.id.new_message);
            assertTrue("action " + actions[i], dot.isChecked());
        }
        // Action "3" lights no menu row; it shows the user-message badge on the home screen
        // instead.
        Home.push(JPushInterface.ACTION_MESSAGE_RECEIVED, "3", "", "");
        assertTrue(Home.visible(home, R.id.image_user_msg));
        Home.close(home);
    }
}
