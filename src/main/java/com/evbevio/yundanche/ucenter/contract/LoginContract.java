/*
 * Declares the login contract: the presenter starts a login from phone and password, and the view
 * opens home or re-enables its UI.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.presenter.IPresenter;
import app.view.IView;

public class LoginContract {

    public interface ILoginView extends IView {

        void startHomeActivity();

        void enableUi();

    }


    public interface ILoginPresenter extends IPresenter<ILoginView> {

        void beginLogin(Context context, String phone, String password);

    }

}
