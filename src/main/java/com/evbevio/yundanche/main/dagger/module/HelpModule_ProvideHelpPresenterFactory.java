/*
 * Exposes HelpModule.provideHelpPresenter through Dagger's Factory interface. A single get()
 * resolves the user and data repositories from their providers, then asks the module for a
 * presenter bound to the module's help view. A null result is turned into NullPointerException.
 * Every call repeats the whole chain, so a fresh presenter comes back each time.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.HelpContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpPresenterFactory
    implements Factory<HelpContract.IHelpPresenter> {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public HelpModule_ProvideHelpPresenterFactory(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // The asserts document the non-null contract but are skipped unless assertions are enabled at
    // runtime.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public HelpContract.IHelpPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(
            userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point used when the component is wired; the arguments are captured unchanged.
   */
  public static Factory<HelpContract.IHelpPresenter> create(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
