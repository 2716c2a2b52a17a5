/*
 * Dagger factory that needs only the module: each get() returns a new ChargeDetailAdapter from
 * AccountModule, so callers never share an adapter through it.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.adapter.ChargeDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideChargeDetailAdapterFactory implements Factory<ChargeDetailAdapter> {
  private final AccountModule module;

  public AccountModule_ProvideChargeDetailAdapterFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChargeDetailAdapter get() {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChargeDetailAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargeDetailAdapter> create(AccountModule module) {
    return new AccountModule_ProvideChargeDetailAdapterFactory(module);
  }
}
