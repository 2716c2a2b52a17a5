/*
 * Declares the activity-scoped Dagger component built from AccountModule on top of
 * ApplicationComponent, injecting both BaseAccountActivity and ChargeFragment.
 */
package com.evbevio.yundanche.ucenter.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.ucenter.dagger.module.AccountModule;
import com.evbevio.yundanche.ucenter.view.BaseAccountActivity;
import com.evbevio.yundanche.ucenter.view.fragment.ChargeFragment;

import dagger.Component;

@ActivityScope
@Component(
    modules = AccountModule.class,
    dependencies = ApplicationComponent.class
)
public interface AccountComponent {

    void inject(BaseAccountActivity activity);

    /**
     * The fragment shares this component with the activity, so both use the same module bindings.
     */
    void inject(ChargeFragment fragment);
}
