/*
 * Dagger members injector that fills BaseMessageActivity.mMessagePresenter. The constructor or the
 * static create keeps the Provider. injectMembers checks the target for null before taking a
 * presenter; injectMMessagePresenter does the same write without that check.
 */
package com.evbevio.yundanche.main.view.base;

import com.evbevio.yundanche.main.contract.MessageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMessageActivity_MembersInjector implements MembersInjector<BaseMessageActivity> {

    private final Provider<MessageContract.IMessagePresenter> mMessagePresenterProvider;

    public BaseMessageActivity_MembersInjector(Provider<MessageContract.IMessagePresenter> mMessagePresenterProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert mMessagePresenterProvider != null;
        this.mMessagePresenterProvider = mMessagePresenterProvider;
    }

    public static MembersInjector<BaseMessageActivity> create(Provider<MessageContract.IMessagePresenter> mMessagePresenterProvider) {
        return new BaseMessageActivity_MembersInjector(mMessagePresenterProvider);
    }

    @Override
    public void injectMembers(BaseMessageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Provider.get() is called on every injection, not once per injector.
            instance.mMessagePresenter = mMessagePresenterProvider.get();
        }
    }

    public static void injectMMessagePresenter(BaseMessageActivity instance, Provider<MessageContract.IMessagePresenter> mMessagePresenterProvider) {
        instance.mMessagePresenter = mMessagePresenterProvider.get();
    }
}
