/*
 * Single-field edit screen. The caller passes a "title" and the current "value" as intent extras,
 * the user edits the text, and the toolbar's right button uploads it through the presenter unless
 * it is empty or unchanged. On success the presenter callbacks close the screen and return the new
 * value as a RESULT_OK result. On failure they show the message, and when the request finishes
 * they re-enable the right button.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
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

public class AlterInfoActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener, UserInfoContract.IUserInfoView {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.txt_label)
    TextView mTextLabel;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.image_clear)
    ImageView mImageClear;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
        String title = getIntent().getStringExtra("title");
        // The toolbar title is the R.string.alter text followed by the passed title, while the
        // label shows the title alone.
        mToolBar.setTitle(getString(R.string.alter) + title);
        mTextLabel.setText(title);
        mEditText.setText(getIntent().getCharSequenceExtra("value"));
        // Places the cursor after the prefilled text rather than at its start.
        mEditText.setSelection(mEditText.length());
    }

    @Override
    protected void initInject() {
        // The view fields are assigned here, before the superclass's injection step runs.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_alter_info;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        Utils.closeInputMethod(getApplicationContext(), mEditText.getWindowToken());
        // The checks run in order. Empty input shows a prompt built from the title, text equal to
        // the original "value" extra just leaves, and anything else is uploaded. If the "value"
        // extra is absent, the equality test is false and the edit is uploaded.
        if (TextUtils.isEmpty(mEditText.getText())) {
            showMessage("请填写" + getIntent().getStringExtra("title"));
        } else if (mEditText.getText().toString().equals(getIntent().getStringExtra("value"))) {
            //未改变，直接退出不执行上传
            onBackPressed();
        } else {
            //执行上传
            mToolBar.enableRight(false);
            // The right button stays disabled until uploadUserInfoFinish, so a second tap cannot
            // start another upload in the meantime.
            mUserInfoPresenter.uploadUserInfo(getApplicationContext(), mEditText.getText().toString(), -1);
        }
    }

    @Override
    public void uploadUserInfoSuccess() {
        Intent data = new Intent();
        // The edited text goes back under the same "value" key that the caller supplied.
        data.putExtra("value", mEditText.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void uploadUserInfoFailure(String msg) {
        showMessage(msg);
    }

    @Override
    public void uploadUserInfoFinish() {
        // Re-enables the right button that onRightClick disabled before the upload.
        mToolBar.enableRight(true);
    }

    @OnClick(R.id.image_clear)
    public void clearNickname(View view) {
        // Setting null empties the box, which fires onTextChanged and hides the clear icon.
        mEditText.setText(null);
    }

    @OnTextChanged(R.id.edit_text)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when text
        // appears or is cleared.
        mImageClear.setVisibility(mEditText.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
