/*
 * Implements TripComponent by building a chain of providers once, at construction, and reusing it
 * for every injection. Retrofit comes from the ApplicationComponent and feeds both the user-centre
 * service and the main ApiService. These feed UserRepository and DataRepository, and both
 * repositories feed the trip and trip-detail presenter factories. Each inject call hands its
 * activity to a members injector that holds the matching presenter provider. The Builder must
 * receive a TripModule and an ApplicationComponent before build() succeeds.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.main.contract.TripContract;
import com.evbevio.yundanche.main.contract.TripDetailContract;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideApiServiceFactory;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideDataRepositoryFactory;
import com.evbevio.yundanche.main.dagger.module.TripModule;
import com.evbevio.yundanche.main.dagger.module.TripModule_ProvideTripDetailPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.TripModule_ProvideTripPresenterFactory;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.evbevio.yundanche.main.view.MyTripActivity_MembersInjector;
import com.evbevio.yundanche.main.view.TripDetailActivity;
import com.evbevio.yundanche.main.view.TripDetailActivity_MembersInjector;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTripComponent implements TripComponent {
  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  private Provider<TripContract.ITripPresenter> provideTripPresenterProvider;

  private MembersInjector<MyTripActivity> myTripActivityMembersInjector;

  private Provider<TripDetailContract.ITripDetailPresenter> provideTripDetailPresenterProvider;

  private MembersInjector<TripDetailActivity> tripDetailActivityMembersInjector;

  /**
   * Brings the ApplicationComponent's Retrofit into this graph; the user-centre service provider
   * and the ApiService provider both read from it.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected missing dependencies; the
   * assert runs only when Java assertions are enabled.
   */
  private DaggerTripComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each field must be set before it is passed to a later
   * create call, or that factory would receive null in place of its upstream provider. The same
   * trip module object is passed where the user-centre and base modules are expected, so all their
   * provide methods run on that one instance.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Reads the dependency from the Builder once, when the component is initialized, and
          // keeps it for every later get().
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            // Calls the application component on every get(). A null Retrofit throws
            // NullPointerException with this message instead of flowing into the services built
            // from it.
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(builder.tripModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.tripModule, provideUCenterServiceProvider);

    this.provideApiServiceProvider =
        BaseModule_ProvideApiServiceFactory.create(builder.tripModule, getRetrofitProvider);

    this.provideDataRepositoryProvider =
        BaseModule_ProvideDataRepositoryFactory.create(builder.tripModule, provideApiServiceProvider);

    // Both presenter factories receive the same two repository providers, so trip and trip-detail
    // presenters draw on one repository chain.
    this.provideTripPresenterProvider =
        TripModule_ProvideTripPresenterFactory.create(
            builder.tripModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.myTripActivityMembersInjector =
        MyTripActivity_MembersInjector.create(provideTripPresenterProvider);

    this.provideTripDetailPresenterProvider =
        TripModule_ProvideTripDetailPresenterFactory.create(
            builder.tripModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.tripDetailActivityMembersInjector =
        TripDetailActivity_MembersInjector.create(provideTripDetailPresenterProvider);
  }

  @Override
  public void inject(MyTripActivity activity) {
    // Delegates to the members injector that was created with the trip presenter provider.
    myTripActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TripDetailActivity activity) {
    tripDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TripModule tripModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks in a fixed order and fails on the first gap. For example, calling build() with
     * neither dependency set throws IllegalStateException with
     * "com.evbevio.yundanche.main.dagger.module.TripModule must be set", and the missing
     * application component is not reported.
     */
    public TripComponent build() {
      if (tripModule == null) {
        throw new IllegalStateException(TripModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull, so build() sees null only when this setter was never
     * called; a second call replaces the earlier module.
     */
    public Builder tripModule(TripModule tripModule) {
      this.tripModule = Preconditions.checkNotNull(tripModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
