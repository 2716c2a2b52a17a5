/*
 * Bridges HomeModule.provideHomePresenter to Dagger's Factory interface. The module and two
 * providers are fixed at construction. Each get() resolves a DataRepository, then a
 * UserRepository, passes them in that order, and refuses a null presenter. HomeModule creates a
 * new HomePresenter on each call, so every get() returns a fresh presenter tied to the module's
 * view.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.HomeContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomeContract.IHomePresenter> {
  private final HomeModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run with assertions enabled; without them a null is stored and surfaces
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeContract.IHomePresenter get() {
    // Providers are resolved in the module method's parameter order, data first and then user,
    // unlike the other presenter factories here, which take the user repository first.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(dataRepositoryProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.IHomePresenter> create(
      HomeModule module,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Callers must pass the data provider before the user provider, matching the constructor.
    return new HomeModule_ProvideHomePresenterFactory(module, dataRepositoryProvider, userRepositoryProvider);
  }
}
