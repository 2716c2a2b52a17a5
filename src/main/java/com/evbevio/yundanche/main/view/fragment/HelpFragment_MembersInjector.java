/*
 * Sets HelpFragment's one injected field, the about presenter, from the provider given at
 * construction. injectMAboutPresenter does the same with a provider passed in per call. Each
 * injection calls get on its provider, so the instance received follows that provider's scope.
 */
package com.evbevio.yundanche.main.view.fragment;

import com.evbevio.yundanche.main.contract.AboutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider;

  public HelpFragment_MembersInjector(
      Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
    assert mAboutPresenterProvider != null;
    this.mAboutPresenterProvider = mAboutPresenterProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
      return new HelpFragment_MembersInjector(mAboutPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // A null fragment fails here with a descriptive NullPointerException before the provider is
    // asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }

  public static void injectMAboutPresenter(
      HelpFragment instance, Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }
}
