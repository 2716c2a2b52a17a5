/*
 * Adapts UserModule's repository method to a Provider. get() takes an API service from the
 * injected provider, passes it to provideUserRepository and returns the result, and it throws if
 * the module returns null. create() is the static way to build one.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a UserRepository over a fresh UCenterApiService on each get().
 */
public final class UserModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final UserModule module;

  private final Provider<UCenterApiService> apiServiceProvider;

  public UserModule_ProvideUserRepositoryFactory(
      UserModule module, Provider<UCenterApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is cached, so every get() call leads to a new call into the module.
    return Preconditions.checkNotNull(
        module.provideUserRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      UserModule module, Provider<UCenterApiService> apiServiceProvider) {
    return new UserModule_ProvideUserRepositoryFactory(module, apiServiceProvider);
  }
}
