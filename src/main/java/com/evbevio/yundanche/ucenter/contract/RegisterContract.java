/*
 * Declares the registration contract, a mobile-code request plus a register call, and a view that
 * opens home or re-enables its UI.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.presenter.IPresenter;
import app.view.IView;

public class RegisterContract {

    public interface IRegisterView extends IView {

        void startHomeActivity();

        void enableUi();

    }

    public interface IRegisterPresenter extends IPresenter<IRegisterView> {

        /**
         * Arguments run phone, password, code, unlike findPassword's phone, code, password order.
         */
        void register(Context context, String phone, String password,
            String code);

        void requestMobileCode(Context context, String phone);

    }

}
