/*
 * Dagger factory that wraps a freshly obtained AccountApiService in a new AccountRepository on
 * each get(), via AccountModule.provideAccountRepository.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.data.AccountApiService;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final AccountModule module;

  private final Provider<AccountApiService> apiServiceProvider;

  public AccountModule_ProvideAccountRepositoryFactory(
      AccountModule module, Provider<AccountApiService> apiServiceProvider) {
    // Guards hold only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountRepository get() {
    // Asking apiServiceProvider on every call means each repository may trigger another
    // retrofit.create, depending on how that provider is scoped; a null repository makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAccountRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountRepository> create(
      AccountModule module, Provider<AccountApiService> apiServiceProvider) {
    return new AccountModule_ProvideAccountRepositoryFactory(module, apiServiceProvider);
  }
}
