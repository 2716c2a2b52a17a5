/*
 * Logs in through two chained requests. beginLogin sends mobile and password; on result 0 it
 * passes the returned user id to requestUserInfo instead of touching the view. requestUserInfo
 * fetches the profile, stamps that id onto it, saves it as the login user, tags crash reports with
 * the mobile, resumes JPush if stopped, sets the push alias and opens the home screen. The UI is
 * re-enabled on each failure path of the first call and in the second call's onFinish, so it is
 * unlocked wherever the chain stops.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;

import app.impl.BasePresenter;
import app.impl.SimpleCallback;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.LoginContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.UserResult;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView>
        implements LoginContract.ILoginPresenter {
    private UserRepository mUserRepository;

    public LoginPresenter(UserRepository repository, LoginContract.ILoginView loginView) {
        super(loginView);
        mUserRepository = repository;
    }

    @Override
    public void beginLogin(final Context context, String mobile, String password) {
        Call<LoginResult> loginCall = mUserRepository.login(mobile, password);
        loginCall.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // On success the UI stays disabled; requestUserInfo's onFinish unlocks it.
                    requestUserInfo(context, response.body().getUserId());
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                        // This callback has no onFinish override, so each failure branch
                        // re-enables the UI itself.
                        mView.enableUi();
                    }

                }
            }

            @Override
            public void onFailure(Response<LoginResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                    mView.enableUi();
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                    mView.enableUi();
                }
            }
        });
        addCall(loginCall);
    }

    private void requestUserInfo(final Context context, final String userId) {
        Call<UserResult> call = mUserRepository.requestUserInfo(userId);
        call.enqueue(new SimpleCallback<UserResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<UserResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    UserResult loginUser = response.body();
                    // The login response's id is copied onto the profile so the saved user carries
                    // the id used for the request.
                    loginUser.setUserId(userId);
                    mUserRepository.saveLoginUser(context, loginUser);

                    CrashReport.setUserId(context, response.body().getMobile());

                    // Push delivery is restarted if stopped, before the alias is set.
                    if (JPushInterface.isPushStopped(context)) {
                        JPushInterface.resumePush(context);
                    }
                    // response.body() returns the same object as loginUser, so the alias is the
                    // user id set above.
                    JPushInterface.setAlias(context.getApplicationContext(), response.body().getUserId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String s, Set<String> set) {
                            // Only logs completion; the result code is not checked.
                            Logger.d("设置别名完成");
                        }
                    });

                    if (mView != null) {
                        mView.startHomeActivity();
                    }
                } else {
                    // No enableUi here; onFinish below re-enables the UI.
                    if (mView != null)
                        mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<UserResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFinish(Call<UserResult> call) {
                // Runs after the profile request ends, unlocking the form on success, server error
                // or network failure alike.
                super.onFinish(call);
                if (mView != null) {
                    mView.enableUi();
                }
            }

        });
        addCall(call);
    }


}
