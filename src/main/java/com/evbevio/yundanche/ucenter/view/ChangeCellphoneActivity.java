/*
 * Screen for changing the account's mobile number, which also takes a verification code and a new
 * password. initInject binds the views before the base class's injection runs, and setupLayout
 * registers the toolbar listener. getCode validates the number, starts a 60-second countdown that
 * disables the code button, and asks mUserInfoPresenter to send a code. submit validates every
 * input in a fixed order and then calls alterMobile. After alterMobileSuccess the screen goes back
 * one second later, and onDestroy cancels the countdown.
 */
package com.evbevio.yundanche.ucenter.view;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Utils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.UserInfoContract;

import java.util.regex.Pattern;

public class ChangeCellphoneActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener,
        UserInfoContract.IUserInfoView {

    /**
     * These fields are filled by the generated ViewBinder and are nulled again when it unbinds.
     */
    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.edit_mobile)
    EditText mEtMobile;
    @BindView(R.id.edit_new_pwd)
    EditText mEtPassword;
    @BindView(R.id.edit_confirm_pwd)
    EditText mEtConfirmPassword;
    @BindView(R.id.edit_code)
    EditText mEtCode;
    @BindView(R.id.txt_get_code)
    TextView mTextGetCode;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.btn_submit)
    TextView mBtnReg;


    /**
     * Null until getCode first passes validation, after which it holds the most recent countdown
     * so that onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    /**
     * The number must be exactly 11 digits, starting with 1 and with 3, 4, 5, 7 or 8 as the second
     * digit. For example, "13812345678" passes, "12812345678" fails on its second digit, and a
     * 10-digit entry fails on length.
     */
    public void getCode(View v) {
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.input_mobile));
        } else if (!Pattern.matches("^1[34578]\\d{9}$", mEtMobile.getText().toString())) {
            showMessage(getString(R.string.input_incorrect_mobile));
        } else {
            // Focus moves to the code field so the user can type the code as soon as it arrives.
            mEtCode.requestFocus();

            mTextGetCode.setEnabled(false);

            // The countdown runs for 60000 ms and ticks every 1000 ms. The label shows whole
            // seconds because integer division truncates, so 59999 ms is shown as "59s".
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTextGetCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // At the end the label changes to the retry text and the button can be tapped
                    // again.
                    mTextGetCode.setText(R.string.retry_send);
                    mTextGetCode.setEnabled(true);
                }
            };
            mCountDownTimer.start();

            // The code request is sent after the countdown starts, and nothing here stops the
            // countdown, whatever the request's outcome.
            mUserInfoPresenter.requestMobileCode(getApplicationContext(), mEtMobile.getText().toString());
        }
    }

    @OnTextChanged(R.id.edit_mobile)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown whenever the field holds any text. INVISIBLE, unlike GONE, keeps
        // the icon's space in the layout.
        mImageClear.setVisibility(mEtMobile.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.image_clear)
    public void clearMobile(View v) {
        // Emptying the field fires onTextChanged, which then hides the clear icon.
        mEtMobile.setText(null);
    }

    /**
     * The checks run top to bottom, and the first failure shows its message and stops. The
     * password must consist entirely of 6 to 18 ASCII letters or digits, since Pattern.matches
     * tests the whole string. For example, "abc12" is too short, "abc123" passes, and "abc_123"
     * fails on the underscore. The confirmation must equal the password exactly.
     */
    public void submit(View v) {
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.input_mobile));
        } else if (!Pattern.matches("^1[34578]\\d{9}$", mEtMobile.getText().toString())) {
            showMessage(getString(R.string.input_incorrect_mobile));
        } else if (TextUtils.isEmpty(mEtCode.getText())) {
            showMessage(getString(R.string.input_code_hint));
        } else if (TextUtils.isEmpty(mEtPassword.getText())) {
            showMessage(getString(R.string.input_new_pwd_hint));
        } else if (!Pattern.matches("[a-zA-Z0-9]{6,18}", mEtPassword.getText().toString())) {
            showMessage(getString(R.string.input_new_pwd_incorrect));
        } else if (TextUtils.isEmpty(mEtConfirmPassword.getText())) {
            showMessage(getString(R.string.input_confirm_pwd));
        } else if (!mEtConfirmPassword.getText().toString().equals(mEtPassword.getText().toString())) {
            showMessage(getString(R.string.new_pwd_not_equal_confirm));
        } else {
            // Any view in the window supplies the token needed to close the keyboard, and here the
            // code field is used.
            Utils.closeInputMethod(this, mEtCode.getWindowToken());

            showLoadingDialog(false);
            mUserInfoPresenter.alterMobile(getApplicationContext(), mEtMobile.getText().toString(), mEtCode.getText()
                    .toString(), mEtPassword.getText().toString());
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void alterMobileSuccess() {
        // The one-second delay leaves the success state on screen before the screen goes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep updating the views of a finished screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
