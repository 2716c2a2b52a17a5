/*
 * Shows the problem-report screen for one trip. The Trip passed in the intent under "trip" fills a
 * map image, bike number, date and amount. Taps lead to an appeal or fee screen, or place a phone
 * call. initInject fills the view fields and the presenter, and setupLayout, initVars and
 * getPresenters rely on them. A call uses the app info from DataRepository when it returns one;
 * otherwise it asks the presenter, whose answer comes back through updateAppInfo and places the
 * same call.
 */
package com.evbevio.yundanche.main.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.impl.SimpleGlideTarget;
import app.presenter.IPresenter;
import app.util.Utils;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.evbevio.yundanche.main.model.Trip;
import com.evbevio.yundanche.main.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class ProblemDescActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener,
        AboutContract.IAboutView {

    @Inject
    AboutContract.IAboutPresenter mAboutPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @BindView(R.id.image_map)
    ImageView mImageMap;

    @BindView(R.id.txt_number)
    TextView mTextNumber;

    @BindView(R.id.txt_amount)
    TextView mTextAmount;

    @BindView(R.id.txt_date)
    TextView mTextDate;

    /**
     * Set once in initVars from the intent; both screen-starting handlers read its order id.
     */
    private Trip mTrip;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initVars() {
        super.initVars();
        mTrip = getIntent().getParcelableExtra("trip");

        // The map image is loaded only for a non-empty locus URL; otherwise mImageMap keeps
        // whatever the layout gave it.
        if (!TextUtils.isEmpty(mTrip.getLocusUrl())) {
            Glide.with(this).load(mTrip.getLocusUrl()).asBitmap().into(new SimpleGlideTarget(mImageMap));
        }
        mTextNumber.setText(mTrip.getBikeId());
        mTextDate.setText(AppUtils.getTripOrderDate(mTrip.getStartDate()));
        // The amount is concatenated as its string form after the yuan sign.
        mTextAmount.setText("￥" + mTrip.getAmount());
        // All four compound drawables are cleared, which removes any icon the layout attached to
        // the amount text.
        mTextAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    protected void initInject() {
        // The view fields must be bound and mAboutPresenter injected before getPresenters is
        // called, or it returns an array holding null.
        ButterKnife.bind(this);

        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_problem_desc;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mAboutPresenter};
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @OnClick(R.id.layout_call)
    public void call(View v) {
        DataRepository dataRepository = new DataRepository();

        // A non-null result is used at once; a null one sends the request to the presenter, which
        // answers later through updateAppInfo.
        AppInfoResult appInfo = dataRepository.getAppInfo(getApplicationContext());

        if (null != appInfo) {
            callPhone(appInfo);
        } else {
            mAboutPresenter.getAppInfo(getApplicationContext());
        }
    }

    @Override
    public void updateAppInfo(AppInfoResult result) {
        callPhone(result);
    }

    @Override
    public void updateAppSettings(AppSettingsResult body, SHARE_MEDIA platform) {

    }

    private void callPhone(AppInfoResult result) {
        // The permission check runs before the call. Any exception from Utils.callPhone is printed
        // and swallowed, so a failed call leaves the screen as it was.
        checkPermission(Manifest.permission.CALL_PHONE);
        try {
            Utils.callPhone(this, result.getTelephone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.txt_award, R.id.txt_fine})
    public void startAppealActivity(View v) {
        Intent intent = new Intent(this, AppealActivity.class);
        // The appeal type is 0 for txt_award and 1 for any other view; only txt_fine also routes
        // here.
        if (v.getId() == R.id.txt_award)
            intent.putExtra("type", 0);
        else
            intent.putExtra("type", 1);
        intent.putExtra("orderId", mTrip.getOid());
        startActivity(intent);
        // finish removes this screen, so going back from the appeal or fee screen does not return
        // here.
        finish();
    }

    @OnClick(R.id.txt_fee)
    public void startFeeProblemActivity(View v) {
        Intent intent = new Intent(this, FeeProblemActivity.class);
        intent.putExtra("orderId", mTrip.getOid());
        startActivity(intent);
        finish();
    }

}
