/*
 * Collects and sends a bike fault report: a position, a bike number, one or more reasons from
 * three checkboxes plus free text, and up to six photos. Photos come from the camera or the
 * gallery through a choice dialog, then get rotated or resolved to a path, compressed, and shown
 * as thumbnails, with their paths kept in mUploadFiles. The toolbar's right button checks the
 * inputs in order and passes everything to the injected presenter. The presenter reports back
 * through uploadReportSuccess or uploadReportFailure, and both of these close the screen.
 */
package com.evbevio.yundanche.main.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.DIApplication;
import app.model.LoginUser;
import app.presenter.IPresenter;
import app.util.Utils;
import app.view.BaseActivity;
import app.view.widget.UIAlertDialog;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.ReportContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportActivity extends BaseActivity implements
        UIToolBar.OnToolButtonClickListener, View.OnClickListener, ReportContract.IReportView {
    /**
     * Set by the Dagger component in initInject; initVars, onRightClick and getPresenters all read
     * it.
     */
    @Inject
    ReportContract.IReportPresenter mReportPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.edit_position)
    EditText mEditPosition;
    @BindView(R.id.edit_bike_number)
    EditText mEditBikeNumber;
    @BindView(R.id.txt_damage_bike)
    CheckBox mCbDamageBike;
    @BindView(R.id.txt_locked_by_one)
    CheckBox mCbLocked;
    @BindView(R.id.txt_cannot_use)
    CheckBox mCbCannotUse;
    @BindView(R.id.edit_reason)
    EditText mEditReason;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.image_loc)
    ImageView mImageLocation;
    @BindView(R.id.txt_image_count)
    TextView mTextImageCount;
    /**
     * One dialog built in setupLayout and reused; its two text items share this activity's
     * onClick, which tells them apart by id.
     */
    private UIAlertDialog mSelectImageDialog;
    private TextView mTextTakePhoto, mTextSelectFromAlbum;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    private final static int REQUEST_SELECT_IMAGE = 1;
    private final static int REQUEST_TAKE_PHOTO = 2;

    /**
     * Paths of the compressed images, in the order their thumbnails appear in mImageLayout.
     * addImageView appends to it and each thumbnail's delete button removes from it. Its size
     * drives the "(n/6)" label and the six-image limit.
     */
    private List<String> mUploadFiles = new ArrayList<>();
    /**
     * Camera output target. It is recreated on every dialog choice, so only the most recent
     * request's file is used when a result comes back. It is kept in the saved state for a
     * recreated screen.
     */
    private File mTempFile;

    @Override
    protected void setupLayout() {
        super.setupLayout();

        mToolBar.setToolButtonClickListener(this);

        // The content view is inflated with a null parent, so root layout params from the dialog
        // layout are not applied.
        mSelectImageDialog = new UIAlertDialog(this, R.style.UIAlertDialog_Theme);
        View selectImageContent = getLayoutInflater().inflate(R.layout.dialog_select_image, null, false);
        mTextTakePhoto = (TextView) selectImageContent.findViewById(R.id.txt_take_photo);
        mTextTakePhoto.setOnClickListener(this);
        mTextSelectFromAlbum = (TextView) selectImageContent.findViewById(R.id.txt_select_image_from_album);
        mTextSelectFromAlbum.setOnClickListener(this);
        mSelectImageDialog.setContentView(selectImageContent);

        // Fills the position field from the last location held by the application, and only when
        // that location carries an address.
        mImageLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDLocation location = ((DIApplication) getApplicationContext()).mLocation;
                if(location != null && location.hasAddr())
                    mEditPosition.setText(location.getAddrStr());
                else
                    showMessage("抱歉，无法获取您现在的位置");
            }
        });
    }

    @Override
    protected void initInject() {
        // Binds the @BindView fields through the view binder before Dagger injects the presenter.
        ButterKnife.bind(this);
        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Opening this screen clears the user's pending report flag and saves the user back
        // through the presenter.
        LoginUser loginUser = mReportPresenter.getLoginUser(getApplicationContext());
        loginUser.setHasReportMessage(false);
        mReportPresenter.saveLoginUser(getApplicationContext(), loginUser);
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mReportPresenter};
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Checks run in a fixed order, position, then bike number, then reason, and only the first
        // missing item is reported.
        String position = mEditPosition.getText().toString();
        if (TextUtils.isEmpty(position)) {
            showMessage(getString(R.string.input_position));
        } else {
            String bikeNumber = mEditBikeNumber.getText().toString();
            if (TextUtils.isEmpty(bikeNumber)) {
                showMessage(getString(R.string.input_bike_num));
            } else {
                // Each selected reason is prefixed with CRLF. For example, with the damage box
                // checked and the text "x", the result is "\r\n" + damage label + "\r\nx".
                StringBuilder reason = new StringBuilder();
                if (mCbDamageBike.isChecked()) {
                    reason.append("\r\n" + mCbDamageBike.getText());
                }
                if (mCbLocked.isChecked()) {
                    reason.append("\r\n" + mCbLocked.getText());
                }
                if (mCbCannotUse.isChecked()) {
                    reason.append("\r\n" + mCbCannotUse.getText());
                }
                if (!TextUtils.isEmpty(mEditReason.getText())) {
                    reason.append("\r\n" + mEditReason.getText());
                }
                // The builder stays empty only when no box is checked and the reason text is
                // empty.
                if (reason.length() == 0) {
                    showMessage(getString(R.string.select_reason));
                } else {
                    showLoadingDialog(false, "正在上传报告");
                    // The same list object backs the thumbnails, and the loading dialog stays up
                    // until one of the presenter callbacks hides it.
                    mReportPresenter.uploadReport(getApplicationContext(), bikeNumber, position, reason.toString(), mUploadFiles);
                }
            }
        }
    }

    public void showSelectImageDialog(View v) {
        // The list only grows one image at a time and blocks at six, so an equality test is enough
        // to cap it.
        if (mUploadFiles.size() == 6) {
            showMessage(getString(R.string.max_upload_size));
        } else {
            mSelectImageDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera's result may come back to a recreated screen.
        outState.putSerializable("tempFile", mTempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target so a REQUEST_TAKE_PHOTO result that reaches a recreated
        // screen still knows which file the camera wrote.
        mTempFile = (File) savedInstanceState.getSerializable("tempFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the thumbnails and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                if (data != null) {
                    Uri fileUri = null;
                    // A picker may return the image as the intent's data URI or as a "data" extra;
                    // the data URI wins when both are present.
                    if (data.getData() != null) {
                        fileUri = data.getData();
                    } else if (data.getParcelableExtra("data") != null) {
                        fileUri = data.getParcelableExtra("data");
                    }
                    // A URI that cannot be turned into a file path gives a null path here and
                    // takes the same not-found message as a missing file.
                    String path = Utils.uriToFilePath(getApplicationContext(), fileUri);
                    if (path != null) {
                        File file = new File(path);
                        if (!file.exists()) {
                            showMessage(getString(R.string.file_not_exist));
                        } else {
                            // The path of the compressed file is what gets shown and uploaded, not
                            // the picked original.
                            addImageView(Utils.compressImage(getApplicationContext(), file).getAbsolutePath());
                        }
                    } else {
                        showMessage(getString(R.string.file_not_exist));
                    }
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera wrote into mTempFile. rotateImage returns a path, and mTempFile is
                // pointed at that result before the existence check.
                mTempFile = new File(Utils.rotateImage(getApplicationContext(), mTempFile.getAbsolutePath()));
                if (!mTempFile.exists()) {
                    showMessage(getString(R.string.file_not_exist));
                } else {
                    File file = Utils.compressImage(getApplicationContext(), mTempFile);
                    // This compares references, so the uncompressed file is deleted only when
                    // compressImage returned a different File object.
                    if (mTempFile != null && mTempFile.exists() && file != mTempFile) {
                        mTempFile.delete();
                    }
                    addImageView(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        mSelectImageDialog.dismiss();
        // A new cache file is made for both choices, but only the camera intent is given it as
        // output.
        mTempFile = Utils.createNewCacheFile(getApplicationContext());
        if (v.getId() == R.id.txt_select_image_from_album) {
            Intent data = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(data, REQUEST_SELECT_IMAGE);
        } else {
            Intent data = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to this URI, so onActivityResult reads the file and
            // ignores the returned intent.
            data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            startActivityForResult(data, REQUEST_TAKE_PHOTO);
        }
    }

    private void addImageView(final String path) {
        // Sizes are in dp scaled by density. At density 2.0, the 66 dp thumbnail is 132 px and the
        // 22 dp left padding is 44 px.
        float density = getResources().getDisplayMetrics().density;
        final RelativeLayout layout = new RelativeLayout(this);
        ImageView imageView = new ImageView(this);
        layout.addView(imageView);
        // addView has already given the image default RelativeLayout params, so this cast and the
        // one for the delete icon succeed.
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = imageParams.height = (int) (66 * density);
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(new File(path))
                .into(imageView);

        ImageView deleteImage = new ImageView(this);
        layout.addView(deleteImage);
        deleteImage.setImageResource(R.mipmap.jubao_close);
        RelativeLayout.LayoutParams deleteImageParams = (RelativeLayout.LayoutParams) deleteImage.getLayoutParams();
        // Pins the delete icon to the wrapper's top-right corner, over the thumbnail.
        deleteImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteImage.setLayoutParams(deleteImageParams);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this wrapper and path, so it removes exactly its own
                // thumbnail. List.remove removes the first equal path.
                mImageLayout.removeView(layout);
                mScrollView.fullScroll(View.FOCUS_RIGHT);
                mUploadFiles.remove(path);
                mTextImageCount.setText("(" + mUploadFiles.size() + "/6)");
            }
        });

        layout.setPadding((int) (22 * density), 0, 0, 0);
        mImageLayout.addView(layout);
        // Scrolls to the newest thumbnail, and the count is then refreshed; after the third image
        // the label reads "(3/6)".
        mScrollView.fullScroll(View.FOCUS_RIGHT);
        mUploadFiles.add(path);
        mTextImageCount.setText("(" + mUploadFiles.size() + "/6)");
    }

    /**
     * Called by the presenter when the upload finishes; it hides the loading dialog that
     * onRightClick opened.
     */
    @Override
    public void uploadReportSuccess() {
        hideLoadingDialog();
        showMessage(getString(R.string.upload_report_ok));
        finish();
    }

    @Override
    public void uploadReportFailure(String msg) {
        hideLoadingDialog();
        showToast(msg);
        finish();
    }
}
