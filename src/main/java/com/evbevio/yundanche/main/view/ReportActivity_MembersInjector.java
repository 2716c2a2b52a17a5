/*
 * Supplies ReportActivity with its presenter. It takes a Provider at construction and, on each
 * injectMembers call, writes a fresh value from that Provider into the activity's mReportPresenter
 * field.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.ReportContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportContract.IReportPresenter> mReportPresenterProvider;

  public ReportActivity_MembersInjector(
      Provider<ReportContract.IReportPresenter> mReportPresenterProvider) {
    assert mReportPresenterProvider != null;
    this.mReportPresenterProvider = mReportPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportContract.IReportPresenter> mReportPresenterProvider) {
    return new ReportActivity_MembersInjector(mReportPresenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null activity is rejected with an explicit exception before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mReportPresenter = mReportPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check on the instance.
   */
  public static void injectMReportPresenter(
      ReportActivity instance,
      Provider<ReportContract.IReportPresenter> mReportPresenterProvider) {
    instance.mReportPresenter = mReportPresenterProvider.get();
  }
}
