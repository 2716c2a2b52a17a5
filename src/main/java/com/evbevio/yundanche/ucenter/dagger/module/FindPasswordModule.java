/*
 * Dagger module that pairs the password recovery view given at construction with the inherited
 * UserRepository to build a FindPasswordPresenter.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.FindPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class FindPasswordModule extends UserModule {
    private FindPasswordContract.IFindPasswordView mFindPasswordView;

    public FindPasswordModule(FindPasswordContract.IFindPasswordView findPasswordView) {
        mFindPasswordView = findPasswordView;
    }

    @Provides
    FindPasswordContract.IFindPasswordPresenter provideLoginPresenter(UserRepository userRepository) {
        // Each call builds a new presenter around the same stored view.
        return new FindPasswordPresenter(mFindPasswordView, userRepository);
    }
}
