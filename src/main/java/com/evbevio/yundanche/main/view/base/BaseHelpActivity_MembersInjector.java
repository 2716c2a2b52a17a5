/*
 * Dagger members injector that fills BaseHelpActivity.mHelpPresenter from a stored Provider. Each
 * injectMembers call asks the provider for a value, so repeated injection may hand out the same
 * presenter or a new one, depending on the binding.
 */
package com.evbevio.yundanche.main.view.base;

import com.evbevio.yundanche.main.contract.HelpContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHelpActivity_MembersInjector implements MembersInjector<BaseHelpActivity> {

    private final Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider;

    public BaseHelpActivity_MembersInjector(Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
        assert mHelpPresenterProvider != null;
        this.mHelpPresenterProvider = mHelpPresenterProvider;
    }

    public static MembersInjector<BaseHelpActivity> create(Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
        return new BaseHelpActivity_MembersInjector(mHelpPresenterProvider);
    }

    @Override
    public void injectMembers(BaseHelpActivity instance) {
        // A null target is rejected with an explicit message instead of failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mHelpPresenter = mHelpPresenterProvider.get();
        }
    }

    /**
     * Static form that checks neither the instance nor the provider for null.
     */
    public static void injectMHelpPresenter(BaseHelpActivity instance, Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
        instance.mHelpPresenter = mHelpPresenterProvider.get();
    }
}
