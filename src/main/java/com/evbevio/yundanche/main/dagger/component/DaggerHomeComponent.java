/*
 * Builds the object graph for the home map screen: the builder takes a HomeModule and an
 * ApplicationComponent, and the constructor wires the providers once. Retrofit from the
 * application component feeds the main API service and the user center service, and each is
 * wrapped in a repository. Both repositories feed the home presenter, which is injected into
 * HomeActivity.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.main.contract.HomeContract;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideApiServiceFactory;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideDataRepositoryFactory;
import com.evbevio.yundanche.main.dagger.module.HomeModule;
import com.evbevio.yundanche.main.dagger.module.HomeModule_ProvideHomePresenterFactory;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.main.view.HomeActivity_MembersInjector;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<HomeContract.IHomePresenter> provideHomePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Private, and reached only through build(), which has already rejected a missing module or
   * application component.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Keeps the application component it captured at construction and asks it for Retrofit on
    // every get(). It fails with a NullPointerException if the component returns null.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Here the data chain is wired before the user chain. Either order works because the two
    // chains share only the Retrofit provider, which is already set.
    this.provideApiServiceProvider =
        BaseModule_ProvideApiServiceFactory.create(builder.homeModule, getRetrofitProvider);

    this.provideDataRepositoryProvider =
        BaseModule_ProvideDataRepositoryFactory.create(
            builder.homeModule, provideApiServiceProvider);

    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.homeModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.homeModule, provideUCenterServiceProvider);

    // The home presenter takes the data repository first and the user repository second, the
    // reverse of the argument order the help presenters use.
    this.provideHomePresenterProvider =
        HomeModule_ProvideHomePresenterFactory.create(
            builder.homeModule, provideDataRepositoryProvider, provideUserRepositoryProvider);

    // The injector stores the presenter provider, so each call to inject asks it for a presenter
    // at that time.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(provideHomePresenterProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, with the module checked before
     * the application component.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Null is rejected at once with a NullPointerException instead of being left for build().
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
