/*
 * Dagger module that keeps the message view given at construction and builds a MessagePresenter
 * from the injected repositories plus that view.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.MessageContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.presenter.MessagePresenter;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.Provides;

@dagger.Module
public class MessageModule extends BaseModule {


    /**
     * Assigned only in the constructor and handed to every presenter this module creates.
     */
    private MessageContract.IMessageView mMessageView;

    public MessageModule(MessageContract.IMessageView messageView) {
        this.mMessageView = messageView;
    }


    @Provides
    MessageContract.IMessagePresenter provideMessagePresenter(UserRepository userRepository, DataRepository dataRepository) {
        // A new presenter is built on each call, so nothing here caches or shares presenter
        // instances.
        return new MessagePresenter(userRepository, dataRepository, mMessageView);
    }

}
