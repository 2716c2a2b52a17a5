/*
 * Robolectric tests that use the wallet screens as a user would, then check both the screen texts
 * and the test backend's Wallet.Account for the signed-in mobile. Each test signs in a mobile
 * number that no other test here uses, opens My wallet through Wallets.open and moves on with
 * AppHost.next, waiting with waitFor or waitShown wherever a screen fills in from a request.
 * Payments stay inside the test: the PayTask stub answers paid only after answerPaid, WeChat
 * counts as installed only after setWXAppInstalled(true), and a WeChat result is made by running
 * WXPayEntryActivity and passing its result back to the top-up screen. Both payment switches are
 * static, so unpaid() resets them after every test.
 */
package com.evbevio.yundanche.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.support.v4.view.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.model.Ticket;
import com.evbevio.yundanche.ucenter.view.AmountActivity;
import com.evbevio.yundanche.ucenter.view.ChargeDetailActivity;
import com.evbevio.yundanche.ucenter.view.DepositActivity;
import com.evbevio.yundanche.ucenter.view.MyWalletActivity;
import com.evbevio.yundanche.ucenter.view.TicketActivity;
import com.evbevio.yundanche.ucenter.view.fragment.ChargeFragment;
import com.evbevio.yundanche.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Wallet;

import static com.evbevio.yundanche.wallet.Wallets.rows;
import static com.evbevio.yundanche.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The paid answer and the WeChat-installed flag are static, so without this reset one test's
     * payment setup would carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.reset();
        WXAPIFactory.setWXAppInstalled(false);
    }

    @Test
    public void myWalletShowsSummedBalanceDepositAndCoupons() throws Exception {
        Wallet.Account account = Wallets.account(AppHost.signIn("13707030001").getMobile());
        // Set before Wallets.open so that the first load of My wallet already reads these values.
        account.amount = 12.5;
        account.bonus = 3;
        account.deposit = 99;
        MyWalletActivity wallet = Wallets.open("13707030001");
        // Waits because the wallet fills in after its request returns; 12.5 + 3 shows as ￥ 15.50,
        // so the balance line is amount plus bonus, with the deposit shown apart.
        AppHost.waitFor(() -> text(wallet, R.id.txt_wallet_yue).equals("￥ 15.50"));
        assertEquals("￥ 99.00", text(wallet, R.id.txt_wallet_yajin));
        // This test adds no coupon, so the one counted is the one a fresh account already has, the
        // same one the coupon test lists.
        assertEquals("1 张", text(wallet, R.id.txt_wallet_quan));
        AppHost.screenshot(wallet, "my_wallet");
    }

    @Test
    public void topUpUnpaidKeepsBalance() {
        AmountActivity amount = openAmount("13707030002");
        RelativeLayout tiles = (RelativeLayout) amount.findViewById(R.id.rl_fixed_charge_amount);
        // Tile index 2 is the 100 yuan tile with a 10 bonus, so selecting it puts 100 + 10 = 110.0
        // on the button.
        assertEquals("赠送：10元", text(tiles.getChildAt(2), R.id.txt_give_amount));
        tiles.getChildAt(2).performClick();
        assertEquals("立即充值(到账110.0元)", text(amount, R.id.btn_submit));
        // No paid answer is set, so the PayTask stub answers cancelled; while that payment is
        // pending, the button stays disabled even after another tile is picked.
        amount.findViewById(R.id.btn_submit).performClick();
        tiles.getChildAt(0).performClick();
        assertFalse(amount.findViewById(R.id.btn_submit).isEnabled());
        AppHost.waitShown(amount, amount.getString(R.string.pay_failed));
        // WeChat is not marked installed here, so WeChat pay stops with a message before any pay
        // screen starts.
        chooseWeChat(amount);
        amount.findViewById(R.id.btn_submit).performClick();
        AppHost.waitShown(amount, amount.getString(R.string.wx_not_installed));
        assertEquals("0.00 元", text(amount, R.id.txt_amount));
        // Neither the cancelled Alipay attempt nor the WeChat attempt credited anything.
        assertEquals(0, Wallets.account("13707030002").amount, 0);
    }

    @Test
    public void topUpWithAlipayCreditsSignedTrade() {
        AmountActivity amount = openAmount("13707030003");
        // The screen's amount shows only the 100 paid, while the backend keeps the tile's 10 as a
        // separate bonus.
        topUpWithAlipay(amount, 2);
        assertEquals("100.00 元", text(amount, R.id.txt_amount));
        Wallet.Account account = Wallets.account("13707030003");
        assertEquals(100, account.amount, 0);
        assertEquals(10, account.bonus, 0);
    }

    @Test
    public void topUpWithWeChatCreditsSignedTradeOnce() {
        AmountActivity amount = openAmount("13707030004");
        WXAPIFactory.setWXAppInstalled(true);
        ((EditText) amount.findViewById(R.id.et_amount)).setText(".");
        // A lone "." must not break the preview: it counts as 0, so the button shows 0.0.
        assertEquals("立即充值(到账0.0元)", text(amount, R.id.btn_submit));
        ((EditText) amount.findViewById(R.id.et_amount)).setText("250");
        // A typed 250 earns a 20 bonus here: 250 + 20 = 270.0.
        assertEquals("立即充值(到账270.0元)", text(amount, R.id.btn_submit));
        chooseWeChat(amount);
        amount.findViewById(R.id.btn_submit).performClick();
        // The screen starts the WeChat pay screen for a result, and payScreen picks out that
        // request.
        ShadowActivity.IntentForResult pay = payScreen(amount);
        // WXPayEntryActivity is built from the very intent the top-up screen sent, and then gets
        // error code 0 (success) as a new intent; the result it sets is passed back to the top-up
        // screen as if it had returned.
        ActivityController<WXPayEntryActivity> weChat = Robolectric.buildActivity(WXPayEntryActivity.class,
                pay.intent).setup();
        weChat.newIntent(new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0));
        Intent answer = shadowOf(weChat.get()).getResultIntent();
        shadowOf(amount).receiveResult(pay.intent, shadowOf(weChat.get()).getResultCode(), answer);
        AppHost.waitShown(amount, "250.00 元");
        assertEquals(20, Wallets.account("13707030004").bonus, 0);

        // Sending the same answer again must not credit twice: the screen reports the trade as
        // already credited.
        shadowOf(amount).receiveResult(pay.intent, Activity.RESULT_OK, answer);
        AppHost.waitShown(amount, "该交易已入账");
        // A sign naming an unknown trade number is refused as a trade that does not exist, and the
        // amount stays at 250.
        shadowOf(amount).receiveResult(pay.intent, Activity.RESULT_OK,
                new Intent(answer).putExtra("sign", "total_fee=250.0&out_trade_no=00000000"));
        AppHost.waitShown(amount, "交易不存在");
        assertEquals(250, Wallets.account("13707030004").amount, 0);
    }

    @Test
    public void refundDepositAndListDepositRecords() {
        DepositActivity deposit = payDeposit("13707030006");
        // The refund button is found by its text.
        View refund = AppHost.find(deposit.getWindow().getDecorView(), "退押金");
        refund.performClick();
        AppHost.waitShown(deposit, "押金已退还，将原路退回");
        assertEquals(0, Wallets.account("13707030006").deposit, 0);
        // A second refund finds no deposit left and says so instead of refunding again.
        refund.performClick();
        AppHost.waitShown(deposit, "您还没有缴纳押金");

        deposit.findViewById(R.id.txt_right).performClick();
        ChargeDetailActivity records = AppHost.next(deposit);
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.list_view_charge)).getRefreshableView();
        // Waits because the records load after the screen opens; the refund, made last, is listed
        // first.
        AppHost.waitFor(() -> rows(list, R.id.txt_amount).size() == 2);
        assertEquals(Arrays.asList("-99.00", "+99.00"), rows(list, R.id.txt_amount));
        assertEquals(Arrays.asList("押金退款", "支付宝缴纳押金"), rows(list, R.id.txt_source));
    }

    @Test
    public void topUpAndConsumptionRecordsArePaged() {
        AmountActivity amount = openAmount("13707030007");
        topUpWithAlipay(amount, 0);
        // Twenty-one spends of 1 each: one more than the 20 rows the first page shows, and 20
        // topped up − 21 spent leaves the amount at −1.0.
        for (int i = 0; i < 21; i++) {
            AppHost.backend().wallet.spend(AppHost.backend().users.byMobile("13707030007").uid, 1);
        }
        amount.findViewById(R.id.txt_right).performClick();
        ChargeDetailActivity records = AppHost.next(amount);
        AppHost.settle();
        // Each page is found by its "type" argument: 1 lists top-ups and 2 lists spending.
        ChargeFragment charges = fragment(records, 1), consumes = fragment(records, 2);
        ListView chargeList = ((PullToRefreshListView) charges.getView()).getRefreshableView();
        AppHost.waitFor(() -> rows(chargeList, R.id.txt_amount).size() == 1);
        assertEquals("支付宝充值", rows(chargeList, R.id.txt_source).get(0));
        assertEquals("+20.00", rows(chargeList, R.id.txt_amount).get(0));

        records.findViewById(R.id.rb_consume_detail).performClick();
        // The spending radio button moves the pager to the second page, index 1.
        assertEquals(1, ((ViewPager) records.findViewById(R.id.viewpager)).getCurrentItem());
        PullToRefreshListView consumeView = (PullToRefreshListView) consumes.getView();
        AppHost.waitFor(() -> rows(consumeView.getRefreshableView(), R.id.txt_amount).size() == 20);
        // Pulling up asks for the next page, which holds only the 21st spend, index 20.
        consumes.onPullUpToRefresh(consumeView);
        AppHost.waitFor(() -> rows(consumeView.getRefreshableView(), R.id.txt_amount).size() == 21);
        assertEquals("骑行消费", rows(consumeView.getRefreshableView(), R.id.txt_source).get(20));
        assertEquals(-1.0, Wallets.account("13707030007").amount, 0);
    }

    @Test
    public void currentAndUsedCouponsAreListedAndStored() {
        MyWalletActivity wallet = Wallets.open("13707030008");
        wallet.findViewById(R.id.wallet_quan).performClick();
        TicketActivity current = AppHost.next(wallet);
        PullToRefreshListView view = (PullToRefreshListView) current.findViewById(R.id.list_view_ticket);
        AppHost.waitFor(() -> rows(view.getRefreshableView(), R.id.txt_title).size() == 1);
        assertEquals("2.00", rows(view.getRefreshableView(), R.id.txt_amount).get(0));
        // With only one coupon, asking for the next page must not add rows or repeat it.
        current.onPullUpToRefresh(view);
        AppHost.settle();
        assertEquals(Arrays.asList("新用户骑行券"), rows(view.getRefreshableView(), R.id.txt_title));
        // stored asks AccountRepository directly, so this checks the app's data as well as the
        // list on screen.
        assertEquals(1, stored(current, 0).size());

        // Setting sts to 1 in the backend turns the coupon into a used one, so the refresh must
        // drop it from the current list.
        Wallets.account("13707030008").coupons.get(0).addProperty("sts", 1);
        current.onPullDownToRefresh(view);
        AppHost.waitFor(() -> rows(view.getRefreshableView(), R.id.txt_title).isEmpty());
        AppHost.find(current.getWindow().getDecorView(), current.getString(R.string.view_used_quan)).performClick();
        TicketActivity used = AppHost.next(current);
        assertEquals(used.getString(R.string.used_quan), text(used, R.id.txt_title));
        ListView usedList = ((PullToRefreshListView) used.findViewById(R.id.list_view_ticket)).getRefreshableView();
        AppHost.waitFor(() -> rows(usedList, R.id.txt_title).size() == 1);
        assertEquals("新用户骑行券", stored(used, 1).get(0).getTitle());
        // The used coupon must now come back only for status 1.
        assertTrue(stored(used, 0).isEmpty());
    }

    private static AmountActivity openAmount(String mobile) {
        MyWalletActivity wallet = Wallets.open(mobile);
        wallet.findViewById(R.id.wallet_yue).performClick();
        AmountActivity amount = AppHost.next(wallet);
        // The five fixed-amount tiles come from a request, so the tests wait for all of them
        // before picking one by index.
        AppHost.waitFor(() -> ((RelativeLayout) amount.findViewById(R.id.rl_fixed_charge_amount)).getChildCount() == 5);
        return amount;
    }

    private static void topUpWithAlipay(AmountActivity amount, int tile) {
        // pay() uses up the paid answer on its first call, so the answer must be set before each
        // submit.
        PayTask.answerPaid("success=\"true\"");
        ((RelativeLayout) amount.findViewById(R.id.rl_fixed_charge_amount)).getChildAt(tile).performClick();
        amount.findViewById(R.id.btn_submit).performClick();
        AppHost.waitShown(amount, amount.getString(R.string.charge_ok));
    }

    /** The WeChat pay screen the activity started for its result (skipping permission requests). */
    private static ShadowActivity.IntentForResult payScreen(Activity from) {
        // An array, so that the lambda can hand back the request it finds.
        ShadowActivity.IntentForResult[] pay = {null};
        AppHost.waitFor(() -> {
            // Each poll takes a started request off the queue, so requests for other screens
            // (permission requests have no component) are dropped, not kept.
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(WXPayEntryActivity.class.getName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        });
        return pay[0];
    }

    private static void chooseWeChat(Activity screen) {
        // Opens the payment choice; the second radio button is WeChat, as the "not installed"
        // message shows when it is chosen.
        screen.findViewById(R.id.txt_pay).performClick();
        ((RadioGroup) screen.findViewById(R.id.radio_pay)).getChildAt(1).performClick();
    }

    private static DepositActivity payDeposit(String mobile) {
        MyWalletActivity wallet = Wallets.open(mobile);
        wallet.findViewById(R.id.wallet_yajin).performClick();
        DepositActivity deposit = AppHost.next(wallet);
        AppHost.waitShown(deposit, "99元(押金)+10(预存)");
        assertEquals(deposit.getString(R.string.need_charge), text(deposit, R.id.txt_charge_state));
        // Paying the deposit charges the 99 deposit plus 10 prestored, 109.0 in all.
        assertEquals("立即充值 (109.0元)", text(deposit, R.id.btn_submit));
        // Set just before the submit, because the stub answers paid only once.
        PayTask.answerPaid("success=\"true\"");
        deposit.findViewById(R.id.btn_submit).performClick();
        AppHost.waitShown(deposit, "99.00 元");
        assertEquals(deposit.getString(R.string.already_pay_deposit), text(deposit, R.id.txt_charge_state));
        return deposit;
    }

    private static ChargeFragment fragment(ChargeDetailActivity records, int type) {
        for (android.support.v4.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargeFragment && f.getArguments().getInt("type") == type) {
                return (ChargeFragment) f;
            }
        }
        // Fails the test when no page has the type asked for.
        throw new AssertionError("no page of type " + type);
    }

    private static List<Ticket> stored(Activity screen, int status) {
        List<Ticket> tickets = new ArrayList<>();
        boolean[] done = {false};
        // Asks for page 1 with up to 20 tickets of the given status; the flag is set only when a
        // list arrives, so waitFor blocks until it does.
        new AccountRepository(null).getTicketList(screen, status, 1, 20).subscribe(t -> {
            tickets.addAll(t);
            done[0] = true;
        });
        AppHost.waitFor(() -> done[0]);
        return tickets;
    }
}
