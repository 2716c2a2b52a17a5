/*
 * Dagger component for a single registration activity: it combines RegisterModule with the
 * bindings of ApplicationComponent under activity scope.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.ucenter.dagger.module.RegisterModule;
import com.evbevio.yundanche.ucenter.view.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class,
           dependencies = ApplicationComponent.class)
public interface RegisterComponent {

    /**
     * Fills the activity's injected members.
     */
    void inject(RegisterActivity activity);
}
