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
    public void eachPlatformSharesWithTheSettingsAndSmsCarriesTheInvite() {
        Ui.signIn();
        RecommendPraiseActivity recommend = Ui.drawer(3);
        for (String platform : new String[]{"微信好友", "朋友圈", "微博", "QQ好友", "QQ空间"}) {
            Ui.tap(recommend, platform);
            // No sharing app is installed here: the share the settings built answers failed.
            AppHost.waitShown(recommend, "分享失败");
            Ui.later(4000);
            assertNull(AppHost.find(recommend.getWindow().getDecorView(), "分享失败"));
        }
        Ui.tap(recommend, "短信");
        Intent sms = Ui.started(recommend, Intent.ACTION_SENDTO);
        assertEquals("smsto:", sms.getDataString());
        assertEquals("加入云单车,和我一起骑行吧!", sms.getStringExtra("sms_body"));
    }
}
