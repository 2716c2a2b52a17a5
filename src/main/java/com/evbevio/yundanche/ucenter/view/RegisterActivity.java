/*
 * Runs the sign-up screen: the user enters a mobile number, a password and a texted code, requests
 * the code, then submits. Every text change re-checks the three fields and enables the submit
 * button only when all of them pass. The get-code button is locked by a 60-second CountDownTimer
 * held in mCountDownTimer. Network work goes to the injected presenter, and enableUi and
 * startHomeActivity are the view-contract methods through which results come back.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.AppArgumentActivity;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.contract.RegisterContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerRegisterComponent;
import com.evbevio.yundanche.ucenter.dagger.module.RegisterModule;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener, RegisterContract.IRegisterView {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.edit_mobile)
    EditText mEtMobile;
    @BindView(R.id.edit_password)
    EditText mEtPassword;
    @BindView(R.id.edit_code)
    EditText mEtCode;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.image_view_pwd)
    ImageView mImageViewPassword;
    @BindView(R.id.txt_get_code)
    TextView mTextGetCode;
    @BindView(R.id.txt_reg_btn)
    TextView mBtnReg;
    @BindView(R.id.txt_reg_argument)
    TextView mTextRegArgument;

    @Inject
    RegisterContract.IRegisterPresenter mRegisterPresenter;
    private CountDownTimer mCountDownTimer;

    /**
     * Binds the views first, then builds the component with a module given this activity, and
     * injects mRegisterPresenter.
     */
    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
        //注册协议部分
        mTextRegArgument.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString regArgument = new SpannableString(getString(R.string.agree_to_reg));
        // Characters 13 up to 18 of the agree_to_reg string become a tappable link, so these
        // offsets must line up with that string's text. The setMovementMethod call above is what
        // lets this ClickableSpan receive taps.
        regArgument.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent data = new Intent(RegisterActivity.this, AppArgumentActivity.class);
                data.putExtra("title", "注册协议");
                startActivity(data);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only sets the link color; because super is not called, the default link color
                // and underline are not applied.
                ds.setColor(Color.argb(255, 3, 190, 190));
            }
        }, 13, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTextRegArgument.setText(regArgument);
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mRegisterPresenter};
    }

    @Override
    protected void initVars() {
        super.initVars();
        Intent data = getIntent();
        // Prefills the number passed in the starting intent under "mobile". A missing extra gives
        // null, which setText shows as empty.
        mEtMobile.setText(data.getStringExtra("mobile"));
    }

    @OnTextChanged(R.id.edit_mobile)
    public void onMobileTextChanged(CharSequence sequence, int start, int before, int count) {
        checkNotNull();
        // The clear icon shows only while the field has text; INVISIBLE keeps the icon's space in
        // the layout.
        mImageClear.setVisibility(mEtMobile.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnTextChanged({R.id.edit_password,R.id.edit_code})
    public void onPasswordOrCodeTextChanged(CharSequence sequence, int start, int before, int count){
        checkNotNull();
    }

    private void checkNotNull(){
        // Worked example: "13812345678" passes the mobile rule (1, then 3, then nine more digits),
        // while "12812345678" fails on its second digit. The password must be 6 to 18 letters or
        // digits, so "abc12" fails. The code only needs one character.
        boolean isEnabled = Pattern.matches("^1[34578]\\d{9}$", mEtMobile.getText().toString()) && Pattern.matches("[a-zA-Z0-9]{6,18}", mEtPassword.getText().toString()) && mEtCode.getText().length() > 0;
        mBtnReg.setEnabled(isEnabled);
    }

    @OnClick(R.id.image_view_pwd)
    public void viewPassword(View v) {
        // HideReturnsTransformationMethod means the password is currently visible, so a tap masks
        // it. Otherwise the tap reveals it, and the icon is swapped to match.
        if (mEtPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            mImageViewPassword.setImageResource(R.mipmap.login_pass_hr);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mImageViewPassword.setImageResource(R.mipmap.login_pass);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change.
        mEtPassword.setSelection(mEtPassword.length(), mEtPassword.length());
    }

    @OnClick(R.id.image_clear)
    public void clearMobile(View view) {
        // Setting null text also fires onMobileTextChanged, which re-runs the field check, so the
        // register button turns off as well.
        mEtMobile.setText(null);
        mImageClear.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    /**
     * Locks every input and shows a loading dialog with the text 注册中 while the registration
     * request runs.
     */
    public void disableUi() {
        mEtMobile.setEnabled(false);
        mEtCode.setEnabled(false);
        mEtPassword.setEnabled(false);
        mTextRegArgument.setEnabled(false);
        mTextGetCode.setEnabled(false);
        mBtnReg.setEnabled(false);
        mImageClear.setEnabled(false);
        mImageViewPassword.setEnabled(false);
        showLoadingDialog(false,"注册中");
    }

    @Override
    public void enableUi() {
        mEtMobile.setEnabled(true);
        mEtCode.setEnabled(true);
        mEtPassword.setEnabled(true);
        mTextRegArgument.setEnabled(true);
        // Get-code stays disabled while its countdown runs.
        mTextGetCode.setEnabled(mCountDownTimer == null);
        mBtnReg.setEnabled(true);
        mImageClear.setEnabled(true);
        mImageViewPassword.setEnabled(true);
        hideLoadingDialog();
    }

    @Override
    public void startHomeActivity() {
        Intent data = new Intent(this, HomeActivity.class);
        startActivity(data);
        finish();
        // The LoginActivity.UDATE action is broadcast after this screen is finished and home has
        // been started.
        sendBroadcast(new Intent(LoginActivity.UDATE));
    }

    @OnClick(R.id.txt_get_code)
    public void requestMobileCode(View v){
        // Empty and malformed numbers are rejected with a message before the timer starts, so no
        // request goes out and the button stays usable.
        if (TextUtils.isEmpty(mEtMobile.getText())){
            showMessage(getString(R.string.input_mobile));
            return;
        }else if (!Pattern.matches("^1[34578]\\d{9}$",mEtMobile.getText().toString())){
            showMessage(getString(R.string.input_incorrect_mobile));
            return;
        }
        mTextGetCode.setEnabled(false);
        // 60000 ms in total with a 1000 ms tick; onTick shows whole seconds left, so 59400 ms
        // remaining shows "59s".
        mCountDownTimer = new CountDownTimer(60000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                mTextGetCode.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                mTextGetCode.setText(R.string.retry_send);
                mTextGetCode.setEnabled(true);
                // Clearing the field is what lets enableUi turn the get-code button back on.
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
        // The countdown is already running before the request is sent, so the button stays locked
        // whatever the request's outcome.
        mRegisterPresenter.requestMobileCode(getApplicationContext(),mEtMobile.getText().toString());
    }

    @OnClick(R.id.txt_reg_btn)
    public void register(View v){
        // Locks the form before handing the three current values to the presenter; enableUi is the
        // way back to an editable form.
        disableUi();
        mRegisterPresenter.register(getApplicationContext(),mEtMobile.getText().toString(),mEtPassword.getText().toString(),mEtCode.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the views of a destroyed
        // activity; null means no countdown is running.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }
}
