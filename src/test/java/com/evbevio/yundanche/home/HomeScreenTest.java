/*
 * Checks the home screen for a signed-in user whose profile and notice flags were stored
 * beforehand. The header must show the nickname and the avatar served by the backend. The drawer
 * menu must list seven screens, with a dot only on the rows whose flag is set. Each menu row and
 * the header must start the expected screen.
 */
package com.evbevio.yundanche.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.main.view.MessageActivity;
import com.evbevio.yundanche.main.view.MoreActivity;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.evbevio.yundanche.main.view.RecommendPraiseActivity;
import com.evbevio.yundanche.main.view.ReportActivity;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.MyWalletActivity;
import com.evbevio.yundanche.ucenter.view.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import app.model.LoginUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void showsUserDrawerMenuAndMessageDots() {
        // A 17x17 image makes the loaded avatar recognisable by its intrinsic width, unlike the
        // placeholder image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(17, 17, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        LoginUser user = AppHost.signIn("13900000101");
        user.setNickName("骑手小王");
        // The backend keeps the bytes and returns the address the app loads the avatar from.
        user.setHeadImg(AppHost.backend().keepFile(png.toByteArray(), "jpg"));
        user.setHasPurseMessage(true);
        user.setHasReportMessage(true);
        user.setHasUserMessage(true);
        // The changes were made only on the returned object, so the user is saved again before the
        // launch reads it.
        new UserRepository().saveLoginUser(RuntimeEnvironment.getApplication(), user);
        HomeActivity home = AppHost.next(AppHost.launch());

        assertEquals("骑手小王", AppHost.text(home, R.id.txt_user_name));
        ImageView head = (ImageView) home.findViewById(R.id.image_user_head);
        // The avatar loads asynchronously, so the test waits for a drawable that is 17 pixels
        // wide.
        AppHost.waitFor(() -> head.getDrawable() != null && head.getDrawable().getIntrinsicWidth() == 17);
        // hasUserMessage is shown as the header dot, not as a menu row dot.
        assertTrue(Home.visible(home, R.id.image_user_msg));

        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.image_left).performClick();
        // The drawer opens by animation, so frames must pass and be drawn before it counts as
        // open.
        Home.frames(home);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ListView menu = (ListView) home.findViewById(R.id.menu_list);
        Class<?>[] screens = {MyTripActivity.class, MyWalletActivity.class, MessageActivity.class,
                RecommendPraiseActivity.class, CustomerServiceActivity.class, ReportActivity.class, MoreActivity.class};
        // Only row 1 (wallet, from hasPurseMessage) and row 5 (report, from hasReportMessage)
        // expect a dot.
        boolean[] dots = {false, true, false, false, false, true, false};
        assertEquals(screens.length, menu.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // A row built with a null convertView shows the current state, and the new_message
            // checkbox carries the dot.
            CheckBox dot = (CheckBox) menu.getAdapter().getView(i, null, menu).findViewById(R.id.new_message);
            assertEquals(dots[i], dot.isChecked());
            menu.performItemClick(null, i, i);
            // getNextStartedActivity takes the intent off the queue, so each check sees only the
            // screen that row started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.layout_header).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // Tapping the header must also close the drawer once its animation has run.
        Home.frames(home);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Destroys the screen so its timers and subscriptions do not run on after the test.
        Home.close(home);
    }
}
