/*
 * Sets the presenter field of a FindPasswordActivity from a Provider, calling get() again on every
 * injection. The injector keeps the provider it was built with. injectMembers rejects a null
 * activity with NullPointerException. The static injectMFindPasswordPresenter sets the same field
 * for a given activity and provider without that check.
 */
package com.evbevio.yundanche.ucenter.view;

import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider;

  public FindPasswordActivity_MembersInjector(
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    // Java assertions are off unless enabled at runtime, so a null provider usually surfaces only
    // later, when get() is called.
    assert mFindPasswordPresenterProvider != null;
    this.mFindPasswordPresenterProvider = mFindPasswordPresenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    return new FindPasswordActivity_MembersInjector(mFindPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindPasswordPresenter = mFindPasswordPresenterProvider.get();
  }

  public static void injectMFindPasswordPresenter(
      FindPasswordActivity instance,
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    instance.mFindPasswordPresenter = mFindPasswordPresenterProvider.get();
  }
}
