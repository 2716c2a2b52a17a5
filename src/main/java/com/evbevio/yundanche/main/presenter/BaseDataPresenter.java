/*
 * Base presenter that adds a DataRepository to BaseUserPresenter, so subclasses reach both the
 * user store and the data store.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.model.IDataPresenter;
import app.model.LoginUser;
import app.view.IView;

import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.BaseUserPresenter;

public class BaseDataPresenter<T extends IView> extends BaseUserPresenter<T> implements IDataPresenter<T> {
    /**
     * Set once in the constructor; subclasses call it directly for app data requests.
     */
    protected DataRepository mDataRepository;

    /**
     * Delegates to the user repository; subclasses read the current user id from the result.
     */
    @Override
    public LoginUser getLoginUser(Context context) {
        return mUserRepository.getLoginUser(context);
    }

    public BaseDataPresenter(UserRepository userRepository, DataRepository dataRepository, T view) {
        super(userRepository, view);
        this.mDataRepository = dataRepository;
    }
}
