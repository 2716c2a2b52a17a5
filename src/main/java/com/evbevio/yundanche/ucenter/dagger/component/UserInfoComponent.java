/*
 * Activity-scoped Dagger component joining UserInfoModule with ApplicationComponent's bindings.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.ucenter.dagger.module.UserInfoModule;
import com.evbevio.yundanche.ucenter.view.BaseUserInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = UserInfoModule.class)
public interface UserInfoComponent {

    /**
     * Takes the base type, so a subclass passed here gets only members declared on
     * BaseUserInfoActivity and its supertypes.
     */
    void inject(BaseUserInfoActivity activity);
}
