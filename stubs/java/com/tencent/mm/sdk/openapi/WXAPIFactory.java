// Stand-in for the WeChat SDK's WXAPIFactory (billing): WeChat not installed unless a test's own call says so.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** Test hook: the int extra whose value handleIntent answers as the PayResp's errCode. */
    public static final String EXTRA_ERR_CODE = "stand_in_wx_err_code";

    private static volatile boolean sInstalled;

    /**
     * Ignores appId and checkSignature, unlike the WeChat SDK, which binds the API to appId.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return sInstalled;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return sInstalled;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** Test hook: WeChat counts as installed (true) or not (false, the default). */
    public static void setWXAppInstalled(boolean installed) {
        sInstalled = installed;
    }
}
