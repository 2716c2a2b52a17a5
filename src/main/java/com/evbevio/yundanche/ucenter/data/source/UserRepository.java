/*
 * Wraps UCenterApiService for sign-up, login and profile calls, and keeps the logged-in user in
 * the private "sysSetting" preferences. Most request methods pass their arguments straight through
 * and return an unsent Retrofit Call. The three image uploads first read the file as Base64 and
 * send it as a data URI. saveLoginUser and getLoginUser store and read the user as Base64 text
 * under "loginUser". clearLogin empties the whole preferences file.
 */
package com.evbevio.yundanche.ucenter.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.model.BaseResult;
import app.model.LoginUser;
import app.util.Utils;

import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.model.CertificationInfoResult;
import com.evbevio.yundanche.ucenter.model.ImageResult;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.MobileCodeResult;
import com.evbevio.yundanche.ucenter.model.UserResult;
import com.google.gson.Gson;

import java.io.File;

import retrofit2.Call;

public class UserRepository {

    private UCenterApiService mApiService;

    /**
     * Leaves mApiService null, so an instance built this way can use only the preferences methods;
     * any request method would throw NullPointerException.
     */
    public UserRepository() {
    }

    public UserRepository(UCenterApiService apiService) {
        this.mApiService = apiService;
    }

    public Call<MobileCodeResult> requestMobileCode(String mobile) {
        return mApiService.requestMobileCode(mobile);
    }

    /**
     * Parameters arrive as (mobile, pwd, code, no) and are reordered to the service's (mobile,
     * code, pwd, no), so callers must follow this method's order.
     */
    public Call<BaseResult> register(String mobile, String pwd, String code, String no) {
        return mApiService.register(mobile, code, pwd, no);
    }

    public Call<LoginResult> login(String username, String pwd) {
        return mApiService.login(username, pwd);
    }

    public Call<UserResult> requestUserInfo(String uid) {
        return mApiService.requestUserInfo(uid);
    }

    public Call<LoginResult> findPassword(String mobile, String code, String no, String npwd) {
        return mApiService.findPassword(mobile, code, no, npwd);
    }

    public Call<BaseResult> uploadUserInfo(String uid, String nickname, int sex) {
        return mApiService.uploadUserInfo(uid, nickname, sex);
    }

    public Call<BaseResult> alertPassword(String uid, String opwd, String npwd) {
        return mApiService.alertPassword(uid, opwd, npwd);
    }

    public Call<ImageResult> uploadAvatar(String uid, File file) {
        String toBase64 = Utils.encodeFileToBase64(file);
        // The "data:image/jpg;base64," prefix is added whatever the file's real format, and the
        // whole encoded image is sent inline in the form body.
        return mApiService.uploadAvatar(uid, "data:image/jpg;base64," + toBase64);
    }

    public Call<BaseResult> uploadFrontImage(String uid, String realname, String idCard, File file) {
        String toBase64 = Utils.encodeFileToBase64(file);
        return mApiService.uploadFrontImage(uid, realname, idCard, "data:image/jpg;base64," + toBase64);
    }

    public Call<BaseResult> uploadBackImage(String uid, String realname, String idCard, File file) {
        String toBase64 = Utils.encodeFileToBase64(file);
        return mApiService.uploadBackImage(uid, realname, idCard, "data:image/jpg;base64," + toBase64);
    }

    public Call<CertificationInfoResult> requestCertification(String uid) {
        return mApiService.requestCertification(uid);
    }

    //        保存用户登录信息
    public void saveLoginUser(Context context, UserResult userResult) {
        try {
            SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            // Stores the text of userResult.toString() as UTF-8 bytes, Base64-encoded with
            // NO_PADDING. getLoginUser decodes with the same flag and parses the text as LoginUser
            // JSON, so both sides must change together. Any exception, such as a null userResult,
            // is printed and nothing is written.
            settings.edit().putString("loginUser",
                    Base64.encodeToString(userResult.toString().getBytes("UTF-8"), Base64.NO_PADDING)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    获取用户登录信息
    public LoginUser getLoginUser(Context context) {
        String json = null;
        try {
            SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            json = settings.getString("loginUser", null);
            if (json != null) {
                // A missing key skips this and returns null. Bad Base64, or text Gson cannot
                // parse, is printed and also ends with null.
                return new Gson().fromJson(new String(Base64.decode(json, Base64.NO_PADDING), "UTF-8"), LoginUser.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //    清除登录信息
    public void clearLogin(Context context) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        // clear removes every key in "sysSetting", not only loginUser, so the amounts cached there
        // by AccountRepository are lost as well.
        settings.edit().clear().commit();
    }

    public Call<BaseResult> requestAlterMobile(String uid, String mobile, String no, String code, String pwd) {
        return mApiService.requestAlterMobile(uid, mobile, no, code, pwd);
    }

}
