/*
 * Declares the base presenter contract that lets a presenter read and save the LoginUser through a
 * Context.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.model.LoginUser;
import app.presenter.IPresenter;
import app.view.IView;

public class UserContract {

    public interface IUserPresenter<T extends IView> extends IPresenter<T> {

        LoginUser getLoginUser(Context context);

        void saveLoginUser(Context context, LoginUser result);

    }

}
