/*
 * Keeps the current login user reachable from presenters: both methods pass the Context straight
 * to UserRepository, which does the loading and saving. Subclasses such as AccountPresenter read
 * the user id from getLoginUser before each request.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;

import app.impl.BasePresenter;
import app.model.LoginUser;
import app.view.IView;

import com.evbevio.yundanche.ucenter.contract.UserContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

/**
 * 只用来获取和保存当前登录用户
 */
public class BaseUserPresenter<T extends IView> extends BasePresenter<T> implements UserContract.IUserPresenter<T> {
    protected UserRepository mUserRepository;

    public BaseUserPresenter(UserRepository userRepository, T view) {
        super(view);
        mUserRepository = userRepository;
    }

    @Override
    public LoginUser getLoginUser(Context context) {
        return mUserRepository.getLoginUser(context);
    }

    @Override
    public void saveLoginUser(Context context, LoginUser user) {
        mUserRepository.saveLoginUser(context, user);
    }
}
