/*
 * Declares the activity-scoped login component, combining LoginModule with ApplicationComponent,
 * whose only injection target is LoginActivity.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.ucenter.dagger.module.LoginModule;
import com.evbevio.yundanche.ucenter.view.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(
    modules = LoginModule.class,
    dependencies = ApplicationComponent.class
)
public interface LoginComponent {

    void inject(LoginActivity activity);

}
