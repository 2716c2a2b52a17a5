/*
 * Assembles the registration graph: Retrofit from ApplicationComponent feeds UCenterApiService,
 * then UserRepository, then the register presenter, which a members injector places into
 * RegisterActivity. Use builder(), set registerModule and applicationComponent, then call build().
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.ucenter.contract.RegisterContract;
import com.evbevio.yundanche.ucenter.dagger.module.RegisterModule;
import com.evbevio.yundanche.ucenter.dagger.module.RegisterModule_ProvideRegisterPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.RegisterActivity;
import com.evbevio.yundanche.ucenter.view.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterComponent implements RegisterComponent {
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UCenterApiService> provideUCenterServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * Holds the IRegisterPresenter that RegisterActivity receives.
     */
    private Provider<RegisterContract.IRegisterPresenter> provideRegisterPresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private DaggerRegisterComponent(Builder builder) {
        // Checked only with assertions on; build() has already rejected missing inputs.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call reads provider fields assigned above it, so the order Retrofit, service,
     * repository, presenter, injector must hold.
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

        // registerModule is the module argument to both UserModule factories, so it also backs the
        // user service and repository bindings.
        this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(builder.registerModule, getRetrofitProvider);

        this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(
            builder.registerModule, provideUCenterServiceProvider);

        // The presenter gets only the user repository; this graph has no account chain.
        this.provideRegisterPresenterProvider = RegisterModule_ProvideRegisterPresenterFactory.create(
            builder.registerModule, provideUserRepositoryProvider);

        this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(provideRegisterPresenterProvider);
    }

    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RegisterModule registerModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks registerModule before applicationComponent; either one missing throws
         * IllegalStateException, for example "…RegisterModule must be set" when only the
         * application component was given.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName()
                    + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        public Builder registerModule(RegisterModule registerModule) {
            // Rejects null immediately with NullPointerException; a second call overwrites the
            // first module.
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
