/*
 * Dagger factory that turns a Retrofit from its provider into an AccountApiService by delegating
 * to AccountModule on every get(), with no caching of its own.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.data.AccountApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountModule_ProvideAccountApiServiceFactory implements Factory<AccountApiService> {
  private final AccountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountModule_ProvideAccountApiServiceFactory(
      AccountModule module, Provider<Retrofit> retrofitProvider) {
    // Java asserts run only with assertions enabled, so a null argument otherwise passes here and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApiService get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAccountApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountApiService> create(
      AccountModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountModule_ProvideAccountApiServiceFactory(module, retrofitProvider);
  }
}
