/*
 * Connects the register screen's views to the activity's fields and callbacks, and later undoes
 * that link. bind looks up each required view by id in source and casts it into the matching
 * target field. For the three text fields and the four tappable views, it also attaches a listener
 * that forwards to the activity's handler. Each view that got a listener, and each watcher object,
 * is kept in the unbinder that bind returns, so unbind can detach exactly those listeners and then
 * null the target fields. bind must come first, and unbind may run only once.
 */
package com.evbevio.yundanche.ucenter.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each listened-to view and its watcher can be stored on it as they are
    // attached. The watchers must be kept because removeTextChangedListener needs the same
    // instance that was added.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile' and method 'onMobileTextChanged'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
    // Kept so unbind can reach this view to remove its watcher without going through the target's
    // field.
    unbinder.mobileView = view;
    ((TextView) view).addTextChangedListener(unbinder.mobileViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards; the activity handler takes the same four arguments in the
        // same order.
        target.onMobileTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEtPassword' and method 'onPasswordOrCodeTextChanged'");
    target.mEtPassword = finder.castView(view, R.id.edit_password, "field 'mEtPassword'");
    unbinder.passwordView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Password and code share one handler, so a change in either field re-runs the same check.
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode' and method 'onPasswordOrCodeTextChanged'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    unbinder.codeView = view;
    ((TextView) view).addTextChangedListener(unbinder.codeViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same handler as the password field, so the code field takes part in the same check.
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'clearMobile'");
    target.mImageClear = finder.castView(view, R.id.image_clear, "field 'mImageClear'");
    unbinder.imageClearView = view;
    // doClick is reached through the library's debouncing listener rather than through onClick
    // directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMobile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_pwd, "field 'mImageViewPassword' and method 'viewPassword'");
    target.mImageViewPassword = finder.castView(view, R.id.image_view_pwd, "field 'mImageViewPassword'");
    unbinder.viewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode' and method 'requestMobileCode'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestMobileCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reg_btn, "field 'mBtnReg' and method 'register'");
    target.mBtnReg = finder.castView(view, R.id.txt_reg_btn, "field 'mBtnReg'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    // The agreement text only gets a field here; the activity sets up its tap handling itself.
    view = finder.findRequiredView(source, R.id.txt_reg_argument, "field 'mTextRegArgument'");
    target.mTextRegArgument = finder.castView(view, R.id.txt_reg_argument, "field 'mTextRegArgument'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can supply an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view and watcher that bind attached a listener to, so they can be
   * detached later.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View mobileView;
    TextWatcher mobileViewTextWatcher;

    View passwordView;
    TextWatcher passwordViewTextWatcher;

    View codeView;
    TextWatcher codeViewTextWatcher;

    View imageClearView;

    View viewPasswordView;

    View getCodeView;

    View registerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding twice is an error rather
      // than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each watcher is removed before its reference is dropped, and each clickable view gets a
      // null listener, so none of these views can call back into the activity afterwards.
      target.mToolBar = null;
      ((TextView) mobileView).removeTextChangedListener(mobileViewTextWatcher);
      mobileViewTextWatcher = null;
      target.mEtMobile = null;
      ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
      passwordViewTextWatcher = null;
      target.mEtPassword = null;
      ((TextView) codeView).removeTextChangedListener(codeViewTextWatcher);
      codeViewTextWatcher = null;
      target.mEtCode = null;
      imageClearView.setOnClickListener(null);
      target.mImageClear = null;
      viewPasswordView.setOnClickListener(null);
      target.mImageViewPassword = null;
      getCodeView.setOnClickListener(null);
      target.mTextGetCode = null;
      registerView.setOnClickListener(null);
      target.mBtnReg = null;
      target.mTextRegArgument = null;
    }
  }
}
