/*
 * Connects MessageModule.provideMessagePresenter to Dagger's Factory interface. The module, a
 * UserRepository provider and a DataRepository provider are captured at construction through the
 * constructor or create(). Each get() asks both providers for an instance and forwards them, user
 * repository first. It returns the new MessagePresenter, which MessageModule builds afresh per
 * call, bound to the module's view.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.MessageContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessagePresenterFactory implements Factory<MessageContract.IMessagePresenter> {
  private final MessageModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public MessageModule_ProvideMessagePresenterFactory(
      MessageModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // The checks are asserts, so they are active only when the JVM enables assertions; a null
    // otherwise fails later in get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MessageContract.IMessagePresenter get() {
    // Providers are queried on every call; a null return from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same argument order as the constructor: module, user provider, then data provider.
   */
  public static Factory<MessageContract.IMessagePresenter> create(
      MessageModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new MessageModule_ProvideMessagePresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
