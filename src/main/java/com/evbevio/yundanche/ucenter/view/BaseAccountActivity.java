/*
 * Serves as the shared base for account screens. It injects the account presenter through Dagger
 * and gives empty defaults for every view callback, so a subclass overrides only the ones it uses.
 * It also runs the WeChat Pay round trip: startWXPayEntryActivity launches the payment screen, and
 * onActivityResult forwards a successful result to the presenter's requestPay.
 */
package com.evbevio.yundanche.ucenter.view;

import android.app.Activity;
import android.content.Intent;

import app.model.LoginUser;
import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerAccountComponent;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule;
import com.evbevio.yundanche.ucenter.model.AmountResult;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.evbevio.yundanche.ucenter.model.Ticket;
import com.evbevio.yundanche.wxapi.WXPayEntryActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseAccountActivity extends BaseActivity implements AccountContract.IAccountView {
    /**
     * Request code that ties the payment screen's result back to this activity in
     * onActivityResult.
     */
    private final static int REQUEST_WX_PAY = 1;

    @Inject
    protected AccountContract.IAccountPresenter mAccountPresenter;

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mAccountPresenter};
    }

    @Override
    protected void initInject() {
        DaggerAccountComponent.builder().applicationComponent(getApplicationComponent()).accountModule(new
                AccountModule(this)).build().inject(this);
    }

    @Override
    public void updateAmount(AmountResult amount) {

    }

    @Override
    public void chargeSuccess(String fromDeposit, String amount, String giveAmount) {

    }

    @Override
    public void chargeFinish() {

    }

    @Override
    public void updateFixedDepositAmount(String depositAmount, String preAmount) {

    }

    @Override
    public void updateFixedAmount(int[][] fixedAmounts) {

    }

    @Override
    public void refreshTicketAdapter(List<Ticket> tickets) {

    }

    @Override
    public void loadTicketFinish() {

    }

    /**
     * The order id travels under the "type" key and body under "amount"; onActivityResult reads
     * "type" and "sign" back from the returned Intent.
     */
    @Override
    public void startWXPayEntryActivity(String orderId, String body, SignResult
            result) {
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("type", orderId);
        intent.putExtra("sign", result);
        intent.putExtra("amount", body);
        startActivityForResult(intent, REQUEST_WX_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WX_PAY) {
            // On success it pays as way 2 for the logged-in user, using the order id and sign the
            // payment screen returned. On any other result only a message is shown, and only when
            // result data exists.
            if (resultCode == Activity.RESULT_OK) {
                LoginUser loginUser = mAccountPresenter.getLoginUser(getApplicationContext());
                mAccountPresenter.requestPay(getApplicationContext(), loginUser.getUserId(), data
                        .getStringExtra("type"), 2, data.getStringExtra("sign"));
            } else if (data != null) {
                showMessage(data.getStringExtra("resultMsg"));
            }
        }
    }
}
