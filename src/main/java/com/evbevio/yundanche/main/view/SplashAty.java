package com.evbevio.yundanche.main.view;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.R;

/**
 * Splash screen showing aty_splash, with no injection and no presenters.
 */
public class SplashAty extends BaseActivity {

    @Override
    protected void initInject() {

    }

    @Override
    public int getContentView() {
        return R.layout.aty_splash;
    }

    @Override
    public IPresenter[] getPresenters() {
        // An empty array rather than null, so code that walks the presenters can loop safely.
        return new IPresenter[0];
    }
}
