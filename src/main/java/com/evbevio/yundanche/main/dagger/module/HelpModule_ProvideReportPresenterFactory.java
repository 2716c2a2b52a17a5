/*
 * Adapts HelpModule's report-presenter method to Dagger's Factory interface. The module and two
 * repository providers are fixed when the factory is built through the constructor or create().
 * Each get() call then pulls a UserRepository and a DataRepository from those providers, passes
 * both to provideReportPresenter and rejects a null result.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.ReportContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideReportPresenterFactory implements Factory<ReportContract.IReportPresenter> {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public HelpModule_ProvideReportPresenterFactory(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and fails later, inside get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ReportContract.IReportPresenter get() {
    // The providers are asked again on every call, so whether repositories are shared depends on
    // how those providers are scoped. A null presenter throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideReportPresenter(userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments and order as the constructor; the result is typed
   * as the Factory interface.
   */
  public static Factory<ReportContract.IReportPresenter> create(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new HelpModule_ProvideReportPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
