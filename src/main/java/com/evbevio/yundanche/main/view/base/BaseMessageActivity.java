/*
 * Abstract activity base that gets a message presenter from the Dagger message component and
 * reports it as its only presenter. initInject builds the component from the application component
 * and a MessageModule holding this view, and inject fills mMessagePresenter. The three message
 * callbacks are empty defaults for subclasses to override.
 */
package com.evbevio.yundanche.main.view.base;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.main.contract.MessageContract;
import com.evbevio.yundanche.main.dagger.component.DaggerMessageComponent;
import com.evbevio.yundanche.main.dagger.module.MessageModule;
import com.evbevio.yundanche.main.model.Message;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseMessageActivity extends BaseActivity implements MessageContract.IMessageView {

    @Inject
    protected MessageContract.IMessagePresenter mMessagePresenter;

    /**
     * Returns a fresh one-element array on each call; the entry is null if injection has not
     * happened yet.
     */
    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mMessagePresenter};
    }

    @Override
    protected void initInject() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .messageModule(new MessageModule(this))
                .build().inject(this);
    }

    @Override
    public void loadMessageFinish() {

    }

    @Override
    public void refreshMessage(Message body) {

    }

    @Override
    public void refreshMessageAdapter(List<Message> messager) {

    }
}
