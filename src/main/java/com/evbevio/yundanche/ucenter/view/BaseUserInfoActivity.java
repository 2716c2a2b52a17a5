/*
 * Serves as the shared base for user-info screens. initInject builds the Dagger user-info
 * component with this activity as the view, filling mUserInfoPresenter, and getPresenters exposes
 * it to BaseActivity. Every IUserInfoView callback has an empty body here, so subclasses override
 * only the results they react to and ignore the rest.
 */
package com.evbevio.yundanche.ucenter.view;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.ucenter.contract.UserInfoContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerUserInfoComponent;
import com.evbevio.yundanche.ucenter.dagger.module.UserInfoModule;

import java.io.File;

import javax.inject.Inject;

public abstract class BaseUserInfoActivity extends BaseActivity implements UserInfoContract.IUserInfoView {
    @Inject
    UserInfoContract.IUserInfoPresenter mUserInfoPresenter;

    @Override
    protected void initInject() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).userInfoModule(new
                UserInfoModule
                        (this)).build().inject(this);
    }

    @Override
    public IPresenter[] getPresenters() {
        // Returns the field as it stands at call time, so it must be called after initInject to
        // hold the presenter.
        return new IPresenter[]{mUserInfoPresenter};
    }

    @Override
    public void updateUserInfo() {
    }

    @Override
    public void uploadUserInfoSuccess() {
    }

    @Override
    public void uploadUserInfoFailure(String errorText) {
    }

    @Override
    public void uploadUserInfoFinish() {
    }

    @Override
    public void alertPasswordSuccess() {
    }

    @Override
    public void alertPasswordFinish() {
    }

    @Override
    public void uploadAvatarSuccess(String avatarUrl) {
    }

    @Override
    public void uploadAvatarFinish(File file) {
    }

    @Override
    public void updateCertificationInfo() {
    }

    @Override
    public void uploadIdCardSuccess(int idCardImageType) {
    }

    @Override
    public void uploadIdCardFailure(String errorText) {
    }

    @Override
    public void alterMobileSuccess() {
    }
}
