/*
 * Deposit screen that shows the current deposit and the required deposit plus a prepaid sum, and
 * that starts a charge. initVars asks the presenter for the account amounts and for the fixed
 * deposit. The answers arrive through updateAmount and updateFixedDepositAmount, and each one
 * re-runs updateDepositChargeState with the latest values, so the order of arrival does not
 * matter. The pay method comes from a radio group that hides itself after a choice. charge
 * disables the submit button until chargeFinish re-enables it, and chargeSuccess refreshes the
 * shown deposit.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.MathUtils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.AppArgumentActivity;
import com.evbevio.yundanche.ucenter.model.AmountResult;

public class DepositActivity extends BaseAccountActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolbar;
    @BindView(R.id.txt_amount)
    TextView mTextAmount;
    @BindView(R.id.txt_deposit_amount)
    TextView mTextDepositAmount;
    @BindView(R.id.btn_submit)
    TextView mTextSubmit;
    @BindView(R.id.layout_charge)
    LinearLayout mLayoutCharge;
    @BindView(R.id.txt_charge_state)
    TextView mTextChargeState;
    @BindView(R.id.radio_pay)
    RadioGroup mGroupPay;
    @BindView(R.id.txt_pay)
    TextView mTextPay;

    /**
     * mDepositAmount is the deposit already held, mDefaultAmount is the required deposit, and
     * mTotalChargeAmount is the required deposit plus the prepaid sum.
     */
    private double mDepositAmount = 0;
    private double mDefaultAmount = 0;
    private double mTotalChargeAmount = 0;
    /**
     * Set to 1 when radio_alipay is checked and to 2 for the other choice. It starts at 1, so
     * charge sends 1 if the user never picks a method.
     */
    private int mPayWay = 1;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolbar.setToolButtonClickListener(this);
        mGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group hides itself once a method is picked, and showPayGroup makes it
                // visible again.
                mGroupPay.setVisibility(View.GONE);
                if (checkedId == R.id.radio_alipay) {
                    // The left drawable shows the chosen method and the right one shows the
                    // more-arrow icon.
                    mTextPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_s, 0, R.mipmap.admin_more, 0);
                    mPayWay = 1;
                }
                else {
                    mTextPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_pay_s, 0, R.mipmap.admin_more, 0);
                    mPayWay = 2;
                }
            }
        });
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Both requests start here, and their results come back through updateAmount and
        // updateFixedDepositAmount.
        mAccountPresenter.getAmount(getApplicationContext(), false);
        mAccountPresenter.getFixedDepositAmount(getApplicationContext());
    }

    @OnClick(R.id.txt_charge_deposit_info)
    public void startChargeArgumentActivity(View v) {
        Intent data = new Intent(this, AppArgumentActivity.class);
        data.putExtra("title", getString(R.string.deposit_info));
        data.putExtra("type", 3);
        startActivity(data);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    @OnClick(R.id.btn_submit)
    public void charge(View v) {
        // The button stays disabled until chargeFinish, which blocks a second charge while one is
        // in progress.
        mTextSubmit.setEnabled(false);
        // The total is sent as String.valueOf of a double, so a total of 100 is sent as "100.0".
        mAccountPresenter.charge(getApplicationContext(), "2", mPayWay, String.valueOf
                (mTotalChargeAmount));
    }

    @Override
    public void updateAmount(AmountResult amount) {
        mDepositAmount = MathUtils.parseDouble(amount.getDepositAmount());
        // The parsed double is shown, so an input of "99" appears as "99.0 元".
        mTextAmount.setText(mDepositAmount + " 元");

        updateDepositChargeState();
    }

    @Override
    public void updateFixedDepositAmount(String depositAmount, String preAmount) {
        mDefaultAmount = MathUtils.parseDouble(depositAmount);
        // For example, depositAmount "99" and preAmount "1" give a total of 100.0. The button then
        // reads "立即充值 (100.0元)" and is enabled only because 100.0 > 0.
        mTotalChargeAmount = mDefaultAmount + MathUtils.parseDouble(preAmount);
        mTextDepositAmount.setText(depositAmount + "元(押金)+" + preAmount + "(预存)");
        mTextSubmit.setText("立即充值 (" + mTotalChargeAmount + "元)");
        mTextSubmit.setEnabled(mTotalChargeAmount > 0);

        updateDepositChargeState();
    }

    private void updateDepositChargeState() {
        // Both amounts start at 0, so until a result arrives this reads as already paid, and the
        // charge section is hidden. A deposit equal to the required amount also counts as paid;
        // for example, 0 against 99 shows need_charge.
        if (mDepositAmount >= mDefaultAmount) {
            mLayoutCharge.setVisibility(View.GONE);
            mTextChargeState.setText(R.string.already_pay_deposit);
        }
        else {
            mLayoutCharge.setVisibility(View.VISIBLE);
            mTextChargeState.setText(R.string.need_charge);
        }
    }

    public void showPayGroup(View v) {
        mGroupPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void chargeSuccess(String type, String balance, String depositAmount) {
        super.chargeSuccess(type, balance, depositAmount);
        // Here the returned string is shown as given, whereas updateAmount shows the parsed
        // double.
        mTextAmount.setText(depositAmount + " 元");
        mDepositAmount = MathUtils.parseDouble(depositAmount);
        updateDepositChargeState();
    }

    @Override
    public void chargeFinish() {
        mTextSubmit.setEnabled(true);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        Intent data = new Intent(this, ChargeDetailActivity.class);
        // Action 1 opens ChargeDetailActivity in its single-page mode, showing type 3.
        data.putExtra("action", 1);
        startActivity(data);
    }

    public void withdrawal(View v) {
        // Nothing in this class handles the result of this request.
        mAccountPresenter.requestWithdrawalDeposit(getApplicationContext());
    }
}
