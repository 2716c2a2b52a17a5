/*
 * Fills MyTripActivity's injected presenter field from a Dagger Provider, calling the provider's
 * get on every injection rather than caching the value.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.TripContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTripActivity_MembersInjector implements MembersInjector<MyTripActivity> {
  private final Provider<TripContract.ITripPresenter> mTripPresenterProvider;

  public MyTripActivity_MembersInjector(Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    assert mTripPresenterProvider != null;
    this.mTripPresenterProvider = mTripPresenterProvider;
  }

  public static MembersInjector<MyTripActivity> create(
      Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    return new MyTripActivity_MembersInjector(mTripPresenterProvider);
  }

  @Override
  public void injectMembers(MyTripActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTripPresenter = mTripPresenterProvider.get();
  }

  /**
   * A static form that sets the field from any given provider, without the null check that
   * injectMembers makes.
   */
  public static void injectMTripPresenter(MyTripActivity instance,
      Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    instance.mTripPresenter = mTripPresenterProvider.get();
  }
}
