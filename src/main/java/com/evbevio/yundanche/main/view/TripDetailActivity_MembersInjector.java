/*
 * Sets the activity's presenter field from a Dagger Provider. The constructor keeps the provider.
 * injectMembers rejects a null activity, then assigns the value of provider.get() to
 * mDetailPresenter. The static injectMDetailPresenter does the same assignment for a given
 * provider, but without the null check.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.TripDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailActivity_MembersInjector
    implements MembersInjector<TripDetailActivity> {
  private final Provider<TripDetailContract.ITripDetailPresenter> mDetailPresenterProvider;

  public TripDetailActivity_MembersInjector(
      Provider<TripDetailContract.ITripDetailPresenter> mDetailPresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get.
    assert mDetailPresenterProvider != null;
    this.mDetailPresenterProvider = mDetailPresenterProvider;
  }

  public static MembersInjector<TripDetailActivity> create(
      Provider<TripDetailContract.ITripDetailPresenter> mDetailPresenterProvider) {
    return new TripDetailActivity_MembersInjector(mDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TripDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDetailPresenter = mDetailPresenterProvider.get();
  }

  public static void injectMDetailPresenter(
      TripDetailActivity instance, Provider<TripDetailContract.ITripDetailPresenter> mDetailPresenterProvider) {
    instance.mDetailPresenter = mDetailPresenterProvider.get();
  }
}
