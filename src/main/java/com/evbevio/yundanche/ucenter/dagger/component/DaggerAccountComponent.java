/*
 * Wires the account screens' object graph with Dagger's runtime types. Retrofit comes from
 * ApplicationComponent and feeds two chains, UCenterApiService to UserRepository and
 * AccountApiService to AccountRepository; both repositories go into the account presenter and the
 * charge-detail presenter. Members injectors then fill BaseAccountActivity with the account
 * presenter and ChargeFragment with the detail presenter and a ChargeDetailAdapter. Callers go
 * through builder(), set both accountModule and applicationComponent, then call build().
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.ucenter.adapter.ChargeDetailAdapter;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule_ProvideAccountApiServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule_ProvideAccountDetailPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule_ProvideAccountPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule_ProvideAccountRepositoryFactory;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule_ProvideChargeDetailAdapterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.AccountApiService;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.BaseAccountActivity;
import com.evbevio.yundanche.ucenter.view.BaseAccountActivity_MembersInjector;
import com.evbevio.yundanche.ucenter.view.fragment.ChargeFragment;
import com.evbevio.yundanche.ucenter.view.fragment.ChargeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAccountComponent implements AccountComponent {
    /**
     * Gets Retrofit from ApplicationComponent; both service providers start from it.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UCenterApiService> provideUCenterServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<AccountApiService> provideAccountApiServiceProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    /**
     * None of these providers is wrapped in a caching provider in this class, so each get goes
     * back to its factory.
     */
    private Provider<AccountContract.IAccountPresenter> provideAccountPresenterProvider;

    private MembersInjector<BaseAccountActivity> baseAccountActivityMembersInjector;

    private Provider<AccountContract.IChargeDetailPresenter> provideAccountDetailPresenterProvider;

    private Provider<ChargeDetailAdapter> provideChargeDetailAdapterProvider;

    private MembersInjector<ChargeFragment> chargeFragmentMembersInjector;

    private DaggerAccountComponent(Builder builder) {
        // Runs only with assertions enabled; build() has already done the real null checks.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures provider fields already assigned, so a provider
     * created before its inputs would hold null.
     */
    private void initialize(final Builder builder) {

        // Captures the application component once and asks it for Retrofit on every get; a null
        // Retrofit throws NullPointerException with the message below.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };

        // The UserModule factories take accountModule as their module argument, so AccountModule
        // must be usable where those factories expect their module.
        this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(
            builder.accountModule, getRetrofitProvider);

        this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(
            builder.accountModule, provideUCenterServiceProvider);

        this.provideAccountApiServiceProvider = AccountModule_ProvideAccountApiServiceFactory.create(
            builder.accountModule, getRetrofitProvider);

        this.provideAccountRepositoryProvider = AccountModule_ProvideAccountRepositoryFactory.create(
            builder.accountModule, provideAccountApiServiceProvider);

        // Receives both repository providers, the user one and the account one.
        this.provideAccountPresenterProvider = AccountModule_ProvideAccountPresenterFactory.create(
            builder.accountModule, provideUserRepositoryProvider, provideAccountRepositoryProvider);

        this.baseAccountActivityMembersInjector = BaseAccountActivity_MembersInjector.create(provideAccountPresenterProvider);

        // Shares the account presenter's repository providers, so both presenters draw on the same
        // chains.
        this.provideAccountDetailPresenterProvider = AccountModule_ProvideAccountDetailPresenterFactory.create(
            builder.accountModule, provideUserRepositoryProvider, provideAccountRepositoryProvider);

        // The adapter depends only on the module.
        this.provideChargeDetailAdapterProvider = AccountModule_ProvideChargeDetailAdapterFactory.create(builder.accountModule);

        // The fragment gets the detail presenter and adapter providers, not the account presenter.
        this.chargeFragmentMembersInjector = ChargeFragment_MembersInjector.create(provideAccountDetailPresenterProvider, provideChargeDetailAdapterProvider);
    }

    @Override
    public void inject(BaseAccountActivity activity) {
        baseAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChargeFragment fragment) {
        chargeFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AccountModule accountModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() with no accountModule throws
         * IllegalStateException naming AccountModule's canonical class name; the application
         * component is checked only after the module passes.
         */
        public AccountComponent build() {
            if (accountModule == null) {
                throw new IllegalStateException(AccountModule.class.getCanonicalName()
                    + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerAccountComponent(this);
        }

        public Builder accountModule(AccountModule accountModule) {
            // A null argument fails here with NullPointerException, before build; a second call
            // replaces the earlier module.
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
