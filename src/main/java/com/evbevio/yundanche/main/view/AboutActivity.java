/*
 * Shows the about screen with the app version, contact e-mail, phone and website. In initInject,
 * ButterKnife binds the views and a Dagger HelpComponent injects the presenter. initVars then asks
 * the presenter for app info, which comes back through updateAppInfo to fill the contact fields.
 * The phone and site handlers act on whatever text those fields hold.
 */
package com.evbevio.yundanche.main.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.util.Utils;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener,
        AboutContract.IAboutView {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @BindView(R.id.txt_version)
    TextView mTextVersion;

    @BindView(R.id.txt_phone)
    TextView mTextPhone;

    @BindView(R.id.txt_site)
    TextView mTextSite;

    @BindView(R.id.txt_mail)
    TextView mTextMail;

    @Inject
    AboutContract.IAboutPresenter mAboutPresenter;

    @Override
    protected void setupLayout() {
        super.setupLayout();

        mToolBar.setToolButtonClickListener(this);
        // The version name is read locally; only the contact fields depend on the presenter.
        mTextVersion.setText("版本号："+ Utils.getVersionName(getApplicationContext()));
    }

    @Override
    protected void initInject() {
        // Injection must come before initVars, which calls the presenter. Binding must come before
        // setupLayout, which uses the toolbar and version views.
        ButterKnife.bind(this);

        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initVars() {
        super.initVars();
        mAboutPresenter.getAppInfo(getApplicationContext());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    public IPresenter[] getPresenters() {
        // Exposes the injected presenter to the base class; it is null if called before
        // initInject.
        return new IPresenter[]{mAboutPresenter};
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void updateAppInfo(AppInfoResult result) {
        mTextMail.setText(result.getEmail());
        mTextPhone.setText(result.getTelephone());
        mTextSite.setText(result.getWebsite());
    }

    /**
     * Not used by this screen; the contract requires it.
     */
    @Override
    public void updateAppSettings(AppSettingsResult body, SHARE_MEDIA share_media) {

    }

    /**
     * Takes a View so it can serve as a click handler. It dials the number currently shown in
     * mTextPhone after the permission check, and any exception from the call is printed rather
     * than thrown.
     */
    public void callPhone(View view) {
        checkPermission(Manifest.permission.CALL_PHONE);
        try {
            Utils.callPhone(this, mTextPhone.getText().toString());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onViewSite(View v) {
        try {
            String url = mTextSite.getText().toString();
            if(!url.contains("http")) {
                url = "http://" + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
