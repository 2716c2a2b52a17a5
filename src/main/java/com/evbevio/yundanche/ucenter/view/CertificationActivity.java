/*
 * Lets the user submit real-name identity certification and shows the current certification state.
 * The stored login user's status decides the layout. Status 0 leaves the name and ID fields
 * editable and lets the user pick front and back card images from the album or camera. Statuses 1
 * and 2 show the stored data read-only, and status 2 also shows a review dialog. Picked images are
 * compressed and kept in two files. On submit the fields are validated, then the front and back
 * images are uploaded one after the other through the presenter's success callback.
 */
package com.evbevio.yundanche.ucenter.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.LoginUser;
import app.util.IdcardValidator;
import app.util.Utils;
import app.view.widget.UIAlertDialog;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.CertificationEvent;
import com.evbevio.yundanche.ucenter.view.dialog.CertificationReviewDialog;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener, View.OnClickListener{


    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.txt_real_name)
    EditText mTextRealName;
    @BindView(R.id.txt_id_card)
    EditText mTextIdCard;
    @BindView(R.id.txt_id_card_front)
    TextView mTextIdCardFront;
    @BindView(R.id.txt_id_card_back)
    TextView mTextIdCardBack;
    @BindView(R.id.txt_certification)
    TextView mTextCertification;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * 0：未认证，1：已认证，2：认证中
     */
    private int mCertSts = 0;

    /**
     * Compressed images for each card side; they stay null until picked, and submit refuses to run
     * while either one is null.
     */
    private File mFrontImageFile, mBackImageFile;
    /**
     * 1：正面，2：反面
     */
    private int mCerImageType = 1;

    /**
     * The request codes tell onActivityResult whether the result came from the album picker or the
     * camera.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;

    private TextView mTextTakePhoto;
    private TextView mTextSelectFromAlbum;
    private UIAlertDialog mSelectImageDialog;
    /**
     * Camera output target; it is recreated on every picker click, including album picks, where it
     * stays unused. It is kept in the saved state for a recreated screen.
     */
    private File mTempFile;
    /**
     * This dialog is shown while status is 2 (under review); its button leaves the screen.
     */
    CertificationReviewDialog mReviewDialog;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
        mReviewDialog = new CertificationReviewDialog();
        mReviewDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CertificationActivity.this.onBackPressed();
            }
        });
        // A non-cancelable dialog cannot be dismissed with back or an outside tap, so its button
        // is the only way out.
        mReviewDialog.setCancelable(false);
        mSelectImageDialog = new UIAlertDialog(this, R.style.UIAlertDialog_Theme);
        // The picker content is inflated without a parent because the dialog supplies its own
        // container; both entries report to this activity's onClick.
        View selectImageContent = getLayoutInflater().inflate(R.layout.dialog_select_image, null, false);
        mTextTakePhoto = (TextView) selectImageContent.findViewById(R.id.txt_take_photo);
        mTextTakePhoto.setOnClickListener(this);
        mTextSelectFromAlbum = (TextView) selectImageContent.findViewById(R.id.txt_select_image_from_album);
        mTextSelectFromAlbum.setOnClickListener(this);
        mSelectImageDialog.setContentView(selectImageContent);
    }

    @Override
    protected void initVars() {
        super.initVars();
        // The stored status is shown at once, then the presenter is asked to refresh certification
        // from the server.
        updateCertificationInfo();
        mUserInfoPresenter.requestCertification(getApplicationContext());
    }

    @Override
    public void updateCertificationInfo() {
        // Every call re-reads the stored user, so calling it again after any status change redraws
        // the whole screen.
        LoginUser loginUser = mUserInfoPresenter.getLoginUser(this.getApplicationContext());

        mCertSts = loginUser.getCertSts();
        if (mCertSts == 0) {
            mTextCertification.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.VISIBLE);
            mTextRealName.setEnabled(true);
            mTextRealName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTextIdCard.setEnabled(true);
            mTextIdCard.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (mCertSts == 1 || mCertSts == 2) {
            // For example, status 1 shows the certified label, while status 2 hides it and opens
            // the review dialog below.
            mTextCertification.setVisibility(mCertSts == 1 ? View.VISIBLE : View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
            mTextRealName.setEnabled(false);
            mTextRealName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mTextRealName.setText(loginUser.getRealName());
            mTextIdCard.setEnabled(false);
            mTextIdCard.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mTextIdCard.setText(loginUser.getIdCard());

            // The placeholder and error drawables are the same, so a missing or failed image URL
            // still shows the empty card frame.
            Glide.with(this).load(loginUser.getFrontImage()).asBitmap()
                    .placeholder(R.drawable.inset_id_card_front).error(R.drawable.inset_id_card_front)
                    .into(new DrawTopTarget(mTextIdCardFront));
            Glide.with(this).load(loginUser.getBackImage()).asBitmap()
                    .placeholder(R.drawable.inset_id_card_back).error(R.drawable.inset_id_card_back)
                    .into(new DrawTopTarget(mTextIdCardBack));

            if (mCertSts == 2) {
                showVerifyDialog();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only a certification event triggers a redraw; every event is still passed to the base
        // class first.
        if (event instanceof CertificationEvent) {
            updateCertificationInfo();
        }
    }

    private void showVerifyDialog() {
        // The visibility check keeps a repeated status-2 redraw from showing the dialog a second
        // time.
        if (!mReviewDialog.isVisible()) {
            mReviewDialog.show(getSupportFragmentManager(), "reviewDialog");
        }
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_certification;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The toolbar's right button does nothing on this screen.
     */
    @Override
    public void onRightClick() {

    }

    @OnClick(R.id.txt_id_card_front)
    public void selectIdCardFrontImage(View view) {
        // The picker opens only while uncertified; in status 1 or 2 a tap does nothing.
        if (mCertSts == 0) {
            mCerImageType = 1;
            mSelectImageDialog.show();
        }
    }

    @OnClick(R.id.txt_id_card_back)
    public void selectIdCardBackImage(View view) {
        if (mCertSts == 0) {
            mCerImageType = 2;
            mSelectImageDialog.show();
        }
    }

    /**
     * Both picker entries land here: the album id opens the gallery, and any other view opens the
     * camera.
     */
    @Override
    public void onClick(View v) {
        mSelectImageDialog.dismiss();

        // A fresh cache file is made on every pick, because the camera writes its photo straight
        // into the file passed as EXTRA_OUTPUT.
        mTempFile = Utils.createNewCacheFile(this.getApplicationContext());

        if (v.getId() == R.id.txt_select_image_from_album) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_SELECT_IMAGE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's result may come back to a recreated screen.
        outState.putSerializable("tempFile", mTempFile);
        outState.putInt("cerImageType", mCerImageType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mTempFile = (File) savedInstanceState.getSerializable("tempFile");
        // If no side was saved, the default is 1, the front.
        mCerImageType = savedInstanceState.getInt("cerImageType", 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result changes nothing, so a previously picked image stays in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                if (data != null) {
                    Uri uri = null;
                    // The image URI is read from the intent data, or from the "data" extra when
                    // the data is empty.
                    if (data.getData() != null) {
                        uri = data.getData();
                    } else if (data.getParcelableExtra("data") != null) {
                        uri = (Uri) data.getParcelableExtra("data");
                    }
                    String path = Utils.uriToFilePath(getApplicationContext(), uri);
                    if (path != null) {
                        File imageFile = new File(path);
                        if (!imageFile.exists()) {
                            showMessage(getString(R.string.file_not_exist));
                            return;
                        }
                        // The compressed copy becomes the side's image; the album original is left
                        // untouched.
                        File tmpFile = Utils.compressImage(getApplicationContext(), imageFile);

                        // Any image type other than 1 is treated as the back.
                        if (mCerImageType == 1) {
                            mFrontImageFile = tmpFile;
                            Glide.with(this).load(Uri.fromFile(mFrontImageFile)).asBitmap()
                                    .placeholder(R.drawable.inset_id_card_front).error(R.drawable.inset_id_card_front)
                                    .into(new DrawTopTarget(mTextIdCardFront));
                        } else {
                            mBackImageFile = tmpFile;
                            Glide.with(this).load(Uri.fromFile(mBackImageFile)).asBitmap()
                                    .placeholder(R.drawable.inset_id_card_back).error(R.drawable.inset_id_card_back)
                                    .into(new DrawTopTarget(mTextIdCardBack));
                        }
                    } else {
                        showMessage(getString(R.string.file_not_exist));
                    }
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera file is replaced by the file at the path returned from the rotation
                // step, so later checks test that file.
                mTempFile = new File(Utils.rotateImage(getApplicationContext(), mTempFile.getAbsolutePath()));
                if (!mTempFile.exists()) {
                    showMessage(getString(R.string.file_not_exist));
                } else {
                    File tmpFile = Utils.compressImage(getApplicationContext(), mTempFile);
                    // The camera file is deleted only when compression produced a different File
                    // object; if the same object comes back, it is the stored image and must stay.
                    if (mTempFile != null && mTempFile.exists() && tmpFile != mTempFile) {
                        mTempFile.delete();
                    }

                    if (mCerImageType == 1) {
                        mFrontImageFile = tmpFile;
                        Glide.with(this).load(Uri.fromFile(mFrontImageFile)).asBitmap()
                                .placeholder(R.drawable.inset_id_card_front).error(R.drawable.inset_id_card_front)
                                .into(new DrawTopTarget(mTextIdCardFront));
                    } else {
                        mBackImageFile = tmpFile;
                        Glide.with(this).load(Uri.fromFile(mBackImageFile)).asBitmap()
                                .placeholder(R.drawable.inset_id_card_back).error(R.drawable.inset_id_card_back)
                                .into(new DrawTopTarget(mTextIdCardBack));
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // Checks run in a fixed order: front image, back image, name, ID text, then ID format.
        // Only the first failure is reported.
        if (mFrontImageFile == null) {
            showMessage(getString(R.string.select_id_card_front_image));
        } else if (mBackImageFile == null) {
            showMessage(getString(R.string.select_id_card_back_image));
        } else if (TextUtils.isEmpty(mTextRealName.getText())) {
            showMessage(getString(R.string.input_real_name));
        } else if (TextUtils.isEmpty(mTextIdCard.getText())) {
            showMessage(getString(R.string.input_id_card));
        } else {
            IdcardValidator idcardValidator = new IdcardValidator();
            if (!idcardValidator.isValidatedAllIdcard(mTextIdCard.getText().toString())) {
                showMessage(getString(R.string.id_card_not_correct));
                return;
            }

            // The button is disabled during upload to stop a second submit. Only the front (type
            // 1) is sent here; the back follows from the success callback.
            mBtnSubmit.setEnabled(false);
            showLoadingDialog(false);
            mUserInfoPresenter.uploadIdCardImage(getApplicationContext(), 1, mTextRealName.getText().toString(), mTextIdCard.getText().toString(), mFrontImageFile);
        }
    }

    @Override
    public void uploadIdCardSuccess(int type) {
        // A type 1 success starts the type 2 upload of the back, reading the name and ID from the
        // fields again. Any other type ends the chain by redrawing and hiding the loading dialog.
        if (type == 1) {
            mUserInfoPresenter.uploadIdCardImage(getApplicationContext(), 2, mTextRealName.getText().toString(), mTextIdCard.getText().toString(), mBackImageFile);
        } else {
            updateCertificationInfo();
            hideLoadingDialog();

        }
    }

    @Override
    public void uploadIdCardFailure(String msg) {
        // On any upload failure the button is re-enabled, so a retry starts again from the front
        // image.
        mBtnSubmit.setEnabled(true);
        hideLoadingDialog();
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A Glide target that draws the loaded bitmap as a TextView's top compound drawable inside a
     * card frame.
     */
    private static class DrawTopTarget extends SimpleTarget<Bitmap> {
        private TextView mTextView;

        public DrawTopTarget(TextView view) {
            mTextView = view;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
            Context cxt = mTextView.getContext();
            float density = cxt.getResources().getDisplayMetrics().density;
            // The bitmap is inset 6 dp inside the card background. For example, at density 2 the
            // inset is 12 px and the bounds are 168×116 px, which leaves a 144×92 px image area.
            LayerDrawable layerDrawable = new LayerDrawable(
                    new Drawable[]{
                            cxt.getResources().getDrawable(R.drawable.id_card_bg),
                            new InsetDrawable(new BitmapDrawable(resource), (int) (6 * density))
                    }
            );
            layerDrawable.setBounds(0, 0, (int) (84 * density), (int) (58 * density));
            // setCompoundDrawables uses the drawable's own bounds, which is why the bounds are set
            // on the line above.
            mTextView.setCompoundDrawables(null, layerDrawable, null, null);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // The placeholder and error drawables use their intrinsic size rather than the fixed
            // 84×58 dp box.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, errorDrawable, null, null);
        }
    }
}
