/*
 * Pairs an About screen view with its presenter: the presenter fetches app info and app settings,
 * and each result comes back through its own view callback.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AboutContract {

    public interface IAboutView extends IView {
        void updateAppInfo(AppInfoResult appInfoResult);

        /**
         * Gets back the platform that was given to getAppSettings, which ties the settings to the
         * share target that asked for them.
         */
        void updateAppSettings(AppSettingsResult appSettingsResult, SHARE_MEDIA share_media);
    }

    public interface IAboutPresenter extends IDataPresenter<IAboutView> {
        void getAppSettings(Context context, SHARE_MEDIA platform);

        void getAppInfo(Context context);
    }
}
