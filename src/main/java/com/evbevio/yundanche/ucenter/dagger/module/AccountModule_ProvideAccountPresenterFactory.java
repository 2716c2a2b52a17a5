/*
 * Dagger factory for the account presenter: get() fetches a UserRepository and an
 * AccountRepository from their providers, in that order, and hands both to AccountModule, which
 * builds a fresh AccountPresenter each call.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountPresenterFactory implements Factory<AccountContract.IAccountPresenter> {
  private final AccountModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountModule_ProvideAccountPresenterFactory(
      AccountModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Null checks here only run with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountContract.IAccountPresenter get() {
    // The presenter receives the module's mAccountView, null if the module was made with the
    // charge detail constructor; checkNotNull rejects only a null presenter, not a null view.
    return Preconditions.checkNotNull(
        module.provideAccountPresenter(userRepositoryProvider.get(), accountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<AccountContract.IAccountPresenter> create(
      AccountModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountModule_ProvideAccountPresenterFactory(module, userRepositoryProvider, accountRepositoryProvider);
  }
}
