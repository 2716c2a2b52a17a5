/*
 * Shows the wallet screen with balance, deposit and coupon count. The figures come from
 * mAccountPresenter, inherited from BaseAccountActivity, which is asked for fresh values on every
 * onResume and delivers them through updateAmount. Opening the screen also clears the user's
 * stored purse-message flag, and each row tap opens its own detail activity.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.LoginUser;
import app.util.MathUtils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.model.AmountResult;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseAccountActivity implements UIToolBar.OnToolButtonClickListener, AccountContract.IAccountView
{
    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @BindView(R.id.txt_wallet_yue)
    TextView mTextAmount;

    @BindView(R.id.txt_wallet_yajin)
    TextView mTextDeposit;

    @BindView(R.id.txt_wallet_quan)
    TextView mTextTicket;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        // Binding before super.initInject means the view fields already exist when the base class
        // runs its own setup.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Clears the flag and writes the user back, so the change lasts beyond this screen.
        LoginUser loginUser = mAccountPresenter.getLoginUser(getApplicationContext());
        loginUser.setHasPurseMessage(false);
        mAccountPresenter.saveLoginUser(this, loginUser);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so the figures refresh after a visit to
        // the detail screens.
        mAccountPresenter.getAmount(getApplicationContext(), true);
    }

    @OnClick(R.id.wallet_yue)
    public void startAmountActivity(View v) {
        Intent data = new Intent(this, AmountActivity.class);
        startActivity(data);
    }

    @OnClick(R.id.wallet_yajin)
    public void startDepositActivity(View v) {
        Intent data = new Intent(this, DepositActivity.class);
        startActivity(data);
    }

    @OnClick(R.id.wallet_quan)
    public void startTicketActivity(View v) {
        Intent data = new Intent(this, TicketActivity.class);
        startActivity(data);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void updateAmount(AmountResult amount) {
        // The balance is the sum of amount and donated amount, shown to two decimals: "10.5" and
        // "2" give ￥ 12.50. The deposit is shown as received, and the coupon count gets a 张
        // suffix.
        mTextAmount.setText("￥ " + String.format("%.2f", MathUtils.parseDouble(amount.getAmount())
                + MathUtils.parseDouble(amount.getDonateAmount())));
        mTextDeposit.setText("￥ " + amount.getDepositAmount());
        mTextTicket.setText(amount.getCoupon() + " 张");
    }
}
