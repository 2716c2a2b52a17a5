/*
 * Injects RecommendPraiseActivity's presenter field. Whether through the member injector or the
 * static helper, the field is set from mAboutPresenterProvider.get() on each call.
 */
package com.evbevio.yundanche.main.view;

import com.evbevio.yundanche.main.contract.AboutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendPraiseActivity_MembersInjector implements MembersInjector<RecommendPraiseActivity> {

    private final Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider;

    public RecommendPraiseActivity_MembersInjector(
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        // Checked only when assertions are enabled; with them off, a null provider is kept and
        // fails at the first get().
        assert mAboutPresenterProvider != null;
        this.mAboutPresenterProvider = mAboutPresenterProvider;
    }

    public static MembersInjector<RecommendPraiseActivity> create(
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        return new RecommendPraiseActivity_MembersInjector(mAboutPresenterProvider);
    }

    @Override
    public void injectMembers(RecommendPraiseActivity instance) {
        // A null activity gets a NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAboutPresenter = mAboutPresenterProvider.get();
    }

    /**
     * Sets just this one field from the given provider; unlike injectMembers, it does not check
     * the instance for null.
     */
    public static void injectMAboutPresenter(
            RecommendPraiseActivity instance,
            Provider<AboutContract.IAboutPresenter> mAboutPresenterProvider) {
        instance.mAboutPresenter = mAboutPresenterProvider.get();
    }
}
