/*
 * Each get() asks retrofitProvider for a Retrofit and hands it to module.provideApiService, so
 * nothing is cached here. Whether callers share one ApiService depends on that provider and on any
 * scoping around this factory.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates an ApiService from Retrofit on each get().
 */
public final class BaseModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final BaseModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseModule_ProvideApiServiceFactory(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument shows up
    // later, as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // checkNotNull throws a NullPointerException with this message if provideApiService returns
    // null.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
