/*
 * Shows the signed-in user's profile and lets the user change it. The views are filled from the
 * LoginUser that the presenter stores. updateUserInfo reads it on every resume and after a failed
 * upload, and initVars asks the presenter to fetch fresh info for the stored user id. A new gender
 * or avatar goes to the presenter's upload calls behind a loading dialog, which the finish
 * callbacks hide. Avatar images come from the album or the camera through startActivityForResult,
 * and onActivityResult routes each result by its request code. Other rows open their own screens,
 * and logout clears the login and starts over at the login screen.
 */
package com.evbevio.yundanche.ucenter.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.impl.SimpleGlideTarget;
import app.model.LoginUser;
import app.util.Utils;
import app.view.widget.UIAlertDialog;
import app.view.widget.UIGenderView;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evbevio.yundanche.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * 描述：个人信息。头像、昵称、性别、手机号、实名认证、修改密码与退出登录
 */
public class UserInfoActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener,
        View.OnClickListener, UIGenderView.OnGenderChanged {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.image_avatar)
    RoundedImageView mImageAvatar;
    @BindView(R.id.txt_nickname)
    TextView mTextNickname;
    @BindView(R.id.gender_view)
    UIGenderView mGenderView;
    @BindView(R.id.txt_mobile)
    TextView mTextMobile;
    @BindView(R.id.txt_cert_status)
    TextView mTextCertStatus;

    /**
     * Request codes that let onActivityResult tell the three started screens' results apart; they
     * only need to differ from each other.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_ALTER_NICKNAME = 3;

    /**
     * Built once in setupLayout and reused on every avatar tap; both of its rows report to this
     * activity's onClick.
     */
    private UIAlertDialog mSelectImageDialog;
    /**
     * Camera output target, recreated on every choice in the select-image dialog.
     */
    private File mTempFile;
    /**
     * The gender shown; a tap reports the same gender twice (click and check change), so only a
     * value different from this one is uploaded.
     */
    private int mGender;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
        // Both dialog rows get this activity as listener, so onClick is reached only from them,
        // and any view other than the album row counts as the camera row.
        mSelectImageDialog = new UIAlertDialog(this, R.style.UIAlertDialog_Theme);
        View selectImageContent = getLayoutInflater().inflate(R.layout.dialog_select_image, null, false);
        selectImageContent.findViewById(R.id.txt_take_photo).setOnClickListener(this);
        selectImageContent.findViewById(R.id.txt_select_image_from_album).setOnClickListener(this);
        mSelectImageDialog.setContentView(selectImageContent);
    }

    @Override
    protected void initInject() {
        // Binds the BindView fields and OnClick methods of this class before the base class's step
        // runs.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    protected void initVars() {
        super.initVars();
        clearUserMessage();
        // The stored user is dereferenced directly, so a LoginUser must already be stored when
        // this screen starts.
        mUserInfoPresenter.requestUserInfo(getApplicationContext(), mUserInfoPresenter.getLoginUser(getApplicationContext()).getUserId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screens opened from here write the stored user, so it is shown again on return.
        updateUserInfo();
    }

    /**
     * Opening this screen reads the user's notice, so the drawer's red dot goes.
     */
    private void clearUserMessage() {
        // A read-modify-write: only the notice flag changes, and every other stored field is
        // written back as it was read.
        LoginUser loginUser = mUserInfoPresenter.getLoginUser(getApplicationContext());
        loginUser.setHasUserMessage(false);
        mUserInfoPresenter.saveLoginUser(getApplicationContext(), loginUser);
    }

    @Override
    public void updateUserInfo() {
        LoginUser loginUser = mUserInfoPresenter.getLoginUser(getApplicationContext());
        loadAvatar(loginUser.getHeadImg());
        mTextNickname.setText(loginUser.getNickName());
        mTextMobile.setText(loginUser.getMobile());
        mGender = loginUser.getSex();
        // setGender reports to the listener (also for the button it unchecks), so it is detached
        // meanwhile; an unknown gender leaves both buttons unchecked.
        mGenderView.setOnGenderChanged(null);
        if (mGender == UIGenderView.GENDER_MAN || mGender == UIGenderView.GENDER_FEMALE) {
            mGenderView.setGender(mGender);
        }
        mGenderView.setOnGenderChanged(this);
        int certSts = loginUser.getCertSts();
        // For example, certSts 1 shows certified and 2 shows certifying, while 0 or any other
        // value shows not certified.
        mTextCertStatus.setText(certSts == 1 ? R.string.certified : certSts == 2 ? R.string.certifying : R.string.not_certified);
    }

    /**
     * The same mipmap serves as the placeholder while loading and as the fallback when the URL
     * fails to load.
     */
    private void loadAvatar(String url) {
        Glide.with(getApplicationContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.cebian_admin)
                .error(R.mipmap.cebian_admin)
                .into(new SimpleGlideTarget(mImageAvatar));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onGenderChanged(int gender) {
        // mGender is updated before the upload, so a repeated report of the new gender does not
        // upload again; the nickname sent is the stored one, so only the gender changes.
        if (gender != mGender) {
            mGender = gender;
            showLoadingDialog(false);
            mUserInfoPresenter.uploadUserInfo(getApplicationContext(),
                    mUserInfoPresenter.getLoginUser(getApplicationContext()).getNickName(), gender);
        }
    }

    @Override
    public void uploadUserInfoFailure(String msg) {
        showMessage(msg);
        // Resets the views and mGender from the stored user, which undoes the gender that was
        // tapped but not saved.
        updateUserInfo();
    }

    @Override
    public void uploadUserInfoFinish() {
        hideLoadingDialog();
    }

    /**
     * Wired from the layout (android:onClick) on the avatar header.
     */
    public void showSelectImageDialog(View v) {
        mSelectImageDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The two rows of the select-image dialog.
        mSelectImageDialog.dismiss();
        // The album branch also gets a fresh file but never writes it; only the camera branch uses
        // it.
        mTempFile = Utils.createNewCacheFile(getApplicationContext());
        if (v.getId() == R.id.txt_select_image_from_album) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_SELECT_IMAGE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the photo to this file URI, so the result handler reads
            // mTempFile and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, and mTempFile keeps the last file created.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALTER_NICKNAME) {
            // AlterInfoActivity returns the text as an Editable.
            mTextNickname.setText(data.getCharSequenceExtra("value"));
        } else if (requestCode == REQUEST_SELECT_IMAGE) {
            // The intent or its path can be missing when the picked URI does not map to a file;
            // either case ends in the file-not-exist message.
            String path = data == null ? null : Utils.uriToFilePath(getApplicationContext(), data.getData());
            if (path == null || !new File(path).exists()) {
                showMessage(getString(R.string.file_not_exist));
            } else {
                // Only the compressed result is uploaded; the album's own file is never changed or
                // deleted.
                uploadAvatar(Utils.compressImage(getApplicationContext(), new File(path)));
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // The rotated image can sit at a new path, so mTempFile is switched to it before the
            // existence check.
            mTempFile = new File(Utils.rotateImage(getApplicationContext(), mTempFile.getAbsolutePath()));
            if (!mTempFile.exists()) {
                showMessage(getString(R.string.file_not_exist));
            } else {
                File file = Utils.compressImage(getApplicationContext(), mTempFile);
                // If compression wrote a new file, the rotated source is deleted so only the
                // uploaded file remains; if it returned the same file, that file is kept for
                // upload.
                if (file != mTempFile) {
                    mTempFile.delete();
                }
                uploadAvatar(file);
            }
        }
    }

    private void uploadAvatar(File file) {
        showLoadingDialog(false);
        mUserInfoPresenter.uploadAvatar(getApplicationContext(), file);
    }

    @Override
    public void uploadAvatarSuccess(String avatarUrl) {
        // Only the view shows the new URL here; the stored user is not written by this method.
        loadAvatar(avatarUrl);
    }

    @Override
    public void uploadAvatarFinish(File file) {
        // Hides the dialog that uploadAvatar showed, whether or not the upload succeeded.
        hideLoadingDialog();
    }

    @OnClick(R.id.layout_nickname)
    public void alterNickname(View view) {
        Intent intent = new Intent(this, AlterInfoActivity.class);
        // AlterInfoActivity reads the "title" and "value" extras, and its result comes back under
        // REQUEST_ALTER_NICKNAME.
        intent.putExtra("title", getString(R.string.nickname));
        // A String, as AlterInfoActivity compares it with getStringExtra to spot no change.
        intent.putExtra("value", mTextNickname.getText().toString());
        startActivityForResult(intent, REQUEST_ALTER_NICKNAME);
    }

    @OnClick(R.id.layout_mobile)
    public void changeCellphone(View view) {
        startActivity(new Intent(this, ChangeCellphoneActivity.class));
    }

    @OnClick(R.id.layout_certification)
    public void startCertificationActivity(View view) {
        startActivity(new Intent(this, CertificationActivity.class));
    }

    @OnClick(R.id.layout_alter_pwd)
    public void alterPassword(View view) {
        startActivity(new Intent(this, AlterPasswordActivity.class));
    }

    @OnClick(R.id.txt_logout)
    public void logout(View view) {
        // The login is cleared first, so the login screen and any screen after it find no stored
        // user.
        mUserInfoPresenter.clearLogin(getApplicationContext());
        // CLEAR_TASK drops HomeActivity too, which cannot show without a stored user.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
