/*
 * Fills the activity's presenter field from a Provider fixed at construction. injectMembers checks
 * the instance, then calls get() on the provider once per injection. The static helper does the
 * same assignment for one given instance and provider.
 */
package com.evbevio.yundanche.ucenter.view;

import com.evbevio.yundanche.ucenter.contract.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
        assert mRegisterPresenterProvider != null;
        this.mRegisterPresenterProvider =mRegisterPresenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
        return new RegisterActivity_MembersInjector(mRegisterPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // A null instance throws NullPointerException here instead of failing later on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mRegisterPresenter = mRegisterPresenterProvider.get();
        }
    }

    public static void injectMRegisterPresenter(RegisterActivity instance, Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
        instance.mRegisterPresenter = mRegisterPresenterProvider.get();
    }
}
