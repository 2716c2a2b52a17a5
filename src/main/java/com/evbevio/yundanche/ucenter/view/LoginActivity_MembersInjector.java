/*
 * Writes a presenter from the held Provider into LoginActivity's mLoginPresenter field.
 * injectMembers refuses a null activity, while the static injectMLoginPresenter writes without
 * that check. Both call get() on the provider once for each activity.
 */
package com.evbevio.yundanche.ucenter.view;

import com.evbevio.yundanche.ucenter.contract.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's injected presenter from a provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException at the first injection.
        assert mLoginPresenterProvider != null;
        this.mLoginPresenterProvider = mLoginPresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
        return new LoginActivity_MembersInjector(mLoginPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mLoginPresenter = mLoginPresenterProvider.get();
        }
    }

    public static void injectMLoginPresenter(LoginActivity instance, Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
        instance.mLoginPresenter = mLoginPresenterProvider.get();
    }
}
