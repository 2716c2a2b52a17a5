/*
 * Fills FeedbackFragment's two injected fields, the presenter and the adapter, from the providers
 * given at construction. injectMembers sets both fields in one call, and each static inject method
 * sets one field from a provider passed in per call. Every call asks its provider for a value, so
 * what the fragment receives follows that provider's scope.
 */
package com.evbevio.yundanche.main.view.fragment;

import com.evbevio.yundanche.main.adapter.FeedbackAdapter;
import com.evbevio.yundanche.main.contract.FeedbackContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider;

  private final Provider<FeedbackAdapter> mAdapterProvider;

  public FeedbackFragment_MembersInjector(
      Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider, 
      Provider<FeedbackAdapter> mAdapterProvider) {
    // assert runs only when the JVM has assertions enabled. Otherwise a null provider is accepted
    // here and fails only when get is called on it.
    assert mFeedbackPresenterProvider != null;
    this.mFeedbackPresenterProvider = mFeedbackPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider, 
      Provider<FeedbackAdapter> mAdapterProvider) {
      return new FeedbackFragment_MembersInjector(mFeedbackPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMFeedbackPresenter(
      FeedbackFragment instance, Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider) {
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }

  public static void injectMAdapter(
      FeedbackFragment instance, Provider<FeedbackAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
