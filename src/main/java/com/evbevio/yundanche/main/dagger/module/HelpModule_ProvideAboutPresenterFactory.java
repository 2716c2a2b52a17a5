/*
 * Wraps HelpModule.provideAboutPresenter as a Dagger Factory. Each get() pulls one UserRepository
 * and one DataRepository from the stored providers, in that order, and hands them to the module. A
 * null presenter is rejected with NullPointerException. No result is cached, so every get() calls
 * the module again and asks both upstream providers anew.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideAboutPresenterFactory
    implements Factory<AboutContract.IAboutPresenter> {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public HelpModule_ProvideAboutPresenterFactory(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // These null checks are plain asserts and fire only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AboutContract.IAboutPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(
            userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring; it only stores its arguments and builds nothing until get() is
   * called.
   */
  public static Factory<AboutContract.IAboutPresenter> create(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new HelpModule_ProvideAboutPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
