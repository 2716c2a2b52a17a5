/*
 * Loads app info and app settings through DataRepository and pushes the results to the view. App
 * info is shown first from the locally saved copy, then refreshed from the server, saved, and
 * shown again; settings always come from the server. Each request is enqueued with a
 * SimpleCallback tied to the presenter's call manager and registered through addCall. A result
 * code of 0 counts as success; any other code shows the server message, and HTTP failure or no
 * network also shows a message. Every view call is guarded because mView can be null when a
 * callback runs.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Call;
import retrofit2.Response;

public class AboutPresenter extends BaseDataPresenter<AboutContract.IAboutView> implements AboutContract.IAboutPresenter {

    public AboutPresenter(UserRepository userRepository, DataRepository dataRepository, AboutContract.IAboutView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void getAppInfo(final Context context) {
        // When a saved copy exists the view is updated at once, so the view can receive
        // updateAppInfo twice: first the cached copy, then the fresh one.
        AppInfoResult appInfoResult = mDataRepository.getAppInfo(context);

        if (appInfoResult != null && mView != null) {
            mView.updateAppInfo(appInfoResult);
        }

        Call<AppInfoResult> call = mDataRepository.requestAppInfo();
        call.enqueue(new SimpleCallback<AppInfoResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AppInfoResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // Saved before the view update so that the next getAppInfo call starts from
                    // this fresher copy.
                    mDataRepository.saveAppInfo(context, response.body());
                    if (mView != null) {
                        mView.updateAppInfo(response.body());
                    }
                } else if (mView != null){
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<AppInfoResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    /**
     * The platform argument plays no part in the request; it is handed back unchanged to
     * updateAppSettings along with the result.
     */
    @Override
    public void getAppSettings(final Context context, final SHARE_MEDIA platform) {
        Call<AppSettingsResult> call = mDataRepository.requestAppSettings();
        call.enqueue(new SimpleCallback<AppSettingsResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AppSettingsResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.updateAppSettings(response.body(), platform);
                    }
                } else if (mView != null){
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<AppSettingsResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            // Hides the loading dialog once the call finishes; getAppInfo has no such step.
            @Override
            public void onFinish(Call<AppSettingsResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }
}
