/*
 * Sets ProblemDescActivity's mAboutPresenter from a Provider. Both injectMembers and the static
 * injectMAboutPresenter call provider.get() each time they run.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.AboutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemDescActivity_MembersInjector implements MembersInjector<ProblemDescActivity> {

    private final Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider;

    public ProblemDescActivity_MembersInjector(
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        // The assert only takes effect when assertions are enabled; otherwise a null provider is
        // stored and fails on the first get().
        assert mAboutPresenterProvider != null;
        this.mAboutPresenterProvider = mAboutPresenterProvider;
    }

    public static MembersInjector<ProblemDescActivity> create(
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        return new ProblemDescActivity_MembersInjector(mAboutPresenterProvider);
    }

    @Override
    public void injectMembers(ProblemDescActivity instance) {
        // A null instance is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAboutPresenter = mAboutPresenterProvider.get();
    }

    /**
     * Static form that sets only this field from a caller-given provider, without the
     * null-instance check.
     */
    public static void injectMAboutPresenter(
            ProblemDescActivity instance,
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        instance.mAboutPresenter = mAboutPresenterProvider.get();
    }
}
