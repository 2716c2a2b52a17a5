/*
 * Password change screen. The toolbar's right button checks the current, new and confirmation
 * fields in order and shows the first problem found. Only when all checks pass does it disable the
 * button and ask the presenter to change the password. Success shows a toast and goes back, the
 * finish callback re-enables the button, and updateUserInfo also returns to HomeActivity.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.Utils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.HomeActivity;

import java.util.regex.Pattern;

public class AlterPasswordActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.edit_new_pwd)
    EditText mEditNewPassword;
    @BindView(R.id.edit_confirm_pwd)
    EditText mEditConfirmPassword;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        // The fields are bound before the superclass's injection step runs.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        Utils.closeInputMethod(getApplicationContext(), mEditPassword.getWindowToken());
        // Both passwords must be 6 to 18 ASCII letters or digits. The current password is checked
        // only for format here.
        if (TextUtils.isEmpty(mEditPassword.getText())) {
            showMessage(getString(R.string.input_login_pwd_hint));
        } else if (!Pattern.matches("[a-zA-Z0-9]{6,18}", mEditPassword.getText().toString())) {
            showMessage(getString(R.string.input_login_pwd_incorrect));
        } else if (TextUtils.isEmpty(mEditNewPassword.getText())) {
            showMessage(getString(R.string.input_new_pwd_hint));
        } else if (!Pattern.matches("[a-zA-Z0-9]{6,18}", mEditNewPassword.getText().toString())) {
            // A new password that fails the pattern gets a specific message only when it is too
            // short. For example, "ab12" (4 characters) gives the length message, while "abc_123"
            // or a 19-character string gives the general one.
            if (mEditNewPassword.getText().length() < 6) {
                showMessage(getString(R.string.new_pwd_length_not_enough));
            } else {
                showMessage(getString(R.string.input_new_pwd_incorrect));
            }
        } else if (TextUtils.isEmpty(mEditConfirmPassword.getText())) {
            showMessage(getString(R.string.input_confirm_pwd));
        } else if (!mEditNewPassword.getText().toString().equals(mEditConfirmPassword.getText().toString())) {
            showMessage(getString(R.string.new_pwd_not_equal_confirm));
        } else {
            //执行上传
            mToolBar.enableRight(false);
            // Sends the current and new passwords. The confirmation only has to equal the new one.
            mUserInfoPresenter.alterPassword(getApplicationContext(), mEditPassword.getText().toString(), mEditNewPassword.getText().toString());
        }
    }

    @Override
    public void alertPasswordSuccess() {
        showToast(getString(R.string.alter_pwd_ok));
        onBackPressed();
    }

    @Override
    public void alertPasswordFinish() {
        // Re-enables the right button that was disabled before the request.
        mToolBar.enableRight(true);
    }

    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task, this
        // screen included. SINGLE_TOP delivers the intent to that instance instead of creating a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
