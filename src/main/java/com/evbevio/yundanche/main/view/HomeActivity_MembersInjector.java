/*
 * Keeps a Provider and calls get() on it for each activity it injects, either through
 * injectMembers or the static injectMHomePresenter. Whether activities share one presenter
 * therefore depends on the provider.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeActivity's injected presenter from a provider.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.IHomePresenter> mHomePresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    return new HomeActivity_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectMHomePresenter(
      HomeActivity instance, Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    // Unlike injectMembers, this does no null check on instance, so a null activity fails with a
    // plain NullPointerException at the field write.
    instance.mHomePresenter = mHomePresenterProvider.get();
  }
}
