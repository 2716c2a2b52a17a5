/*
 * Wires the login screen's views to LoginActivity. bind looks up each required view by id, stores
 * typed references in the activity's fields, and attaches listeners that forward text changes and
 * clicks to the activity's handler methods. Each raw view and each text watcher is also kept in an
 * InnerUnbinder, which bind returns. Calling its unbind later removes those listeners and nulls
 * the activity fields. bind runs once on a laid-out source, and unbind may be called at most once
 * after that.
 */
package com.evbevio.yundanche.ucenter.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so every view and watcher found below can be recorded on it for later removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEditMobile' and method 'onMobileTextChanged'");
    target.mEditMobile = finder.castView(view, R.id.edit_mobile, "field 'mEditMobile'");
    unbinder.mobileView = view;
    ((TextView) view).addTextChangedListener(unbinder.mobileViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMobileTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword' and method 'onPasswordTextChanged'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    unbinder.passwordView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'clearMobile'");
    target.mImageClear = finder.castView(view, R.id.image_clear, "field 'mImageClear'");
    unbinder.imageClearView = view;
    // DebouncingOnClickListener routes clicks through doClick and suppresses rapid repeats, so a
    // double tap on these controls reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMobile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_pwd, "field 'mImageViewPassword' and method 'viewPassword'");
    target.mImageViewPassword = finder.castView(view, R.id.image_view_pwd, "field 'mImageViewPassword'");
    unbinder.imageViewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_btn, "field 'mBtnLogin' and method 'beginLogin'");
    target.mBtnLogin = finder.castView(view, R.id.text_login_btn, "field 'mBtnLogin'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginLogin(p0);
      }
    });
    // This view and the next have no field on the activity. They are kept on the unbinder only so
    // their click listeners can be cleared.
    view = finder.findRequiredView(source, R.id.text_to_register, "method 'startRegisterActivity'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRegisterActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "method 'findPassword'");
    unbinder.findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPassword(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what bind attached so it can be detached; target is null once unbound.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View mobileView;
    TextWatcher mobileViewTextWatcher;

    View passwordView;
    TextWatcher passwordViewTextWatcher;

    View imageClearView;

    View imageViewPwdView;

    View loginButtonView;

    View registerView;

    View findPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes a second unbind fail instead of touching the fields of an activity
      // that was already cleared. target is set to null only after unbind(target) completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows bind in the same order. Each watcher is removed before its reference is dropped,
     * each click listener is set to null, and each activity field bound in bind is reset to null.
     */
    protected void unbind(T target) {
      ((TextView) mobileView).removeTextChangedListener(mobileViewTextWatcher);
      mobileViewTextWatcher = null;
      target.mEditMobile = null;

      ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
      passwordViewTextWatcher = null;
      target.mEditPassword = null;

      imageClearView.setOnClickListener(null);
      target.mImageClear = null;

      imageViewPwdView.setOnClickListener(null);
      target.mImageViewPassword = null;

      loginButtonView.setOnClickListener(null);
      target.mBtnLogin = null;

      registerView.setOnClickListener(null);

      findPasswordView.setOnClickListener(null);
    }
  }
}
