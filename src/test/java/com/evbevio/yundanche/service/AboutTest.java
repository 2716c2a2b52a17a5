/*
 * Robolectric tests of the informational screens reached from the drawer and the account flows.
 * They check the about page's contact data and call and web intents, and the law, registration,
 * top-up and deposit agreements shown in a web view. They also check the rating link to the app
 * store. Expected contacts come from backend.Service constants, and assertAgreement checks each
 * agreement page by its heading.
 */
package com.evbevio.yundanche.service;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Service;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.AboutActivity;
import com.evbevio.yundanche.main.view.AppArgumentActivity;
import com.evbevio.yundanche.main.view.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void moreOpensAboutTheLawPageAndRating() throws Exception {
        Ui.signIn();
        // Drawer entry 6 leads to the More screen.
        MoreActivity more = Ui.drawer(6);
        Ui.tap(more, "关于我们");
        AboutActivity about = AppHost.next(more);
        // Waiting for the telephone number ensures the about data has loaded before the email and
        // version fields are read.
        AppHost.waitShown(about, Service.TELEPHONE);
        assertEquals(Service.EMAIL, AppHost.text(about, R.id.txt_mail));
        assertEquals("版本号：1.0.0", AppHost.text(about, R.id.txt_version));
        Ui.tap(about, "客服电话");
        // The service number is dialled directly with ACTION_CALL and a tel: URI.
        assertEquals("tel:" + Service.TELEPHONE, Ui.started(about, Intent.ACTION_CALL).getDataString());
        Ui.tap(about, "官方网站");
        // The official-site row opens a view intent for whatever address the page displays.
        assertEquals(AppHost.text(about, R.id.txt_site), Ui.started(about, Intent.ACTION_VIEW).getDataString());

        Ui.tap(more, "法律条款");
        AppArgumentActivity law = assertAgreement(more, "法律条款");
        assertNotNull(AppHost.find(law.findViewById(R.id.toolbar), "法律条款"));
        // A dialog over the page pauses it: it keeps its one web view.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(law);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(law);
        // After pause and resume the content layout must still hold exactly one child, so a second
        // web view added on resume would fail here.
        assertEquals(1, ((ViewGroup) law.findViewById(R.id.content_layout)).getChildCount());

        Ui.tap(more, "给我们评分");
        assertEquals("market://details?id=" + more.getPackageName(),
                Ui.started(more, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void registerTopUpAndDepositOpenTheirAgreements() throws Exception {
        // Registration is reached from the login screen shown on launch, before any sign-in.
        Activity login = AppHost.next(AppHost.launch());
        AppHost.tap(login, R.id.text_to_register);
        Activity register = AppHost.next(login);
        Ui.tapLink(register, R.id.txt_reg_argument);
        assertAgreement(register, "注册协议");

        Ui.signIn();
        Activity wallet = Ui.drawer(1);
        // The top-up and deposit screens both start from the same wallet activity, so
        // AppHost.next(wallet) is read twice in that order.
        AppHost.tap(wallet, R.id.wallet_yue);
        Activity topUp = AppHost.next(wallet);
        Ui.tapLink(topUp, R.id.txt_charge_argument);
        assertAgreement(topUp, "充值协议");
        AppHost.tap(wallet, R.id.wallet_yajin);
        Activity deposit = AppHost.next(wallet);
        AppHost.tap(deposit, R.id.txt_charge_deposit_info);
        assertAgreement(deposit, "押金说明");
    }

    /** The page the screen opened shows the agreement the server serves under that title. */
    private static AppArgumentActivity assertAgreement(Activity from, String title) throws Exception {
        AppArgumentActivity page = AppHost.next(from);
        // settle lets the page finish loading before its HTML is read; the check is a substring
        // match on an h3 heading carrying the title.
        AppHost.settle();
        assertTrue(Ui.page(page, R.id.content_layout).contains("<h3>" + title + "</h3>"));
        return page;
    }
}
