/*
 * Abstract activity base that gets a help presenter through the Dagger help component and lists it
 * as its sole presenter. initInject passes the application component and a HelpModule holding this
 * view, and inject fills mHelpPresenter. The showHelpDesc and loadArgumentUrl callbacks do nothing
 * unless a subclass overrides them.
 */
package com.evbevio.yundanche.main.view.base;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.main.contract.HelpContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.model.HelpDescResult;

import javax.inject.Inject;

public abstract class BaseHelpActivity extends BaseActivity implements HelpContract.IHelpView {

    @Inject
    protected HelpContract.IHelpPresenter mHelpPresenter;

    @Override
    protected void initInject() {
        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build().inject(this);
    }

    /**
     * The array is rebuilt per call and contains null before injection.
     */
    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mHelpPresenter};
    }

    @Override
    public void showHelpDesc(HelpDescResult.HelpDesc[] data) {

    }

    @Override
    public void loadArgumentUrl(String url) {

    }

}
