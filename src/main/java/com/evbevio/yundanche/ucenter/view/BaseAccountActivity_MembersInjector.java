/*
 * Sets the presenter field on a BaseAccountActivity from a Provider. injectMembers rejects a null
 * target, while the static injectMAccountPresenter assigns without that check. Each call fetches a
 * fresh value from the Provider, so whether instances are shared depends on how the Provider is
 * scoped.
 */
package com.evbevio.yundanche.ucenter.view;

import com.evbevio.yundanche.ucenter.contract.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAccountActivity_MembersInjector implements MembersInjector<BaseAccountActivity> {
  private final Provider<AccountContract.IAccountPresenter> mAccountPresenterProvider;

  public BaseAccountActivity_MembersInjector(Provider<AccountContract.IAccountPresenter> mAccountPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert mAccountPresenterProvider != null;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<BaseAccountActivity> create(Provider<AccountContract.IAccountPresenter> mAccountPresenterProvider) {
      return new BaseAccountActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the protected field directly, which works because this class is in the same package
    // as the activity.
    instance.mAccountPresenter = mAccountPresenterProvider.get();
  }

  public static void injectMAccountPresenter(BaseAccountActivity instance, Provider<AccountContract.IAccountPresenter> mAccountPresenterProvider) {
    instance.mAccountPresenter = mAccountPresenterProvider.get();
  }
}
