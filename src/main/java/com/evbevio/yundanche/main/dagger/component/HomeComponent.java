/*
 * Declares the activity-scoped Dagger component that fills HomeActivity's injected members from
 * HomeModule and the bindings exposed by ApplicationComponent.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.main.dagger.module.HomeModule;
import com.evbevio.yundanche.main.view.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
