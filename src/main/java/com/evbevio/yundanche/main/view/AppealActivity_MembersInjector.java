/*
 * Sets AppealActivity's injected presenter field from a Provider, for Dagger. injectMembers
 * rejects a null activity and then takes one presenter from the provider. The static
 * injectMAppealPresenter sets the same field from a given provider without the null check.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.AppealContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealActivity_MembersInjector implements MembersInjector<AppealActivity> {
  private final Provider<AppealContract.IAppealPresenter> mAppealPresenterProvider;

  public AppealActivity_MembersInjector(
      Provider<AppealContract.IAppealPresenter> mAppealPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mAppealPresenterProvider != null;
    this.mAppealPresenterProvider = mAppealPresenterProvider;
  }

  public static MembersInjector<AppealActivity> create(
      Provider<AppealContract.IAppealPresenter> mAppealPresenterProvider) {  
    return new AppealActivity_MembersInjector(mAppealPresenterProvider);
  }

  @Override
  public void injectMembers(AppealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, so whether activities share a presenter depends on
    // the provider's scope.
    instance.mAppealPresenter = mAppealPresenterProvider.get();
  }

  public static void injectMAppealPresenter(AppealActivity instance, Provider<AppealContract.IAppealPresenter> mAppealPresenterProvider) {
    instance.mAppealPresenter = mAppealPresenterProvider.get();
  }
}
