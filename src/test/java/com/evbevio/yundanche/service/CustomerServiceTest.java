package com.evbevio.yundanche.service;

import android.app.Activity;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.HelpDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void helpRowsShowTheirDescriptions() {
        Ui.signIn();
        CustomerServiceActivity hub = Ui.drawer(4);
        int[] rows = {R.id.txt_deposit_amount, R.id.txt_cannot_pay, R.id.txt_cannot_use};
        String[] texts = {"押金金额", "支付宝支付失败", "无法开锁"};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(hub, rows[i]);
            Activity desc = AppHost.next(hub);
            assertTrue(desc instanceof HelpDescActivity);
            Ui.waitShown(desc, texts[i]);
        }
    }
}
