/*
 * Dagger members injector that sets BaseFeedbackActivity.mFeedbackPresenter from a stored
 * Provider. The constructor or the static create keeps the provider. injectMembers calls get() on
 * every injection, so whether activities share one presenter depends on the provider's binding.
 */
package com.evbevio.yundanche.main.view.base;

import com.evbevio.yundanche.main.contract.FeedbackContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFeedbackActivity_MembersInjector implements MembersInjector<BaseFeedbackActivity> {

    private final Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider;

    public BaseFeedbackActivity_MembersInjector(Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is kept and
        // fails at the first get().
        assert mFeedbackPresenterProvider != null;
        this.mFeedbackPresenterProvider = mFeedbackPresenterProvider;
    }

    public static MembersInjector<BaseFeedbackActivity> create(Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider) {
        return new BaseFeedbackActivity_MembersInjector(mFeedbackPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFeedbackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
        }
    }

    /**
     * Static form with no null check, so a null instance throws NullPointerException at the field
     * write.
     */
    public static void injectMFeedbackPresenter(BaseFeedbackActivity instance, Provider<FeedbackContract.IFeedbackPresenter> mFeedbackPresenterProvider) {
        instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
    }
}
