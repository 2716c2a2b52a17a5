/*
 * Turns TripModule.provideTripPresenter into a Dagger Factory. The module and the two repository
 * providers are fixed at construction. Each get() resolves a UserRepository and a DataRepository,
 * passes them to the module, and rejects a null result. The presenter gets the module's trip view,
 * which is set only when the ITripView constructor was used.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.TripContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripModule_ProvideTripPresenterFactory implements Factory<TripContract.ITripPresenter> {
  private final TripModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public TripModule_ProvideTripPresenterFactory(
      TripModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // The asserts take effect only with assertions enabled; a null slipping past them fails in
    // get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TripContract.ITripPresenter get() {
    // Both providers are queried on every call and a new TripPresenter is built each time; a null
    // from the module throws with this message.
    return Preconditions.checkNotNull(
        module.provideTripPresenter(userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments follow the constructor order: module, user provider, data provider.
   */
  public static Factory<TripContract.ITripPresenter> create(
      TripModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new TripModule_ProvideTripPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
