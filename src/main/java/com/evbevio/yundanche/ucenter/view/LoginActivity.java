/*
 * Runs the login screen. As the user types, the mobile number and password are checked against
 * fixed patterns, and the login button is enabled only when both match. Tapping login locks the
 * inputs, shows a loading dialog and hands both strings to the injected presenter. The contract
 * methods enableUi and startHomeActivity unlock the form or move on to the home screen. In
 * initInject, view binding happens before Dagger injection. A broadcast receiver registered when
 * the layout is requested lets other code close this screen by sending the UDATE action, and
 * onDestroy unregisters it.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.evbevio.yundanche.ucenter.contract.LoginContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerLoginComponent;
import com.evbevio.yundanche.ucenter.dagger.module.LoginModule;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 登录模块
 */
public class LoginActivity extends BaseActivity implements LoginContract.ILoginView
{
    /**
     * Action string that other code can broadcast to close this screen; see receiver.
     */
    public static String UDATE = "UDATE";//意图过滤器字符串
    private static final int REQUEST_CODE_REGISTER = 1;

    /**
     * Supplied by Dagger in initInject and null until then, so getPresenters returns a null entry
     * if called before injection.
     */
    @Inject
    LoginContract.ILoginPresenter mLoginPresenter;

    @BindView(R.id.edit_mobile)
    EditText mEditMobile;

    @BindView(R.id.edit_password)
    EditText mEditPassword;

    @BindView(R.id.image_clear)
    ImageView mImageClear;

    @BindView(R.id.image_view_pwd)
    ImageView mImageViewPassword;

    @BindView(R.id.text_login_btn)
    TextView mBtnLogin;

    /**
     * Runs on every edit of the mobile field, including clearMobile's setText(null). The clear
     * icon therefore hides itself and the login button is re-evaluated whenever the number becomes
     * empty.
     */
    @OnTextChanged(R.id.edit_mobile)
    public void onMobileTextChanged(CharSequence s, int start, int before, int count) {
        checkNotNull();
        mImageClear.setVisibility(mEditMobile.length() > 0?View.VISIBLE: View.INVISIBLE);
    }

    @OnTextChanged(R.id.edit_password)
    public void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        checkNotNull();
    }

    /**
     * Despite its name, this checks format rather than nullness. It re-evaluates both fields on
     * each edit of either one and sets the login button's enabled state from the result.
     */
    private void checkNotNull() {
        String inputMobile = mEditMobile.getText().toString();
        String inputPassword = mEditPassword.getText().toString();
        // Whole-string match of 11 digits that start with 1 and have 3, 4, 5, 7 or 8 as the second
        // digit. 13812345678 passes; 12812345678 and 1381234567 fail.
        String regExMobile = "^1[34578]\\d{9}$";
        // Pattern.matches needs the entire input to match, so this means 6 to 18 ASCII letters or
        // digits. abc123 passes; abc12 (five characters) fails, and so does any string containing
        // a symbol or space.
        String regExPassword = "[a-zA-Z0-9]{6,18}";

        boolean matches = Pattern.matches(regExMobile, inputMobile) && Pattern.matches(regExPassword, inputPassword);

        mBtnLogin.setEnabled(matches);
    }

    @Override
    protected void initInject() {
        // Views are bound first. The component then injects mLoginPresenter, and LoginModule is
        // given this activity.
        ButterKnife.bind(this);

        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        //注册意图过滤器
        IntentFilter filter = new IntentFilter(UDATE);
        // The receiver is registered when the layout is requested and unregistered in onDestroy,
        // so the two must stay paired.
        registerReceiver(receiver, filter);
        return R.layout.activity_login;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mLoginPresenter};
    }

    @OnClick(R.id.image_view_pwd)
    public void viewPassword(View v) {
        // HideReturnsTransformationMethod means the password is currently shown in clear text, so
        // this branch masks it again and switches the icon. Any other method, including masking,
        // falls to the else branch, which reveals the text.
        if (mEditPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            mImageViewPassword.setImageResource(R.mipmap.login_pass_hr);
            mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        else {
            mImageViewPassword.setImageResource(R.mipmap.login_pass);
            mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Puts the cursor back at the end of the text after the display method changes.
        mEditPassword.setSelection(mEditPassword.length(), mEditPassword.length());
    }

    @OnClick(R.id.image_clear)
    public void clearMobile(View v) {
        mImageClear.setVisibility(View.INVISIBLE);
        mEditMobile.setText(null);
    }

    @OnClick(R.id.text_login_btn)
    public void beginLogin(View v) {
        // Locking the form first stops edits and repeat taps while the request runs. The form
        // stays locked until enableUi or startHomeActivity is called.
        disableUi();
        mLoginPresenter.beginLogin(getApplicationContext(), mEditMobile.getText().toString(), mEditPassword.getText().toString());
    }

    @OnClick(R.id.text_to_register)
    public void startRegisterActivity(View view) {
        Intent data = new Intent(this, RegisterActivity.class);
        // Carries the typed number, which may be empty, under the "mobile" extra so the next
        // screen can prefill it.
        data.putExtra("mobile", mEditMobile.getText().toString());
        startActivity(data);
    }

    @Override
    public void startHomeActivity() {
        Intent data = new Intent(this, HomeActivity.class);
        startActivity(data);
        // Finishing removes the login screen from the back stack, so Back from the home screen
        // does not return here.
        finish();
    }

    public void disableUi() {
        mEditMobile.setEnabled(false);
        mEditPassword.setEnabled(false);
        mImageClear.setEnabled(false);
        mImageViewPassword.setEnabled(false);
        mBtnLogin.setEnabled(false);

        showLoadingDialog(false, "登录中");
    }

    @Override
    public void enableUi() {
        mEditMobile.setEnabled(true);
        mEditPassword.setEnabled(true);
        mImageClear.setEnabled(true);
        mImageViewPassword.setEnabled(true);
        // The login button is re-enabled directly rather than through checkNotNull. The fields
        // still hold the values that were valid when they were submitted.
        mBtnLogin.setEnabled(true);

        hideLoadingDialog();
    }


    @OnClick(R.id.txt_forget_pwd)
    public void findPassword(View v) {
        Intent intent = new Intent(LoginActivity.this,FindPasswordActivity.class);
        // Same hand-off as startRegisterActivity: the current number travels under the "mobile"
        // extra.
        intent.putExtra("mobile",mEditMobile.getText().toString());
        startActivity(intent);

    }


    @Override
    protected void initVars() {
        super.initVars();
        // Prefills the field once from the launch extra, so a resume keeps what was typed.
        mEditMobile.setText(getIntent().getStringExtra("mobile"));
    }


    //创建广播接收者
    public BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, android.content.Intent intent)
        {
            // Any broadcast with the UDATE action closes the login screen.
            LoginActivity.this.finish();       //销毁当前活动
        }
    };

    @Override
    protected void onDestroy()
    {
        // Unregistered before super.onDestroy so the receiver cannot fire into a destroyed
        // activity.
        unregisterReceiver(receiver);     //注销广播接收者
        super.onDestroy();
    }

}
