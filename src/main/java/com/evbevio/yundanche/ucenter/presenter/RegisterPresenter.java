/*
 * Runs a view's registration flow: fetch an SMS code, register with it, log in with the same
 * credentials, then load and save the user's profile before opening the home screen.
 * requestMobileCode has to succeed before register can send anything, because register reads the
 * number kept from that response. Each stage's success handler starts the next request, and a
 * stage calls enableUi in onFinish only when it did not start a follow-up. Each call is handed to
 * addCall, and each view update is skipped when mView is null.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;

import app.impl.BasePresenter;
import app.impl.SimpleCallback;
import app.model.BaseResult;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.RegisterContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.MobileCodeResult;
import com.evbevio.yundanche.ucenter.model.UserResult;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView>
    implements RegisterContract.IRegisterPresenter {
  private UserRepository mUserRepository;
  /**
   * Holds the last successful code response and is never cleared here; register sends its getNo()
   * and will not proceed while it is null.
   */
  private MobileCodeResult mMobileCodeResult;

  public RegisterPresenter(RegisterContract.IRegisterView view, UserRepository userRepository) {
    super(view);
    this.mUserRepository = userRepository;
  }

  @Override public void requestMobileCode(final Context context, String mobile) {
    final Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile);
    call.enqueue(new SimpleCallback<MobileCodeResult>(context, getCallManager()) {
      @Override public void onSuccess(Response<MobileCodeResult> response) {
        super.onSuccess(response);
        // A result of 0 marks success; any other value comes with a server message that is shown
        // to the user.
        if (response.body().getResult() == 0) {
          if (mView != null) {
            // On success nothing is shown; the response is stored only if the view is still
            // attached, so register can pair its number with the code the user types.
            mMobileCodeResult = response.body();
          }
        } else {
          if (mView != null) {
            mView.showMessage(response.body().getMsg());
          }
        }
      }

      @Override public void onFailure(Response<MobileCodeResult> response) {
        super.onFailure(response);
        if (mView != null) {
          mView.showMessage(context.getString(R.string.get_mobile_code_failed));
        }
      }

      @Override public void netUnavailable() {
        super.netUnavailable();
        if (mView != null) {
          mView.showMessage(context.getString(R.string.net_error));
        }
      }
    });
    addCall(call);
  }

  @Override public void register(final Context context, final String mobile, final String password,
      String code) {
    // Example: if register is tapped before any code request has succeeded, the field is null, so
    // no request is sent; the mobile_code_error message appears and the UI is enabled at once.
    if (mMobileCodeResult != null) {
      final Call<BaseResult> call =
          mUserRepository.register(mobile, password, code, mMobileCodeResult.getNo());
      call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
        // Set only when registration succeeds and login starts, so this callback's onFinish leaves
        // enableUi to the login chain.
        private boolean mLoggingIn;

        @Override public void onSuccess(Response<BaseResult> response) {
          super.onSuccess(response);
          if (response.body().getResult() == 0) {
            mLoggingIn = true;
            login(context, mobile, password);
          } else {
            if (mView != null) {
              mView.showMessage(response.body().getMsg());
            }
          }
        }

        @Override public void onFailure(Response<BaseResult> response) {
          super.onFailure(response);
          if (mView != null) {
            mView.showMessage(context.getString(R.string.register_failed));
          }
        }

        @Override public void onFinish(Call<BaseResult> call) {
          super.onFinish(call);
          // After a registration the login that follows enables the UI when it ends.
          if (mView != null && !mLoggingIn) {
            mView.enableUi();
          }
        }

        @Override public void netUnavailable() {
          super.netUnavailable();
          if (mView != null) {
            mView.showMessage(context.getString(R.string.net_error));
          }
        }
      });

      addCall(call);
    } else {
      if (mView != null) {
        mView.showMessage(context.getString(R.string.mobile_code_error));
        mView.enableUi();
      }
    }
  }

  /**
   * Uses the credentials just registered; a successful login passes the returned user id to
   * requestUserInfo instead of finishing here.
   */
  private void login(final Context context, String mobile, String password) {
    final Call<LoginResult> call = mUserRepository.login(mobile, password);
    call.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()) {
      // Set when requestUserInfo starts, so onFinish here does not enable the UI early.
      private boolean mRequestingUserInfo;

      @Override public void onSuccess(Response<LoginResult> response) {
        super.onSuccess(response);
        if (response.body().getResult() == 0) {
          mRequestingUserInfo = true;
          requestUserInfo(context, response.body().getUserId());
        } else {
          if (mView != null) {
            mView.showMessage(response.body().getMsg());
          }
        }
      }

      @Override public void onFailure(Response<LoginResult> response) {
        super.onFailure(response);
        if (mView != null) {
          // Unlike the other failure handlers, this shows the HTTP status message from the
          // response rather than a string resource.
          mView.showMessage(response.message());
        }
      }

      @Override public void netUnavailable() {
        super.netUnavailable();
        if (mView != null) {
          mView.showMessage(context.getString(R.string.net_error));
        }
      }

      @Override public void onFinish(Call<LoginResult> call) {
        super.onFinish(call);
        // requestUserInfo enables the UI when it ends.
        if (mView != null && !mRequestingUserInfo) {
          mView.enableUi();
        }
      }
    });
    addCall(call);
  }

  /**
   * Last stage of the chain; its onFinish enables the UI whether the profile request succeeded or
   * not.
   */
  private void requestUserInfo(final Context context, final String userId) {
    Call<UserResult> call = mUserRepository.requestUserInfo(userId);
    call.enqueue(new SimpleCallback<UserResult>(context, getCallManager()) {
      @Override public void onSuccess(Response<UserResult> response) {
        super.onSuccess(response);
        if (response.body().getResult() == 0) {
          UserResult userResult = response.body();
          // The login id is written onto the profile before saving, so the saved user and the push
          // alias below both carry it.
          userResult.setUserId(userId);
          mUserRepository.saveLoginUser(context, userResult);

          // Bugly crash reports are tagged with the user's mobile number.
          CrashReport.setUserId(context, response.body().getMobile());
          // 设置推送别名
          if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
          }
          JPushInterface.setAlias(context.getApplicationContext(),
              response.body().getUserId(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                  Logger.d("设置别名完成");
                }
              });

          if (mView != null) {
            // The home screen opens only after the user is saved and push is set up, and only if
            // the view is still attached.
            mView.startHomeActivity();
          }
        } else {
          if (mView != null) {
            mView.showMessage(response.body().getMsg());
          }
        }
      }

      @Override public void onFailure(Response<UserResult> response) {
        super.onFailure(response);
        if (mView != null) {
          mView.showMessage(context.getString(R.string.login_failed));
        }
      }

      @Override public void netUnavailable() {
        super.netUnavailable();
        if (mView != null) {
          mView.showMessage(context.getString(R.string.net_error));
        }
      }

      // Always calls enableUi when attached, closing the chain that register and login left open.
      @Override public void onFinish(Call<UserResult> call) {
        super.onFinish(call);
        if (mView != null) {
          mView.enableUi();
        }
      }
    });
    addCall(call);
  }
}
