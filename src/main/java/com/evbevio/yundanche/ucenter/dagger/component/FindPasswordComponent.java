/*
 * Declares the activity-scoped password-recovery component, built from FindPasswordModule plus
 * ApplicationComponent, whose only injection target is FindPasswordActivity.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.ucenter.dagger.module.FindPasswordModule;
import com.evbevio.yundanche.ucenter.view.FindPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(
    modules = FindPasswordModule.class,
    dependencies = ApplicationComponent.class
)
public interface FindPasswordComponent {

    void inject(FindPasswordActivity activity);

}
