/*
 * Declares the activity-scoped Dagger component for the trip list and trip detail screens, fed by
 * TripModule and ApplicationComponent. DaggerTripComponent implements it, and its Builder requires
 * both.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.main.dagger.module.TripModule;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.evbevio.yundanche.main.view.TripDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = TripModule.class)
public interface TripComponent {
    void inject(MyTripActivity activity);
    void inject(TripDetailActivity activity);
}
