/*
 * Declares the password-recovery contract: the presenter requests a mobile code and resets the
 * password, and the view re-enables its UI or opens the home or login screen.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.presenter.IPresenter;
import app.view.IView;

public class FindPasswordContract {

    public interface IFindPasswordView extends IView {

        void startHomeActivity();

        void startLoginActivity(String telephone);

        void enableUi();

    }

    public interface IFindPasswordPresenter extends IPresenter<IFindPasswordView> {

        void findPassword(Context context, String phone, String code, String password);

        void requestMobileCode(Context context, String phone);
    }

}
