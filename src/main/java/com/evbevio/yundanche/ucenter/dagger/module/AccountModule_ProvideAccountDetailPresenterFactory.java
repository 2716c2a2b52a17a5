/*
 * Dagger factory for the charge detail presenter: each get() pulls a UserRepository and an
 * AccountRepository from their providers and passes them to
 * AccountModule.provideAccountDetailPresenter, so a new presenter is built per call unless this
 * factory is wrapped in a scoped provider.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountDetailPresenterFactory implements Factory<AccountContract.IChargeDetailPresenter> {
  private final AccountModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountModule_ProvideAccountDetailPresenterFactory(
      AccountModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountContract.IChargeDetailPresenter get() {
    // The module builds the presenter with its mChargeDetailView, which is null unless the module
    // came from the charge detail constructor; a null result fails checkNotNull.
    return Preconditions.checkNotNull(
        module.provideAccountDetailPresenter(userRepositoryProvider.get(), accountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.IChargeDetailPresenter> create(
      AccountModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountModule_ProvideAccountDetailPresenterFactory(module, userRepositoryProvider, accountRepositoryProvider);
  }
}
