/*
 * Assembles the password-recovery graph: Retrofit from ApplicationComponent feeds
 * UCenterApiService, which feeds UserRepository, which feeds the find-password presenter; a
 * members injector hands that presenter to FindPasswordActivity. Use builder(), set
 * findPasswordModule and applicationComponent, then call build().
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;
import com.evbevio.yundanche.ucenter.dagger.module.FindPasswordModule;
import com.evbevio.yundanche.ucenter.dagger.module.FindPasswordModule_ProvideLoginPresenterFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.FindPasswordActivity;
import com.evbevio.yundanche.ucenter.view.FindPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFindPasswordComponent implements FindPasswordComponent {
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UCenterApiService> provideUCenterServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * Holds IFindPasswordPresenter instances from FindPasswordModule_ProvideLoginPresenterFactory.
     */
    private Provider<FindPasswordContract.IFindPasswordPresenter> provideLoginPresenterProvider;

    private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

    private DaggerFindPasswordComponent(Builder builder) {
        // Checked only with assertions on; build() has already rejected missing inputs.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order because each create call reads the fields set
     * before it.
     */
    private void initialize(final Builder builder) {

        // Fetches Retrofit from the captured application component on every get; a null result
        // throws NullPointerException instead of reaching the service factory.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
            }
        };

        // FindPasswordModule is passed to the UserModule factories, so it also acts as the module
        // for the user service and repository bindings.
        this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(
            builder.findPasswordModule, getRetrofitProvider);

        this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(
            builder.findPasswordModule, provideUCenterServiceProvider);

        this.provideLoginPresenterProvider = FindPasswordModule_ProvideLoginPresenterFactory.create(
            builder.findPasswordModule, provideUserRepositoryProvider);

        // The activity's injector needs only the presenter provider.
        this.findPasswordActivityMembersInjector = FindPasswordActivity_MembersInjector.create(provideLoginPresenterProvider);
    }

    @Override
    public void inject(FindPasswordActivity activity) {
        findPasswordActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FindPasswordModule findPasswordModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the application component; either one missing throws
         * IllegalStateException with that class's canonical name plus " must be set".
         */
        public FindPasswordComponent build() {
            if (findPasswordModule == null) {
                throw new IllegalStateException(FindPasswordModule.class.getCanonicalName()
                    + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerFindPasswordComponent(this);
        }

        public Builder findPasswordModule(FindPasswordModule findPasswordModule) {
            // Rejects null at once with NullPointerException; calling again replaces the earlier
            // module.
            this.findPasswordModule = Preconditions.checkNotNull(findPasswordModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
