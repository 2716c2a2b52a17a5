/*
 * Dagger factory that produces the login presenter by fetching a UserRepository from its provider
 * and passing it to LoginModule.provideLoginPresenter on every get().
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.LoginContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginContract.ILoginPresenter> {
  private final LoginModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<UserRepository> userRepositoryProvider) {
    // Asserts check nulls only when Java assertions are enabled; otherwise a null provider fails
    // on first get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginContract.ILoginPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.ILoginPresenter> create(
      LoginModule module, Provider<UserRepository> userRepositoryProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, userRepositoryProvider);
  }
}
