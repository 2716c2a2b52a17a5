/*
 * Entry screen that chooses where to go next, HomeActivity or LoginActivity, and finishes itself
 * at once.
 */
package com.evbevio.yundanche.main.view;

import android.content.Intent;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.LoginActivity;

public class SplashAty extends BaseActivity {

    /**
     * Left empty because this screen needs no injected dependencies.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initVars() {
        super.initVars();
        // Home needs a stored user; without one the user logs in first.
        boolean loggedIn = new UserRepository().getLoginUser(this) != null;
        startActivity(new Intent(this, loggedIn ? HomeActivity.class : LoginActivity.class));
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.aty_splash;
    }

    @Override
    public IPresenter[] getPresenters() {
        // Returns an empty array, because the splash screen has no presenters to manage.
        return new IPresenter[0];
    }
}
