/*
 * Dagger factory that, per get(), fetches a UserRepository and asks UserInfoModule for a new user
 * info presenter built around it and the module's view.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.UserInfoContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoPresenterFactory implements Factory<UserInfoContract.IUserInfoPresenter> {
  private final UserInfoModule module;

  private final Provider<UserRepository> repositoryProvider;

  public UserInfoModule_ProvideUserInfoPresenterFactory(
      UserInfoModule module, Provider<UserRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoContract.IUserInfoPresenter get() {
    // No result is cached here; a null from the module makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserInfoPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<UserInfoContract.IUserInfoPresenter> create(
      UserInfoModule module, Provider<UserRepository> repositoryProvider) {
    return new UserInfoModule_ProvideUserInfoPresenterFactory(module, repositoryProvider);
  }
}
