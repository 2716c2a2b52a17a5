/*
 * Sets mUserInfoPresenter on a BaseUserInfoActivity from a Provider. It does this either through
 * the instance method injectMembers, which rejects a null target, or through the static
 * injectMUserInfoPresenter, which does not check the target. Each call takes a new get() from the
 * Provider.
 */
package com.evbevio.yundanche.ucenter.view;

import com.evbevio.yundanche.ucenter.contract.UserInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUserInfoActivity_MembersInjector implements MembersInjector<BaseUserInfoActivity> {
  private final Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider;

  public BaseUserInfoActivity_MembersInjector(Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
    // Only evaluated when assertions are enabled at runtime; otherwise a null provider fails
    // later, in get().
    assert mUserInfoPresenterProvider != null;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<BaseUserInfoActivity> create(Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
      return new BaseUserInfoActivity_MembersInjector(mUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BaseUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works only because the field is package-private and this class is in the
    // same package.
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }

  public static void injectMUserInfoPresenter(BaseUserInfoActivity instance, Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }
}
