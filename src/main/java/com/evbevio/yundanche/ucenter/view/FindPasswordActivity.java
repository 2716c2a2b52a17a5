/*
 * Screen for resetting a password with an SMS code: the user enters a mobile number, requests a
 * code, types the code and a new password, then submits. ButterKnife wires the views and handlers,
 * and Dagger injects the presenter in initInject. The handlers validate input before calling the
 * presenter. enableUi, startHomeActivity and startLoginActivity implement the view contract.
 * mCountDownTimer is shared by requestMobileCode, enableUi and onDestroy; while it is non-null, a
 * countdown is running.
 */
package com.evbevio.yundanche.ucenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerFindPasswordComponent;
import com.evbevio.yundanche.ucenter.dagger.module.FindPasswordModule;

import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity implements FindPasswordContract.IFindPasswordView {

    @Inject
    FindPasswordContract.IFindPasswordPresenter mFindPasswordPresenter;
    @BindView(R.id.edit_mobile)
    EditText mEtMobile;
    @BindView(R.id.edit_code)
    EditText mEtCode;
    @BindView(R.id.edit_password)
    EditText mEtPassword;
    @BindView(R.id.image_view_pwd)
    ImageView mImageViewPassword;
    @BindView(R.id.txt_find_pwd_btn)
    TextView mBtnFindPwd;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.txt_get_code)
    TextView mTextGetCode;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initInject() {
        // Views are bound before injection; FindPasswordModule is built with this activity.
        ButterKnife.bind(this);
        DaggerFindPasswordComponent.builder().applicationComponent(getApplicationComponent())
                .findPasswordModule(new FindPasswordModule(this))
                .build().inject(this);
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Prefills the number from the "mobile" extra; a missing extra gives null, which leaves
        // the field empty. setText also fires onMobileTextChanged, so the clear icon and submit
        // button update at once.
        mEtMobile.setText(getIntent().getStringExtra("mobile"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_password;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mFindPasswordPresenter};
    }

    /**
     * Locks every input and button and shows a loading dialog while a find-password request is
     * pending; enableUi undoes each step.
     */
    public void disableUi() {
        mEtMobile.setEnabled(false);
        mEtCode.setEnabled(false);
        mEtPassword.setEnabled(false);
        mTextGetCode.setEnabled(false);
        mBtnFindPwd.setEnabled(false);
        mImageClear.setEnabled(false);
        mImageViewPassword.setEnabled(false);
        showLoadingDialog(false, "找回密码中");
    }

    @Override
    public void enableUi() {
        mEtMobile.setEnabled(true);
        mEtCode.setEnabled(true);
        mEtPassword.setEnabled(true);
        // Get-code stays disabled while its countdown runs.
        mTextGetCode.setEnabled(mCountDownTimer == null);
        mBtnFindPwd.setEnabled(true);
        mImageClear.setEnabled(true);
        mImageViewPassword.setEnabled(true);
        hideLoadingDialog();
    }

    @Override
    public void startHomeActivity() {
        Intent data = new Intent(this, HomeActivity.class);
        startActivity(data);
    }

    @Override
    public void startLoginActivity(String mobile) {
        Intent data = new Intent();
        data.putExtra("mobile",mobile);
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @OnClick(R.id.txt_get_code)
    public void requestMobileCode(View v) {
        // An empty field is reported first, then a malformed one: "13812345678" passes (1, then 3,
        // then nine digits, 11 in all), while "12812345678" fails because 2 is not in [34578].
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.input_mobile));
        } else if (!java.util.regex.Pattern.matches("^1[34578]\\d{9}$", mEtMobile.getText().toString())) {
            showMessage(getString(R.string.input_incorrect_mobile));
        } else {
            mEtCode.requestFocus();
            mTextGetCode.setEnabled(false);
            // Each request makes a new timer, kept for the cancel in onDestroy until it finishes.
            mCountDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left by integer division, e.g. 59500 ms gives "59s".
                    mTextGetCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    mTextGetCode.setText(R.string.retry_send);
                    mTextGetCode.setEnabled(true);
                    // Clearing the field lets enableUi re-enable the button once the countdown has
                    // ended.
                    mCountDownTimer = null;
                }
            };
            mCountDownTimer.start();
            // The countdown starts before the request is sent, so the button stays disabled for 60
            // seconds whatever the request's outcome.
            mFindPasswordPresenter.requestMobileCode(getApplicationContext(), mEtMobile.getText().toString());
        }
    }

    @OnClick(R.id.image_view_pwd)
    public void viewPassword(View v) {
        // HideReturnsTransformationMethod means the password is shown as plain text, so this
        // branch masks it again and swaps the icon; otherwise it is unmasked.
        if (mEtPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            mImageViewPassword.setImageResource(R.mipmap.zhaohuimima_pass_hr);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mImageViewPassword.setImageResource(R.mipmap.zhaohuimima_pass);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Places the cursor after the last character once the transformation changes.
        mEtPassword.setSelection(mEtPassword.length(), mEtPassword.length());
    }

    @OnClick(R.id.image_clear)
    public void clearMobile(View view) {
        // Setting null empties the field and fires onMobileTextChanged, which also re-checks the
        // submit button.
        mEtMobile.setText(null);
        mImageClear.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.edit_mobile)
    public void onMobileTextChanged(CharSequence s, int start, int before, int count) {
        checkNotNull();
        // The clear icon is shown only while the mobile field holds text.
        mImageClear.setVisibility(mEtMobile.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnTextChanged({R.id.edit_password, R.id.edit_code})
    public void onPasswordOrCodeTextChanged(CharSequence s, int start, int before, int count) {
        checkNotNull();
    }

    // Enables the submit button only when mobile, password and code are all valid.
    private void checkNotNull() {
        // The password must be 6 to 18 ASCII letters or digits: "abc123" passes, while "abc12"
        // (too short) and "abc 123" (space) fail; any non-empty code is accepted.
        mBtnFindPwd.setEnabled(java.util.regex.Pattern.matches("^1[34578]\\d{9}$", mEtMobile.getText().toString())
                && java.util.regex.Pattern.matches("[a-zA-Z0-9]{6,18}", mEtPassword.getText().toString())
                && mEtCode.getText().length() > 0);
    }


    @OnClick(R.id.txt_find_pwd_btn)
    public void findPassword(View v) {
        // Disabling first blocks a second submit while the request is pending; the form stays
        // locked until enableUi runs.
        disableUi();
        mFindPasswordPresenter.findPassword(getApplicationContext(), mEtMobile.getText().toString(),
                mEtCode.getText().toString(), mEtPassword.getText().toString());
    }

    @OnClick(R.id.image_close)
    public void close(View v) {
        // Leaves through back navigation, so no result is set here, unlike startLoginActivity.
        onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running countdown stops onTick and onFinish from updating views after the
        // screen is destroyed; null means no countdown is running.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
