/*
 * Dagger module that builds a UserInfoPresenter from the inherited UserRepository and the user
 * info view given to its constructor.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.UserInfoContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.UserInfoPresenter;

import dagger.Provides;

@dagger.Module
public class UserInfoModule extends UserModule {

    private UserInfoContract.IUserInfoView mView;

    public UserInfoModule(UserInfoContract.IUserInfoView view) {
        this.mView = view;
    }

    @Provides
    public UserInfoContract.IUserInfoPresenter provideUserInfoPresenter(UserRepository repository) {
        // Repository first, view second; a new presenter is made on every call.
        return new UserInfoPresenter(repository, mView);
    }
}
