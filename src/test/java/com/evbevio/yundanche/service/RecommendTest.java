/*
 * Checks the screen opened from drawer row 3. A platform share must show a failure message that is
 * gone once four seconds of main-looper time pass. The SMS choice must start an ACTION_SENDTO
 * intent to a bare smsto: address, with the invite text as sms_body.
 */
package com.evbevio.yundanche.service;

import android.content.Intent;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.main.view.RecommendPraiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Test
    public void aPlatformSharesWithTheSettingsAndSmsCarriesTheInvite() {
        Ui.signIn();
        RecommendPraiseActivity recommend = Ui.drawer(3);
        Ui.tap(recommend, "微信好友");
        // No sharing app is installed here: the share the settings built answers failed.
        AppHost.waitShown(recommend, "分享失败");
        Ui.later(4000);
        assertNull(AppHost.find(recommend.getWindow().getDecorView(), "分享失败"));
        Ui.tap(recommend, "短信");
        // Ui.started drops other started intents, such as permission screens, until one has
        // ACTION_SENDTO.
        Intent sms = Ui.started(recommend, Intent.ACTION_SENDTO);
        assertEquals("smsto:", sms.getDataString());
        assertEquals("加入云单车,和我一起骑行吧!", sms.getStringExtra("sms_body"));
    }
}
