/*
 * One Robolectric test of the feedback loop. Feedback written from the hub is stored on the
 * backend, and a reply is added directly there. The feedback tab is then refreshed, and its detail
 * screen must show both the reply and the full original text. The stored entry is looked up at
 * index 0, so the backend must hold no earlier feedback.
 */
package com.evbevio.yundanche.service;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import app.model.LoginUser;
import backend.Service;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.FeedbackActivity;
import com.evbevio.yundanche.main.view.FeedbackDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void writtenFeedbackIsListedAndShowsItsReply() {
        LoginUser user = Ui.signIn();
        CustomerServiceActivity hub = Ui.drawer(4);
        AppHost.tap(hub, R.id.txt_feedback);
        FeedbackActivity write = AppHost.next(hub);
        ((EditText) write.findViewById(R.id.edit_feedback_content)).setText("扫码后车锁没有打开，请尽快处理");
        AppHost.tap(write, R.id.btn_submit);
        AppHost.waitShown(write, "反馈成功");
        Ui.later(1500);
        assertTrue(write.isFinishing());
        // Index 0 is this test's feedback because nothing else has been written to the backend.
        Service.Feedback kept = AppHost.backend().service.feedback.get(0);
        assertEquals(user.getUserId(), kept.uid);
        AppHost.backend().service.reply(kept.fid, "已为您远程开锁");

        ((TabLayout) hub.findViewById(R.id.tabs)).getTabAt(1).select();
        // Pulling to refresh fetches the entry written above; the row only needs to show its
        // opening words.
        Ui.pull(hub, R.id.list_view_feedback, true);
        AppHost.waitShown(hub, "扫码后车锁没有打开");
        Ui.tapRow(hub, R.id.list_view_feedback, 0);
        FeedbackDetailActivity detail = AppHost.next(hub);
        AppHost.waitShown(detail, "已为您远程开锁");
        assertEquals("扫码后车锁没有打开，请尽快处理", AppHost.text(detail, R.id.txt_feedback_content));
    }
}
