/*
 * Assembles the profile graph: Retrofit from ApplicationComponent feeds UCenterApiService, then
 * UserRepository, then the user-info presenter, which a members injector places into
 * BaseUserInfoActivity. Use builder(), set userInfoModule and applicationComponent, then call
 * build().
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.ucenter.contract.UserInfoContract;
import com.evbevio.yundanche.ucenter.dagger.module.UserInfoModule;
import com.evbevio.yundanche.ucenter.dagger.module.UserInfoModule_ProvideUserInfoPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.BaseUserInfoActivity;
import com.evbevio.yundanche.ucenter.view.BaseUserInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserInfoComponent implements UserInfoComponent {
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UCenterApiService> provideUCenterServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * Holds the IUserInfoPresenter handed to BaseUserInfoActivity.
     */
    private Provider<UserInfoContract.IUserInfoPresenter> provideUserInfoPresenterProvider;

    private MembersInjector<BaseUserInfoActivity> baseUserInfoActivityMembersInjector;

    private DaggerUserInfoComponent(Builder builder) {
        // Checked only with assertions on; build() has already rejected missing inputs.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order, since each create call captures fields assigned
     * before it.
     */
    private void initialize(final Builder builder) {

        // Asks the captured application component for Retrofit on every get; a null result throws
        // NullPointerException with the message below.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };

        // userInfoModule is the module argument to both UserModule factories, so it also backs the
        // user service and repository bindings.
        this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(builder.userInfoModule, getRetrofitProvider);

        this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(
            builder.userInfoModule, provideUCenterServiceProvider);

        // The presenter depends only on the user repository provider.
        this.provideUserInfoPresenterProvider = UserInfoModule_ProvideUserInfoPresenterFactory.create(
            builder.userInfoModule, provideUserRepositoryProvider);

        this.baseUserInfoActivityMembersInjector = BaseUserInfoActivity_MembersInjector.create(provideUserInfoPresenterProvider);
    }

    @Override
    public void inject(BaseUserInfoActivity activity) {
        baseUserInfoActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks userInfoModule before applicationComponent; either one missing throws
         * IllegalStateException, for example "…UserInfoModule must be set" when only the
         * application component was given.
         */
        public UserInfoComponent build() {
            if (userInfoModule == null) {
                throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            // Rejects null immediately with NullPointerException; a second call overwrites the
            // first module.
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
