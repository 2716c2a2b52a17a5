/*
 * Runs the account top-up screen: it loads the balance, the bonus rate and a list of fixed top-up
 * options, then shows the options as a three-column grid of tiles next to a free-amount field.
 * Picking a tile or typing an amount sets the charge amount and the credited total shown on the
 * submit button. Submit sends the charge through the inherited account presenter with the chosen
 * payment way. It stays disabled from then until chargeFinish, and each tile rebuild also checks
 * that state.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.MathUtils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.AppArgumentActivity;
import com.evbevio.yundanche.ucenter.model.AmountResult;

public class AmountActivity extends BaseAccountActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar mToolbar;
    @BindView(R.id.txt_amount)
    TextView mTextAmount;
    @BindView(R.id.rl_fixed_charge_amount)
    RelativeLayout mLayoutFixedChargeAmount;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.txt_charge_argument)
    TextView mTextChargeArgument;
    @BindView(R.id.btn_submit)
    TextView mTextSubmit;
    @BindView(R.id.radio_pay)
    RadioGroup mGroupPay;
    @BindView(R.id.txt_pay)
    TextView mTextPay;

    /**
     * Each row is {charge amount, bonus amount} in whole units. The array stays empty until
     * updateFixedAmount replaces it, so no tiles are drawn before then.
     */
    private int[][] mFixedChargeAmounts = new int[0][];
    /**
     * Index into mFixedChargeAmounts of the highlighted tile; -1 means no tile is chosen, either
     * because nothing was picked yet or because the user typed an amount.
     */
    private int mSelectAmountIndex = -1;
    /**
     * What is actually sent to the presenter; 0 blocks submit. mTotalAmount is only displayed, as
     * charge plus bonus.
     */
    private double mChargeAmount = 0;
    private double mTotalAmount = 0;
    /**
     * True from submit until chargeFinish; the tiles' rebuild keeps submit disabled meanwhile.
     */
    private boolean mCharging;

    /**
     * 1 when the Alipay radio is checked, 2 for the other option; it starts at 1 before any pick.
     */
    private int mPayWay = 1;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolbar.setToolButtonClickListener(this);
        SpannableString spannableString = new SpannableString(getString(R.string.charge_argument));
        // Makes characters 13 up to (not including) 19 of the agreement text a tinted link that
        // opens AppArgumentActivity with type 2. LinkMovementMethod below is required for the span
        // to receive taps.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AmountActivity.this, AppArgumentActivity.class);
                intent.putExtra("title", getString(R.string.charge_argument_text));
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF51C7C9);

            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextChargeArgument.setMovementMethod(LinkMovementMethod.getInstance());
        mTextChargeArgument.setText(spannableString);

        mGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the group again right after a choice; showPayGroup is what reveals it, and
                // the payment row's icon is swapped to match the choice.
                mGroupPay.setVisibility(View.GONE);
                if (checkedId == R.id.radio_alipay) {
                    mTextPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_s, 0, R.mipmap.admin_more, 0);
                    mPayWay = 1;

                } else {
                    mTextPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_pay_s, 0, R.mipmap
                            .admin_more, 0);
                    mPayWay = 2;
                }
            }
        });
    }

    @Override
    protected void initVars() {
        super.initVars();
        // The bonus rate requested here is read back through getGiveAmount when a typed amount is
        // converted to a total. The fixed list arrives through updateFixedAmount.
        mAccountPresenter.getAmount(getApplicationContext(), false);
        mAccountPresenter.loadGiveAmount(getApplicationContext());
        mAccountPresenter.getFixedChargeAmountList(getApplicationContext());
    }

    @Override
    protected void initInject() {
        // Binds the views before the base class runs Dagger injection, so both views and presenter
        // exist by the time initVars uses them.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_amount;
    }

    @Override
    public void updateFixedAmount(int[][] fixedAmounts) {
        // Each row must hold at least two ints, since the tile builder reads indexes 0 and 1.
        this.mFixedChargeAmounts = fixedAmounts;
        refreshFixedAmountLayout();
    }

    /**
     * Rebuilds every tile from scratch, so the selected state is recomputed from
     * mSelectAmountIndex on each call. Submit is re-enabled here unless a charge is in flight.
     */
    private void refreshFixedAmountLayout() {
        mLayoutFixedChargeAmount.removeAllViews();
        if (mLayoutFixedChargeAmount != null) {
            mTextSubmit.setEnabled(!mCharging);
            for (int i = 0; i < mFixedChargeAmounts.length; i++) {
                int[] fixedAmount = mFixedChargeAmounts[i];
                addFixedAmountView(i, fixedAmount[0], fixedAmount[1]);
            }
        } else {
            mTextSubmit.setEnabled(false);
        }
    }

    private void addFixedAmountView(final int i, int amount, int giveAmount) {
        // Tiles sit on a column step of (screen width - 30dp)/3 but are (screen width - 50dp)/3
        // wide, which leaves a 10dp gap. For example, at 1080px and density 3 the step is 330px,
        // tiles are 310px by 150px, and index 4 lands in row 1 (top 180px), column 1 (left 330px).
        float space = 30 * getResources().getDisplayMetrics().density;
        float width = (getResources().getDisplayMetrics().widthPixels - space) / 3;

        View view = getLayoutInflater().inflate(R.layout.item_charge_amount, null, false);
        mLayoutFixedChargeAmount.addView(view);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = (int) (i / 3 * 60 * getResources().getDisplayMetrics().density);
        lp.leftMargin = (int) (i % 3 * width);
        lp.width = (int) ((getResources().getDisplayMetrics().widthPixels - 50 * getResources().getDisplayMetrics()
                .density) / 3);
        lp.height = (int) (50 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(lp);

        TextView textAmount = (TextView) view.findViewById(R.id.txt_amount);
        textAmount.setText(amount + "元");
        TextView textGiveAmount = (TextView) view.findViewById(R.id.txt_give_amount);
        if (giveAmount > 0) {
            textGiveAmount.setText("赠送：" + giveAmount + "元");
        } else {
            textGiveAmount.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is set before the rebuild so the new tile for i is drawn selected. The
                // clicked view itself is removed by the rebuild, so only the captured i and the
                // array are used afterwards.
                mSelectAmountIndex = i;
                refreshFixedAmountLayout();
                mChargeAmount = mFixedChargeAmounts[i][0];
                // For the row {100, 10}, the charge is 100.0, the total is 110.0 and the button
                // reads 立即充值(到账110.0元).
                mTotalAmount = mChargeAmount + mFixedChargeAmounts[i][1];
                mTextSubmit.setText("立即充值" + "(到账" + mTotalAmount + "元)");
            }
        });
        view.setSelected(i == mSelectAmountIndex ? true : false);
    }

    @OnTextChanged(R.id.et_amount)
    public void onAmountChanged(CharSequence cs, int i, int i1, int i2) {
        // Typing cancels any tile choice so the two inputs never both apply. The rebuild happens
        // only when a tile was actually selected.
        if (mSelectAmountIndex != -1) {
            mSelectAmountIndex = -1;
            refreshFixedAmountLayout();
        }
        if (mEtAmount.length() == 0) {
            mChargeAmount = 0;
            mTotalAmount = 0;
        } else {
            // Parses whatever the EditText holds; non-numeric input such as "." alone counts as 0.
            mChargeAmount = MathUtils.parseDouble(mEtAmount.getText().toString());
            // The bonus is given per whole 100 typed. For 250 with a give amount of 10: (int)(2.5)
            // = 2, so the total is 250 + 20 = 270.0.
            mTotalAmount = mChargeAmount +(int)(mChargeAmount / 100) * mAccountPresenter.getGiveAmount();
        }
        mTextSubmit.setText("立即充值" + "(到账" + mTotalAmount + "元)");
    }

    @OnClick(R.id.btn_submit)
    public void charge(View view) {
        // A charge of 0 covers both an empty field and no tile picked, so the prompt is shown
        // instead of calling the presenter.
        if (mChargeAmount == 0) {
            showMessage("请先选择或输入充值金额");
        } else {
            mTextSubmit.setEnabled(false);
            mCharging = true;
            // The amount is sent as the double's string form, for example 100 becomes "100.0".
            mAccountPresenter.charge(getApplicationContext(), "1", mPayWay, String.valueOf(mChargeAmount));
        }
    }

    /**
     * Only makes the payment radio group visible; the group's checked-change listener hides it
     * once a way is chosen.
     */
    public void showPayGroup(View view) {
        mGroupPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAmount(AmountResult amount) {
        mTextAmount.setText(amount.getAmount() + " 元");
    }

    @Override
    public void chargeSuccess(String type, String amount, String giveAmount) {
        super.chargeSuccess(type, amount, giveAmount);
        showMessage(getString(R.string.charge_ok));
        // Replaces the balance with the amount string passed to the callback rather than reloading
        // it.
        mTextAmount.setText(amount + " 元");
    }

    @Override
    public void chargeFinish() {
        // Clears the in-flight flag so later tile rebuilds re-enable submit as well.
        mCharging = false;
        mTextSubmit.setEnabled(true);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, ChargeDetailActivity.class);
        startActivity(intent);
    }
}
