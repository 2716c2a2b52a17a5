/*
 * Robolectric tests of the message centre and the message detail screen. Opening the centre clears
 * the stored new-message flag and loads 21 messages as a first page of 20, with the last one
 * fetched by a second pull. A detail screen opened by id fetches that message, or reports that an
 * unknown id does not exist.
 */
package com.evbevio.yundanche.service;

import android.content.Intent;

import app.model.LoginUser;
import backend.Service;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.MessageActivity;
import com.evbevio.yundanche.main.view.MessageDetailActivity;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messageCentreClearsTheFlagPagesAndOpensAMessage() {
        LoginUser user = Ui.signIn();
        user.setHasNewMessage(true);
        // The flag is saved to local storage so the centre's clearing of it can be read back from
        // the same store.
        new UserRepository().saveLoginUser(RuntimeEnvironment.getApplication(), user);
        // 21 messages fill one page of 20 and leave one for the next page.
        for (int i = 1; i <= 21; i++) {
            AppHost.backend().service.message(user.getUserId(), "通知" + i, "第" + i + "条消息");
        }
        MessageActivity centre = Ui.drawer(2);
        AppHost.waitFor(() -> Ui.rows(centre, R.id.list_view_message) == 20);
        assertFalse(new UserRepository().getLoginUser(centre).hasNewMessage());
        // A second pull loads the one remaining message.
        Ui.pull(centre, R.id.list_view_message, false);
        AppHost.waitFor(() -> Ui.rows(centre, R.id.list_view_message) == 21);

        // Row 0 is the newest message, number 21.
        Ui.tapRow(centre, R.id.list_view_message, 0);
        MessageDetailActivity detail = AppHost.next(centre);
        assertEquals("通知21", AppHost.text(detail, R.id.txt_message_title));
        assertEquals("第21条消息", AppHost.text(detail, R.id.txt_content));
    }

    @Test
    public void messageOpenedByIdIsFetched() {
        LoginUser user = Ui.signIn();
        AppHost.backend().service.message(user.getUserId(), "还车提醒", "请将车辆停放在停车点");
        Service.Message sent = AppHost.backend().service.messages.get(0);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("messageId", sent.mid)).setup().get();
        AppHost.waitShown(detail, "请将车辆停放在停车点");
        // Only the first ten characters of the backend's date string are displayed.
        assertEquals(sent.date.substring(0, 10), AppHost.text(detail, R.id.txt_date));

        detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("messageId", "none")).setup().get();
        AppHost.waitShown(detail, "消息不存在");
    }
}
