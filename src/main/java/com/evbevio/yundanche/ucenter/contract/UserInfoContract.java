/*
 * Declares the profile contract: the presenter loads user info and certification, uploads avatar
 * and ID-card images as Files, changes password, mobile, nickname and sex, and clears the login.
 * The view has separate success, failure and finish callbacks for several of these operations.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.view.IView;

import java.io.File;

public class UserInfoContract {

    /**
     * Unlike the generic account presenters, this one is bound to IUserInfoView.
     */
    public interface IUserInfoPresenter extends UserContract.IUserPresenter<IUserInfoView> {

        /**
         * The view's uploadIdCardSuccess takes an int of the same name, idCardImageType.
         */
        void uploadIdCardImage(Context context, int idCardImageType, String idCardName, String idCard,
            File file);

        void requestUserInfo(Context context, String userId);

        void uploadAvatar(Context context, File file);

        void alterPassword(Context context, String originPassword, String newPassword);

        void clearLogin(Context context);

        void requestCertification(Context context);

        void requestMobileCode(Context context, String mobile);

        /**
         * Takes the password along with the new mobile and its code.
         */
        void alterMobile(Context context, String mobile, String code, String password);

        void uploadUserInfo(Context context, String nickName, int sex);

    }

    public interface IUserInfoView extends IView {

        void updateUserInfo();

        void uploadUserInfoSuccess();

        void uploadUserInfoFailure(String message);

        void uploadUserInfoFinish();

        void updateCertificationInfo();

        void alertPasswordSuccess();

        /**
         * Receives a File, while uploadAvatarSuccess receives a String avatarUrl.
         */
        void uploadAvatarFinish(File file);

        void alertPasswordFinish();

        void alterMobileSuccess();

        void uploadAvatarSuccess(String avatarUrl);

        void uploadIdCardSuccess(int idCardImageType);

        void uploadIdCardFailure(String message);
    }

}
