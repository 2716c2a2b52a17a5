/*
 * Runs a screen for recommending the app to others. Each platform button asks the presenter for
 * app settings; when they return through updateAppSettings, a ShareAction is built for that same
 * platform and sent. SMS sharing skips the presenter and opens a messaging app directly. The share
 * outcome comes back through the UMShareListener callbacks, each of which shows a short message.
 */
package com.evbevio.yundanche.main.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.presenter.IPresenter;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import javax.inject.Inject;

public class RecommendPraiseActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener,
        UMShareListener, AboutContract.IAboutView {

    @Inject
    AboutContract.IAboutPresenter mAboutPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @Override
    protected void setupLayout() {
        super.setupLayout();

        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);

        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_recommend_praise;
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

    /**
     * Each shareTo method ignores the clicked view and picks one fixed platform for share.
     */
    public void shareToWechat(View v) {
        share(SHARE_MEDIA.WEIXIN);
    }

    public void shareToWechatMoment(View v) {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToSina(View v) {
        share(SHARE_MEDIA.SINA);
    }

    public void shareToQQ(View v) {
        share(SHARE_MEDIA.QQ);
    }

    public void shareToQzone(View v) {
        share(SHARE_MEDIA.QZONE);
    }

    public void shareToMessage(View v) {
        // ACTION_SENDTO with a bare "smsto:" URI names no recipient, so the user chooses one; the
        // body is prefilled with the invitation text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", "加入云单车,和我一起骑行吧!");
        startActivity(intent);
    }

    private void share(SHARE_MEDIA share_media) {
        // The loading dialog goes up before the request. The platform travels through the
        // presenter and returns as updateAppSettings' platform argument, which is how the share
        // reaches the button that was tapped.
        showLoadingDialog(false, "分享中");
        mAboutPresenter.getAppSettings(getApplicationContext(), share_media);
    }

    /**
     * ShareAction is given this activity as its callback, so the three methods below report the
     * share's outcome.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showMessage("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showMessage("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showMessage("分享取消");
    }

    @Override
    public void updateAppInfo(AppInfoResult result) {

    }

    @Override
    public void updateAppSettings(AppSettingsResult body, SHARE_MEDIA platform) {
        // The target URL depends on body's flag: 0 selects getTestUrl, and any other value, for
        // example 1, selects getUrl.
        new ShareAction(this).setPlatform(platform)//传入平台
                .setCallback(this)//回调监听器
                .withTitle(getString(R.string.app_name))
                .withText("加入云单车,和我一起骑行吧!")
                .withTargetUrl(body.getFlag() == 0 ? body.getTestUrl() : body.getUrl())
                .withMedia(new UMImage(this, R.mipmap.about_icon))
                .share();
    }
}
