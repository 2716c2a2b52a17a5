/*
 * Declares the activity-scoped Dagger component for message screens. Its single inject method
 * takes BaseMessageActivity, so a subclass receives only members declared up to that base class.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.main.dagger.module.MessageModule;
import com.evbevio.yundanche.main.view.base.BaseMessageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(BaseMessageActivity activity);
}
