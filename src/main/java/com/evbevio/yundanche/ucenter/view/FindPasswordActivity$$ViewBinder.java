/*
 * Connects the find-password screen's views to its activity. bind finds each required view by id
 * in the source and stores it in the matching field of the target. It then attaches a text watcher
 * or a debounced click listener that forwards events to the target's handler methods. Each view
 * and watcher is also recorded on an InnerUnbinder, which bind returns. Calling unbind on it
 * detaches those same watchers and listeners and nulls the target's fields. unbind works only
 * once: a second call finds the target cleared and throws.
 */
package com.evbevio.yundanche.ucenter.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class FindPasswordActivity$$ViewBinder<T extends com.evbevio.yundanche.ucenter.view.FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view and watcher can be recorded on it as soon as it
    // is attached; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and method that need this view, so a missing edit_mobile
    // view can be reported against both.
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile' and method 'onMobileTextChanged'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
    unbinder.mobileView = view;
    ((TextView) view).addTextChangedListener(unbinder.mobileViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMobileTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The code field and the password field both call onPasswordOrCodeTextChanged, so the activity
    // re-checks its submit button when either one changes.
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode' and method 'onPasswordOrCodeTextChanged'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    unbinder.codeView = view;
    ((TextView) view).addTextChangedListener(unbinder.codeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode' and method 'requestMobileCode'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    unbinder.getCodeView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so one tap on get-code triggers
    // only one requestMobileCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestMobileCode(p0);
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
    view = finder.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'clearMobile'");
    target.mImageClear = finder.castView(view, R.id.image_clear, "field 'mImageClear'");
    unbinder.clearMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMobile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_find_pwd_btn, "field 'mBtnFindPwd' and method 'findPassword'");
    target.mBtnFindPwd = finder.castView(view, R.id.txt_find_pwd_btn, "field 'mBtnFindPwd'");
    unbinder.findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPassword(p0);
      }
    });
    // image_close binds only a method and no field, so unbind clears its listener but has no
    // target field to null.
    view = finder.findRequiredView(source, R.id.image_close, "method 'close'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds every view and text watcher that bind attached, so unbind can detach exactly those
   * instances.
   */
  protected static class InnerUnbinder<T extends com.evbevio.yundanche.ucenter.view.FindPasswordActivity> implements Unbinder {
    private T target;

    View mobileView;
    TextWatcher mobileViewTextWatcher;

    View codeView;
    TextWatcher codeViewTextWatcher;

    View passwordView;
    TextWatcher passwordViewTextWatcher;

    View getCodeView;

    View viewPasswordView;

    View clearMobileView;

    View findPasswordView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The public unbind is final so its one-shot check can't be overridden; subclasses override
     * unbind(T) for the per-view work, and target is nulled afterwards so a second call throws
     * instead of touching released views.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each watcher is removed from its own view before its reference is dropped; the view fields
     * on this unbinder stay set, but the target's fields are cleared.
     */
    protected void unbind(T target) {
      ((TextView) mobileView).removeTextChangedListener(mobileViewTextWatcher);
      mobileViewTextWatcher = null;
      target.mEtMobile = null;

      ((TextView) codeView).removeTextChangedListener(codeViewTextWatcher);
      codeViewTextWatcher = null;
      target.mEtCode = null;

      ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
      passwordViewTextWatcher = null;
      target.mEtPassword = null;

      getCodeView.setOnClickListener(null);
      target.mTextGetCode = null;

      viewPasswordView.setOnClickListener(null);
      target.mImageViewPassword = null;

      clearMobileView.setOnClickListener(null);
      target.mImageClear = null;

      findPasswordView.setOnClickListener(null);
      target.mBtnFindPwd = null;

      // Only the listener is cleared here because close has no matching field on the target.
      closeView.setOnClickListener(null);
    }
  }
}
