/*
 * Dagger module that wires the registration view stored at construction and the inherited
 * UserRepository into a new RegisterPresenter.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.RegisterContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.RegisterPresenter;

import dagger.Provides;

@dagger.Module
public class RegisterModule extends UserModule {

    private RegisterContract.IRegisterView mRegisterView;

    public RegisterModule(RegisterContract.IRegisterView view) {
        this.mRegisterView = view;
    }

    @Provides
    public RegisterContract.IRegisterPresenter provideRegisterPresenter(UserRepository repository) {
        // The view is passed first and the repository second; every call creates a separate
        // presenter.
        return new RegisterPresenter(mRegisterView, repository);
    }
}
