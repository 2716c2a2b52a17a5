/*
 * Adapts BaseModule.provideDataRepository to Dagger's Factory interface. get() first pulls an
 * ApiService from the upstream provider, then has the module wrap it and rejects a null result.
 * Nothing is cached, so each get() asks the module for a new DataRepository. create() is the entry
 * point the component wiring uses.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final BaseModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BaseModule_ProvideDataRepositoryFactory(
      BaseModule module, Provider<ApiService> apiServiceProvider) {
    // Active only with Java assertions enabled; otherwise a null argument surfaces at the first
    // get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DataRepository get() {
    return Preconditions.checkNotNull(
        module.provideDataRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepository> create(
      BaseModule module, Provider<ApiService> apiServiceProvider) {
    return new BaseModule_ProvideDataRepositoryFactory(module, apiServiceProvider);
  }
}
