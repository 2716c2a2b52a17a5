/*
 * Takes all of its behaviour from the Umeng WeChat callback activity and adds none.
 */
package com.evbevio.yundanche.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
