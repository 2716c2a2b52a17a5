/*
 * Sets AboutActivity's presenter field from a Dagger Provider. Both injectMembers and the static
 * injectMAboutPresenter assign the field from provider.get() at the moment they are called.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.AboutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider;

  public AboutActivity_MembersInjector(
      Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert mAboutPresenterProvider != null;
    this.mAboutPresenterProvider = mAboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
    return new AboutActivity_MembersInjector(mAboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity is rejected with an exception; the static helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }

  public static void injectMAboutPresenter(
      AboutActivity instance, Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }
}
