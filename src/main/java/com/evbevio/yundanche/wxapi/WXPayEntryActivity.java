/*
 * Starts a WeChat payment from signed order data in the launching intent and returns the outcome
 * to the caller as an activity result. onCreate creates the API client and sends a PayReq built
 * from the "sign" extra. WeChat's reply arrives through onNewIntent, which passes it to
 * handleIntent so that onResp runs. onResp maps the error code to a result code and a message,
 * then finishes the activity.
 */
package com.evbevio.yundanche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  public static final String RESULT_MSG = "resultMsg";

  private IWXAPI mWxApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    requestPay();
  }

  private void requestPay() {
    // The "sign" extra must be present. If it is missing, result is null and the next line throws.
    SignResult result = getIntent().getParcelableExtra("sign");
    PayReq request = new PayReq();
    request.appId = result.getAppId();
    request.partnerId = result.getPartnerId();
    request.prepayId = result.getPrePayId();
    request.packageValue = "Sign=WXPay";
    request.nonceStr = result.getNonceStr();
    request.timeStamp = result.getTimestamp();
    request.sign = result.getSign();

    if (mWxApi == null) {
      mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    }
    mWxApi.sendReq(request);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    mWxApi.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    Intent intent = new Intent();
    // Only errCode 0 gives RESULT_OK. The codes -2 and -4, and any other code, return
    // RESULT_CANCELED, each with its own message.
    int resultCode = RESULT_CANCELED;
    switch (baseResp.errCode) {
      case 0:
        resultCode = RESULT_OK;
        intent.putExtra(RESULT_MSG, getString(R.string.pay_success));
        intent.putExtra("type", getIntent().getStringExtra("type"));
        String totalFee = getIntent().getStringExtra("amount");
        SignResult signResult = getIntent().getParcelableExtra("sign");
        // With amount "10" and trade number "A1", this gives "total_fee=10&out_trade_no=A1".
        String sign = "total_fee=" + totalFee + "&out_trade_no=" + signResult.getOutTradeNo();
        intent.putExtra("sign", sign);
        break;
      case -2:
        intent.putExtra(RESULT_MSG, getString(R.string.user_cancel_pay));
        break;
      case -4:
        intent.putExtra(RESULT_MSG, getString(R.string.pay_auth_denied));
        break;
      default:
        intent.putExtra(RESULT_MSG, getString(R.string.pay_failed));
        break;
    }

    setResult(resultCode, intent);
    finish();
  }
}
