/*
 * Fills the fragment's two injected fields from providers. The constructor keeps a presenter
 * provider and an adapter provider. injectMembers rejects a null fragment with
 * NullPointerException, then sets mAccountPresenter and mAdapter from a get() on each provider.
 * The static inject methods each set one field from a given provider and skip the null check.
 */
package com.evbevio.yundanche.ucenter.view.fragment;

import com.evbevio.yundanche.ucenter.adapter.ChargeDetailAdapter;
import com.evbevio.yundanche.ucenter.contract.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeFragment_MembersInjector implements MembersInjector<ChargeFragment> {
  private final Provider<AccountContract.IChargeDetailPresenter> mAccountPresenterProvider;
  private final Provider<ChargeDetailAdapter> mAdapterProvider;

  public ChargeFragment_MembersInjector(Provider<AccountContract.IChargeDetailPresenter> mAccountPresenterProvider, Provider<ChargeDetailAdapter> mAdapterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // and fails later, at get().
    assert mAccountPresenterProvider != null;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ChargeFragment> create(Provider<AccountContract.IChargeDetailPresenter> mAccountPresenterProvider, Provider<ChargeDetailAdapter> mAdapterProvider) {
    return new ChargeFragment_MembersInjector(mAccountPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ChargeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccountPresenter = mAccountPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAccountPresenter(ChargeFragment instance, Provider<AccountContract.IChargeDetailPresenter> mAccountPresenterProvider) {
    instance.mAccountPresenter = mAccountPresenterProvider.get();
  }

  public static void injectMAdapter(ChargeFragment instance, Provider<ChargeDetailAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
