/*
 * Connects an AlterPasswordActivity to its layout by looking up the toolbar and the three password
 * fields by id and assigning them to the activity's fields. No listeners are attached here. The
 * returned InnerUnbinder nulls those four fields on unbind, which may run only once per bind.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;
import android.widget.EditText;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class AlterPasswordActivity$$ViewBinder<T extends AlterPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, and its message names the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    target.mEditNewPassword = finder.castView(view, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    target.mEditConfirmPassword = finder.castView(view, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlterPasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mEditPassword = null;
      target.mEditNewPassword = null;
      target.mEditConfirmPassword = null;
    }
  }
}
