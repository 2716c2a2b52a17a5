/*
 * Dagger module that keeps the home view passed to its constructor and builds a HomePresenter from
 * the injected repositories plus that view.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.HomeContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.presenter.HomePresenter;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.Provides;

@dagger.Module
public class HomeModule extends BaseModule {


    /**
     * Set once in the constructor; every presenter this module provides is bound to this same
     * view.
     */
    private HomeContract.IHomeView mHomeView;

    public HomeModule(HomeContract.IHomeView HomeView) {
        mHomeView = HomeView;
    }


    @Provides
    HomeContract.IHomePresenter provideHomePresenter(DataRepository dataRepository, UserRepository userRepository) {
        // The presenter takes the user repository first, the reverse of this method's parameter
        // order.
        return new HomePresenter(userRepository, dataRepository, mHomeView);
    }


}
