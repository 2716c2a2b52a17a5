/*
 * Resets a forgotten password in two steps that share the field mMobileCodeResult.
 * requestMobileCode asks the server to send a code and, on result 0, keeps the returned
 * MobileCodeResult. findPassword then sends the mobile, the entered code, that result's request
 * number and the new password, and on success passes the mobile to startLoginActivity. Calling
 * findPassword before a code request has succeeded shows mobile_code_error and re-enables the UI
 * without any network call. requestUserInfo fetches and saves the user, tags crash reports with
 * the mobile and opens the home screen.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;

import app.impl.BasePresenter;
import app.impl.SimpleCallback;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.MobileCodeResult;
import com.evbevio.yundanche.ucenter.model.UserResult;
import com.tencent.bugly.crashreport.CrashReport;

import retrofit2.Call;
import retrofit2.Response;

public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.IFindPasswordView>
        implements FindPasswordContract.IFindPasswordPresenter {
    /**
     * Null until a code request succeeds; a later success replaces it, so findPassword sends the
     * newest request number. No shown code resets it.
     */
    private MobileCodeResult mMobileCodeResult;
    /**
     * Source of the code, reset and user-info calls.
     */
    private UserRepository mUserRepository;

    public FindPasswordPresenter(FindPasswordContract.IFindPasswordView view, UserRepository repository) {
        super(view);
        mUserRepository = repository;
    }

    @Override
    public void requestMobileCode(final Context context, String mobile) {
        // This callback has no onFinish override, so the code request itself never calls enableUi.
        Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile);
        call.enqueue(new SimpleCallback<MobileCodeResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<MobileCodeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mMobileCodeResult = response.body();
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<MobileCodeResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    // A fixed failure text is shown instead of the HTTP status message.
                    mView.showMessage(context.getString(R.string.get_mobile_code_failed));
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
    public void findPassword(final Context context, final String mobile, String code, String npwd) {
        // The server checks the entered code against the one it sent with this request number
        if (mMobileCodeResult != null) {
            // getNo() ties this reset to the specific code request the user answered.
            Call<LoginResult> call = mUserRepository.findPassword(mobile, code,
                    mMobileCodeResult.getNo(), npwd);
            call.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()) {
                @Override
                public void onSuccess(Response<LoginResult> response) {
                    super.onSuccess(response);
                    if (response.body().getResult() == 0) {
                        if (mView != null) {
                            // The mobile that was just reset is passed on to the login screen.
                            mView.startLoginActivity(mobile);
                        }
                    } else {
                        if (mView != null) {
                            mView.showMessage(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Response<LoginResult> response) {
                    super.onFailure(response);
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.find_pwd_failed));
                    }
                }

                @Override
                public void onFinish(Call<LoginResult> call) {
                    // Re-enables the form once the reset call ends.
                    if (mView != null) {
                        mView.enableUi();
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
        } else {
            // No code request has succeeded yet, so the reset is refused locally and the form is
            // unlocked for another try.
            if (mView != null) {
                mView.showMessage(context.getString(R.string.mobile_code_error));
                mView.enableUi();
            }
        }
    }

    /**
     * Fetches the profile for userId and, on result 0, stores it as the login user before starting
     * the home screen.
     */
    private void requestUserInfo(final Context context, String userId) {
        Call<UserResult> call = mUserRepository.requestUserInfo(userId);
        call.enqueue(new SimpleCallback<UserResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<UserResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The user is saved before the crash-report id is set and home is started.
                    mUserRepository.saveLoginUser(context, response.body());
                    // Crash reports are tagged with the user's mobile number.
                    CrashReport.setUserId(context, response.body().getMobile());

                    if (mView != null) {
                        mView.startHomeActivity();
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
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
                super.onFinish(call);
                if (mView != null) {
                    mView.enableUi();
                }
            }
        });
        addCall(call);
    }

}
