/*
 * Dagger factory that on each get() pulls a UserRepository from repositoryProvider and has
 * RegisterModule build a new registration presenter from it.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.RegisterContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterPresenterFactory implements Factory<RegisterContract.IRegisterPresenter> {
  private final RegisterModule module;

  private final Provider<UserRepository> repositoryProvider;

  public RegisterModule_ProvideRegisterPresenterFactory(
      RegisterModule module, Provider<UserRepository> repositoryProvider) {
    // Null guards active only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterContract.IRegisterPresenter get() {
    // Because the repository is obtained per call, whether presenters share one repository depends
    // on the provider's scoping; a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RegisterContract.IRegisterPresenter> create(
      RegisterModule module, Provider<UserRepository> repositoryProvider) {
    return new RegisterModule_ProvideRegisterPresenterFactory(module, repositoryProvider);
  }
}
