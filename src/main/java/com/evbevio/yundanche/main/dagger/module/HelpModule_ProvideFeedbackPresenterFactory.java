/*
 * Makes HelpModule.provideFeedbackPresenter available as a Factory. get() takes the user
 * repository first, then the data repository, and passes both to the module. The module adds its
 * stored feedback view, and a null presenter triggers NullPointerException with the message below.
 * Each call creates a new presenter, so holders of this factory must keep the instance they were
 * given if they need the same one later.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideFeedbackPresenterFactory
    implements Factory<FeedbackContract.IFeedbackPresenter> {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public HelpModule_ProvideFeedbackPresenterFactory(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // Checked only under Java assertions; the fields are final, so the module and providers stay
    // fixed for the factory's lifetime.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public FeedbackContract.IFeedbackPresenter get() {
    // The null check guards injection sites, which would otherwise receive a null presenter for a
    // binding that Dagger treats as non-null.
    return Preconditions.checkNotNull(
        module.provideFeedbackPresenter(
            userRepositoryProvider.get(), dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.IFeedbackPresenter> create(
      HelpModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new HelpModule_ProvideFeedbackPresenterFactory(
        module, userRepositoryProvider, dataRepositoryProvider);
  }
}
