/*
 * Fills FeeProblemActivity's injected presenter field from a Provider, for Dagger. The constructor
 * stores the provider, and create wraps the constructor. injectMembers rejects a null activity and
 * then takes one presenter from the provider. The static injectMProblemDescPresenter sets the
 * field from any provider without that null check.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.ProblemDescContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeProblemActivity_MembersInjector implements MembersInjector<FeeProblemActivity> {
  private final Provider<ProblemDescContract.IProblemDescPresenter> mProblemDescPresenterProvider;

  public FeeProblemActivity_MembersInjector(
      Provider<ProblemDescContract.IProblemDescPresenter> mProblemDescPresenterProvider) {  
    // This check is evaluated only when Java assertions are enabled.
    assert mProblemDescPresenterProvider != null;
    this.mProblemDescPresenterProvider = mProblemDescPresenterProvider;
  }

  public static MembersInjector<FeeProblemActivity> create(
      Provider<ProblemDescContract.IProblemDescPresenter> mProblemDescPresenterProvider) {  
    return new FeeProblemActivity_MembersInjector(mProblemDescPresenterProvider);
  }

  @Override
  public void injectMembers(FeeProblemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so sharing of presenters depends on the provider's scope.
    instance.mProblemDescPresenter = mProblemDescPresenterProvider.get();
  }

  public static void injectMProblemDescPresenter(FeeProblemActivity instance, Provider<ProblemDescContract.IProblemDescPresenter> mProblemDescPresenterProvider) {
    instance.mProblemDescPresenter = mProblemDescPresenterProvider.get();
  }
}
