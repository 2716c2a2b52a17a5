/*
 * Presenter for a user-profile screen that talks to the server through UserRepository. Each public
 * method reads the cached LoginUser, enqueues a Retrofit call wrapped in a SimpleCallback, and on
 * a zero result code writes the sent or returned values back into that cached user and saves it
 * before notifying the view. Every view callback is guarded by a null check on mView.
 * alterPassword chains into the private login, which chains into requestUserInfo, so a password
 * change ends with the stored profile refreshed. requestMobileCode fills a field that alterMobile
 * needs, so a code must be requested before the mobile number can be changed.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;
import android.net.Uri;

import app.impl.SimpleCallback;
import app.model.BaseResult;
import app.model.LoginUser;

import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.UserInfoContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.CertificationInfoResult;
import com.evbevio.yundanche.ucenter.model.ImageResult;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.MobileCodeResult;
import com.evbevio.yundanche.ucenter.model.UserResult;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoPresenter extends BaseUserPresenter<UserInfoContract.IUserInfoView> implements UserInfoContract.IUserInfoPresenter
{
    /**
     * The repository and view go to the base class; mUserRepository and mView, used throughout,
     * are not declared here and so come from it.
     */
    public UserInfoPresenter(UserRepository userRepository, UserInfoContract.IUserInfoView iUserInfoView)
    {
        super(userRepository, iUserInfoView);
    }

    @Override
    public void uploadUserInfo(final Context context, final String nickName, final int sex)
    {
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        // A sex of -1 means keep the current value, so with sex -1 and a stored sex of 1, newSex
        // is 1 and 1 is sent; any other value is sent as given.
        final int newSex = sex == -1 ? loginUser.getSex() : sex;
        Call<BaseResult> call = mUserRepository.uploadUserInfo(loginUser.getUserId(), nickName, newSex);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<BaseResult> response)
            {
                super.onSuccess(response);
                // A nonzero result is the server refusing the update; the cached user is left
                // untouched and the server's own message goes to the view.
                if (response.body().getResult() != 0)
                {
                    if (mView != null)
                    {
                        mView.uploadUserInfoFailure(response.body().getMsg());
                    }
                }
                else
                {
                    // The local copy changes only after the server accepts, and it uses the same
                    // newSex that was sent, so the saved profile matches what the server stored.
                    loginUser.setNickName(nickName);
                    loginUser.setSex(newSex);
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null)
                    {
                        mView.uploadUserInfoSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response)
            {
                if (mView != null)
                {
                    // This path shows the HTTP reason phrase from the response instead of a server
                    // body message.
                    mView.uploadUserInfoFailure(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                if (mView != null)
                {
                    mView.uploadUserInfoFailure(context.getString(R.string.net_error));
                }
            }

            // The view hears uploadUserInfoFinish from onFinish, apart from the success or failure
            // message, so end-of-request screen work belongs in that hook.
            @Override
            public void onFinish(Call<BaseResult> call)
            {
                if (mView != null)
                {
                    mView.uploadUserInfoFinish();
                }
            }
        });
        // Every method here hands its enqueued call to addCall, with the same call manager given
        // to its SimpleCallback.
        addCall(call);
    }

    @Override
    public void clearLogin(Context context)
    {
        // Clearing the stored login is paired with stopping the JPush service, so this device
        // stops receiving pushes after logout.
        mUserRepository.clearLogin(context);
        JPushInterface.stopPush(context);
    }

    @Override
    public void alterPassword(final Context context, String oldPwd, final String newPwd)
    {
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        // newPwd is final because the success path reuses it to log in again, along with the
        // cached user whose mobile is the login name.
        Call<BaseResult> call = mUserRepository.alertPassword(loginUser.getUserId(), oldPwd, newPwd);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<BaseResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    // After the server accepts the new password, the app logs in again with the
                    // cached mobile and the new password. alertPasswordFinish fires when this call
                    // ends, which can be before the chained login and profile refresh have
                    // finished, since those are enqueued separately.
                    login(context, loginUser.getMobile(), newPwd);
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response)
            {
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call)
            {
                if (mView != null)
                {
                    mView.alertPasswordFinish();
                }
            }
        });
        addCall(call);
    }

    /**
     * Second step of the password-change chain: a zero result moves on to requestUserInfo, and any
     * other result only shows the server's message.
     */
    private void login(final Context context, String mobile, String password)
    {
        Call<LoginResult> call = mUserRepository.login(mobile, password);
        call.enqueue(new SimpleCallback<LoginResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<LoginResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    // The user id given is the one returned by the login response.
                    requestUserInfo(context, response.body().getUserId());
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<LoginResult> response)
            {
                super.onFailure(response);
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                super.netUnavailable();
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    @Override
    public void requestUserInfo(final Context context, String userId)
    {
        // The cached user comes from getLoginUser here, and the request is keyed on that cached
        // user's id.
        final LoginUser loginUser = getLoginUser(context);
        Call<UserResult> call = mUserRepository.requestUserInfo(loginUser.getUserId());
        call.enqueue(new SimpleCallback<UserResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<UserResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    // Seven profile fields are copied from the response into the cached user;
                    // fields not listed, such as the user id and the id card image URIs, keep
                    // their old values before the user is saved.
                    UserResult newLoginUser = response.body();
                    loginUser.setCertSts(newLoginUser.getCertSts());
                    loginUser.setMobile(newLoginUser.getMobile());
                    loginUser.setNickName(newLoginUser.getNickName());
                    loginUser.setRealName(newLoginUser.getRealName());
                    loginUser.setHeadImg(newLoginUser.getHeadImg());
                    loginUser.setIdCard(newLoginUser.getIdCard());
                    loginUser.setSex(newLoginUser.getSex());
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null)
                    {
                        // updateUserInfo is the view's cue to redraw from the newly saved user.
                        mView.updateUserInfo();
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<UserResult> response)
            {
                super.onFailure(response);
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                super.netUnavailable();
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    @Override
    public void uploadAvatar(final Context context, final File file)
    {
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        Call<ImageResult> call = mUserRepository.uploadAvatar(loginUser.getUserId(), file);
        call.enqueue(new SimpleCallback<ImageResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<ImageResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    // The stored head image becomes the local file's URI instead of anything from
                    // the ImageResult body, whose result code is the only part read, so the avatar
                    // can be shown from disk right away.
                    String newUrl = Uri.fromFile(file).toString();
                    loginUser.setHeadImg(newUrl);
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null)
                    {
                        mView.uploadAvatarSuccess(newUrl);
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ImageResult> response)
            {
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFinish(Call<ImageResult> call)
            {
                if (mView != null)
                {
                    // The uploaded file is passed back to the view when the call ends.
                    mView.uploadAvatarFinish(file);
                }
            }
        });
        addCall(call);
    }

    @Override
    public void uploadIdCardImage(final Context context, final int type, final String realName, final String idCard, final File file)
    {
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        // The type picks the endpoint: the front call is built first and replaced only when type
        // is 2, so type 1 or any other value goes to the front endpoint.
        Call<BaseResult> call = mUserRepository.uploadFrontImage(loginUser.getUserId(), realName, idCard, file);
        if (type == 2)
        {
            call = mUserRepository.uploadBackImage(loginUser.getUserId(), realName, idCard, file);
        }
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<BaseResult> response)
            {
                super.onSuccess(response);
                // On success the real name and id card number are saved with the image URI. For
                // type 1 the URI is stored as the front image; any other type stores it as the
                // back image and sets cert status 2. Type 3, for example, uses the front endpoint
                // but is saved as the back.
                if (response.body().getResult() == 0)
                {
                    loginUser.setRealName(realName);
                    loginUser.setIdCard(idCard);
                    Uri uri = Uri.fromFile(file);
                    if (type == 1)
                    {
                        loginUser.setFrontImage(uri.toString());
                    }
                    else
                    {
                        loginUser.setBackImage(uri.toString());
                        loginUser.setCertSts(2);
                    }
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null)
                    {
                        mView.uploadIdCardSuccess(type);
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        // Failures here use uploadIdCardFailure rather than showMessage, so the
                        // view handles id card errors through its own callback.
                        mView.uploadIdCardFailure(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response)
            {
                if (mView != null)
                {
                    mView.uploadIdCardFailure(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                if (mView != null)
                {
                    mView.uploadIdCardFailure(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    @Override
    public void requestCertification(final Context context)
    {
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        Call<CertificationInfoResult> call = mUserRepository.requestCertification(loginUser.getUserId());
        call.enqueue(new SimpleCallback<CertificationInfoResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<CertificationInfoResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    // The certification result is merged into the cached user by
                    // LoginUser.updateCertification and then saved before the view is asked to
                    // refresh.
                    loginUser.updateCertification(response.body());
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null)
                    {
                        mView.updateCertificationInfo();
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<CertificationInfoResult> response)
            {
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable()
            {
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    /**
     * Holds the last accepted mobile-code response; it stays null until requestMobileCode
     * succeeds, and alterMobile refuses to run while it is null.
     */
    private MobileCodeResult mMobileCodeResult;

    @Override
    public void requestMobileCode(final Context context, String mobile)
    {
        Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile);
        call.enqueue(new SimpleCallback<MobileCodeResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<MobileCodeResult> response)
            {
                super.onSuccess(response);
                if (response.body().getResult() == 0)
                {
                    if (mView != null)
                    {
                        // The response is kept only if a view is still attached, so a reply
                        // arriving after the view is gone leaves the previous value, or null, in
                        // place.
                        mMobileCodeResult = response.body();
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<MobileCodeResult> response)
            {
                super.onFailure(response);
                if (mView != null)
                {
                    // This failure shows a fixed code-request error string rather than the HTTP
                    // reason phrase used elsewhere.
                    mView.showMessage(context.getString(R.string.get_mobile_code_failed));
                }
            }

            @Override
            public void netUnavailable()
            {
                super.netUnavailable();
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    @Override
    public void alterMobile(final Context context, final String mobile, String code, final String password)
    {
        // Without a stored code response no request is made. The view gets the error and has its
        // loading dialog hidden here, because no callback will run to hide it.
        if (mMobileCodeResult == null)
        {
            if (mView != null)
            {
                mView.showMessage(context.getString(R.string.mobile_code_error));
                mView.hideLoadingDialog();
            }
            return;
        }
        final LoginUser loginUser = getLoginUser(context);
        // The number from the earlier code response is sent with the user-entered code and
        // password, tying this change to that code request.
        Call<BaseResult> call = mUserRepository.requestAlterMobile(loginUser.getUserId(), mobile, mMobileCodeResult.getNo(), code, password);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager())
        {
            @Override
            public void onSuccess(Response<BaseResult> response)
            {
                super.onSuccess(response);
                if (mView != null)
                {
                    // All handling sits inside the view check, so if the view is gone even an
                    // accepted change is not saved locally. When the view is there, the server's
                    // message is shown after both success and refusal.
                    if (response.body().getResult() == 0)
                    {
                        // The new mobile is saved locally, so later logins such as the
                        // password-change re-login use it.
                        loginUser.setMobile(mobile);
                        mUserRepository.saveLoginUser(context, loginUser);
                        mView.alterMobileSuccess();
                    }
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response)
            {
                super.onFailure(response);
                if (mView != null)
                {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call)
            {
                super.onFinish(call);
                if (mView != null)
                {
                    // The loading dialog is hidden when the call ends, as the early return above
                    // also does when no call is made.
                    mView.hideLoadingDialog();
                }
            }

            @Override
            public void netUnavailable()
            {
                super.netUnavailable();
                if (mView != null)
                {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

}
