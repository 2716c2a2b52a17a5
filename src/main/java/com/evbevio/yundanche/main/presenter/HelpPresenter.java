/*
 * Fetches a help description by type for the logged-in user, and loads an app argument string that
 * it passes to the view's loadArgumentUrl. The argument is shown at once from the saved copy when
 * one exists, then refreshed from the server, saved per type, and shown again. Help requests
 * report errors to the view; argument errors are only logged.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.impl.SimpleCallback;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.HelpContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AppArgumentResult;
import com.evbevio.yundanche.main.model.HelpDescResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class HelpPresenter extends BaseDataPresenter<HelpContract.IHelpView> implements HelpContract.IHelpPresenter<HelpContract.IHelpView> {

    public HelpPresenter(UserRepository userRepository, DataRepository dataRepository, HelpContract.IHelpView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void requestHelpDesc(final Context context, int type) {
        LoginUser loginUser = getLoginUser(context);
        // Dereferences the login user, so a logged-in user is required; type selects which
        // description the server returns.
        Call<HelpDescResult> call = mDataRepository.requestHelpDesc(loginUser.getUserId(), type);
        call.enqueue(new SimpleCallback<HelpDescResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<HelpDescResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.showHelpDesc(response.body().getData());
                    }
                } else if (mView != null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<HelpDescResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<HelpDescResult> call) {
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

    @Override
    public void getAppArgument(final Context context, final int type) {
        // TextUtils.isEmpty treats null and empty the same, so a type with nothing saved skips the
        // early view update and waits for the network.
        String appArgument = mDataRepository.getAppArgument(context, type);

        if (!TextUtils.isEmpty(appArgument) && mView != null) {
            mView.loadArgumentUrl(appArgument);
        }

        Call<AppArgumentResult> call = mDataRepository.requestAppArgument(type);
        // Only onSuccess is overridden, so HTTP failure and lost network produce no view message
        // from this presenter.
        call.enqueue(new SimpleCallback<AppArgumentResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AppArgumentResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // Saved under the same type, so a later call for this type shows this content
                    // first.
                    mDataRepository.saveAppArgument(context, type, response.body().getContent());
                    if (mView != null) {
                        mView.loadArgumentUrl(response.body().getContent());
                    }
                } else {
                    Logger.e(response.message());
                }
            }
        });
        addCall(call);
    }
}
