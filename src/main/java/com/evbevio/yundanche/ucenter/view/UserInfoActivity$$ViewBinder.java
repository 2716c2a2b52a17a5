/*
 * Binds UserInfoActivity's toolbar, avatar, nickname, gender, mobile and verification-status
 * fields to their views, and connects five clickable rows to the activity's methods. For each
 * clickable view, bind() sets a debouncing listener that calls the matching method and records the
 * view on the unbinder. unbind() later sets the six fields to null and removes the five listeners,
 * which is why the clickable views are kept. It may run only once.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;
import android.widget.TextView;

import app.view.widget.UIGenderView;
import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if its id is missing, so the layout must contain all eleven ids
    // used here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
    target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'mTextNickname'");
    target.mTextNickname = finder.castView(view, R.id.txt_nickname, "field 'mTextNickname'");
    view = finder.findRequiredView(source, R.id.gender_view, "field 'mGenderView'");
    target.mGenderView = finder.castView(view, R.id.gender_view, "field 'mGenderView'");
    view = finder.findRequiredView(source, R.id.txt_mobile, "field 'mTextMobile'");
    target.mTextMobile = finder.castView(view, R.id.txt_mobile, "field 'mTextMobile'");
    view = finder.findRequiredView(source, R.id.txt_cert_status, "field 'mTextCertStatus'");
    target.mTextCertStatus = finder.castView(view, R.id.txt_cert_status, "field 'mTextCertStatus'");
    // The string names a method rather than a field because this view is looked up only to receive
    // a click listener.
    view = finder.findRequiredView(source, R.id.layout_nickname, "method 'alterNickname'");
    unbinder.nicknameView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap calls alterNickname only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, passed on to the activity method.
        target.alterNickname(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mobile, "method 'changeCellphone'");
    unbinder.mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCellphone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_certification, "method 'startCertificationActivity'");
    unbinder.certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCertificationActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_alter_pwd, "method 'alterPassword'");
    unbinder.alterPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_logout, "method 'logout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind() relies on
     * this.
     */
    private T target;

    View nicknameView;

    View mobileView;

    View certificationView;

    View alterPwdView;

    View logoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mImageAvatar = null;
      target.mTextNickname = null;
      target.mGenderView = null;
      target.mTextMobile = null;
      target.mTextCertStatus = null;
      // Removing the listeners drops the references that the anonymous listeners hold to the
      // activity.
      nicknameView.setOnClickListener(null);
      mobileView.setOnClickListener(null);
      certificationView.setOnClickListener(null);
      alterPwdView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
    }
  }
}
