/*
 * Robolectric tests of the customer-service hub: its tabs and call button, help descriptions,
 * appealing a fine on a trip, and the fee explanation for a trip. The trip tests first record a
 * 45-minute ride on the backend, then reach it through problemOfTheOnlyTrip. That helper walks
 * from the hub through the trip picker to the problem screen for the one trip. Backend appeals are
 * checked by index, so the count is taken before the valid submit.
 */
package com.evbevio.yundanche.service;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import app.model.LoginUser;
import backend.Service;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.AppealActivity;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.FeeProblemActivity;
import com.evbevio.yundanche.main.view.HelpDescActivity;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.evbevio.yundanche.main.view.ProblemDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void hubHasHelpAndFeedbackAndCallsTheServicePhone() {
        Ui.signIn();
        // Drawer entry 4 opens the customer-service hub.
        CustomerServiceActivity hub = Ui.drawer(4);
        TabLayout tabs = (TabLayout) hub.findViewById(R.id.tabs);
        assertEquals("帮助", tabs.getTabAt(0).getText().toString());
        assertEquals("反馈", tabs.getTabAt(1).getText().toString());
        AppHost.tap(hub, R.id.layout_call);
        assertEquals("tel:" + Service.TELEPHONE, Ui.started(hub, Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void aHelpRowShowsItsDescription() {
        Ui.signIn();
        CustomerServiceActivity hub = Ui.drawer(4);
        AppHost.tap(hub, R.id.txt_cannot_use);
        Activity desc = AppHost.next(hub);
        assertTrue(desc instanceof HelpDescActivity);
        // The description screen shows the row's topic, "无法开锁" (cannot unlock), once it has
        // loaded.
        AppHost.waitShown(desc, "无法开锁");
    }

    @Test
    public void aPickedTripIsAppealedWithTenCharactersAtLeast() {
        LoginUser user = Ui.signIn();
        String oid = AppHost.backend().rides.recordRide(user.getUserId(), 45);
        ProblemDescActivity problem = problemOfTheOnlyTrip();
        // The recorded 45-minute ride is charged ￥2.00.
        assertEquals("￥2.00", AppHost.text(problem, R.id.txt_amount));
        AppHost.tap(problem, R.id.txt_fine);
        // Choosing the fine problem finishes the problem screen and opens the appeal form as its
        // next activity.
        assertTrue(problem.isFinishing());
        AppealActivity appeal = AppHost.next(problem);
        EditText content = (EditText) appeal.findViewById(R.id.edit_appeal_content);
        content.setText("没有违规停车");
        AppHost.tap(appeal, R.id.btn_submit);
        // Text under ten characters is refused with this message. The appeal count is taken after
        // the refusal, so the valid appeal is found at that index.
        AppHost.waitShown(appeal, "反馈内容最低输入10字");
        int appeals = AppHost.backend().service.appeals.size();
        content.setText("我把车停在了停车点内，不应罚款");
        AppHost.tap(appeal, R.id.btn_submit);
        AppHost.waitShown(appeal, "申诉成功");
        Service.Appeal kept = AppHost.backend().service.appeals.get(appeals);
        assertEquals(oid, kept.oid);
        // The appeal sent from the fine row carries type 1.
        assertEquals(1, kept.type);
        assertEquals("我把车停在了停车点内，不应罚款", kept.content);
        // Advancing 1500 ms lets the form's delayed close run after the success message.
        Ui.later(1500);
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void aPickedTripsFeeIsExplained() {
        LoginUser user = Ui.signIn();
        AppHost.backend().rides.recordRide(user.getUserId(), 45);
        ProblemDescActivity problem = problemOfTheOnlyTrip();
        AppHost.tap(problem, R.id.txt_fee);
        FeeProblemActivity fee = AppHost.next(problem);
        // The fee explanation shows both the ride's 45 minutes and the ￥2.00 charge.
        AppHost.waitShown(fee, "45分钟");
        assertNotNull(AppHost.find(fee.getWindow().getDecorView(), "本次￥2.00"));
    }

    /** Help → order problem → the trip list in its selection mode → the only trip. */
    private static ProblemDescActivity problemOfTheOnlyTrip() {
        CustomerServiceActivity hub = Ui.drawer(4);
        AppHost.tap(hub, R.id.txt_order_problem);
        MyTripActivity pick = AppHost.next(hub);
        assertNotNull(AppHost.find(pick.findViewById(R.id.toolbar), "选择行程"));
        // The helper requires exactly one row, so the account must hold only the ride recorded by
        // the calling test.
        AppHost.waitFor(() -> Ui.rows(pick, R.id.list_view_trip) == 1);
        Ui.tapRow(pick, R.id.list_view_trip, 0);
        // Picking a trip finishes the picker, so the problem screen is read as the picker's next
        // started activity.
        assertTrue(pick.isFinishing());
        return AppHost.next(pick);
    }
}
