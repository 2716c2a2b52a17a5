/*
 * Turns TripModule.provideTripDetailPresenter into a Dagger Factory. The module and providers for
 * UserRepository and DataRepository are stored once. Each get() resolves both repositories, calls
 * the module, and rejects a null result. The presenter gets the module's detail view, so the
 * module must have been built with the ITripDetailView constructor for that view to be set.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.TripDetailContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripModule_ProvideTripDetailPresenterFactory implements Factory<TripDetailContract.ITripDetailPresenter> {
  private final TripModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public TripModule_ProvideTripDetailPresenterFactory(
      TripModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // The asserts guard only when assertions are enabled; otherwise a null argument is kept and
    // breaks in get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TripDetailContract.ITripDetailPresenter get() {
    // Each call fetches the repositories again and builds a new TripDetailPresenter; a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTripDetailPresenter(userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments follow the constructor order: module, user provider, data provider.
   */
  public static Factory<TripDetailContract.ITripDetailPresenter> create(
      TripModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new TripModule_ProvideTripDetailPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
