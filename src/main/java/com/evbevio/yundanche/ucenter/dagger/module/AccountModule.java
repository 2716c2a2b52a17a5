/*
 * Dagger module for the account screens: a Retrofit-built AccountApiService feeds an
 * AccountRepository, and that repository plus the UserRepository inherited from UserModule go into
 * whichever presenter the component asks for, paired with the view passed to the constructor.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.adapter.ChargeDetailAdapter;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.data.AccountApiService;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.presenter.AccountPresenter;
import com.evbevio.yundanche.ucenter.presenter.ChargeDetailPresenter;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class AccountModule extends UserModule {

    /**
     * Only one of these two view fields is set, depending on which constructor built the module;
     * the other stays null.
     */
    AccountContract.IAccountView mAccountView;
    AccountContract.IChargeDetailView mChargeDetailView;

    public AccountModule(AccountContract.IAccountView accountView) {
        this.mAccountView = accountView;
    }

    public AccountModule(AccountContract.IChargeDetailView chargeDetailView) {
        this.mChargeDetailView = chargeDetailView;
    }

    @Provides
    AccountApiService provideAccountApiService(Retrofit retrofit) {
        return retrofit.create(AccountApiService.class);
    }

    @Provides
    AccountRepository provideAccountRepository(AccountApiService apiService) {
        return new AccountRepository(apiService);
    }

    @Provides
    AccountContract.IAccountPresenter provideAccountPresenter(UserRepository userRepository, AccountRepository accountRepository) {
        // Uses mAccountView, which is null if the module was built with the charge detail
        // constructor.
        return new AccountPresenter(userRepository, accountRepository, mAccountView);
    }

    @Provides
    AccountContract.IChargeDetailPresenter provideAccountDetailPresenter(UserRepository userRepository, AccountRepository accountRepository) {
        // Uses mChargeDetailView, null unless the module was built with the charge detail
        // constructor.
        return new ChargeDetailPresenter(userRepository, accountRepository, mChargeDetailView);
    }

    @Provides
    ChargeDetailAdapter provideChargeDetailAdapter() {
        return new ChargeDetailAdapter();
    }
}
