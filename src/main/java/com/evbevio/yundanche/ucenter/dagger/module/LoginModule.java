/*
 * Dagger module that builds a LoginPresenter from the inherited UserRepository and the login view
 * supplied to its constructor.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.LoginContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.LoginPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule extends UserModule {
    private LoginContract.ILoginView mLoginView;

    public LoginModule(LoginContract.ILoginView loginView) {
        mLoginView = loginView;
    }

    @Provides
    LoginContract.ILoginPresenter provideLoginPresenter(UserRepository userRepository) {
        // Repository comes first here, view second; each call makes a new presenter.
        return new LoginPresenter(userRepository, mLoginView);
    }
}
