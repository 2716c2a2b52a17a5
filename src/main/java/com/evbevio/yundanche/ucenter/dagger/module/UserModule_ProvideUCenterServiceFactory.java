/*
 * Dagger factory that obtains Retrofit from its provider and calls
 * UserModule.provideUCenterService on every get(), so a new service is created per call unless
 * this factory is wrapped in a scoped provider.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.data.UCenterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvideUCenterServiceFactory implements Factory<UCenterApiService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideUCenterServiceFactory(
      UserModule module, Provider<Retrofit> retrofitProvider) {
    // Asserts run only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UCenterApiService get() {
    // A null service from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUCenterService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCenterApiService> create(
      UserModule module, Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUCenterServiceFactory(module, retrofitProvider);
  }
}
