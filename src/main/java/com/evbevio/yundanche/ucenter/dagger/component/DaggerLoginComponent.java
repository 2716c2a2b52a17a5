/*
 * Builds LoginActivity's presenter from a chain of providers and writes it into the activity.
 * Builder collects a LoginModule and an ApplicationComponent, and build() stops unless both are
 * set. initialize() then links, in order, Retrofit from the application component, the UCenter API
 * service, the user repository, the login presenter and finally LoginActivity's members injector.
 * inject() hands the activity to that injector, which pulls on the whole chain.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.ucenter.contract.LoginContract;
import com.evbevio.yundanche.ucenter.dagger.module.LoginModule;
import com.evbevio.yundanche.ucenter.dagger.module.LoginModule_ProvideLoginPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.LoginActivity;
import com.evbevio.yundanche.ucenter.view.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Built by Dagger from LoginComponent; change the component or module and rebuild rather than
 * editing here.
 */
public final class DaggerLoginComponent implements LoginComponent {
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UCenterApiService> provideUCenterServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<LoginContract.ILoginPresenter> provideLoginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private DaggerLoginComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Adapts the application component into a provider: each get() calls getRetrofit() again
        // and throws a NullPointerException with this message if the result is null.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            // Copied from the builder when initialize runs, so later changes to the builder do not
            // reach this provider.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };

        // The same LoginModule instance is passed where the user factories expect a UserModule, so
        // it has to be one. None of these providers is wrapped in a caching provider here.
        this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(builder.loginModule, getRetrofitProvider);

        this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(
            builder.loginModule, provideUCenterServiceProvider);

        this.provideLoginPresenterProvider = LoginModule_ProvideLoginPresenterFactory.create(
            builder.loginModule, provideUserRepositoryProvider);

        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
        // The injector calls get() on the presenter provider once for this activity, which runs
        // the chain behind it.
        loginActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private LoginModule loginModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // Both checks run at build time, so a missing dependency fails here rather than at the
            // first injection; the setters below already reject null with a NullPointerException.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName()
                    + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
