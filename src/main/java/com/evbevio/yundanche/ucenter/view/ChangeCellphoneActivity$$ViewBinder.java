/*
 * Binds the views of a ChangeCellphoneActivity to its fields and wires two listeners, then returns
 * an unbinder that undoes this work. bind looks up each required view by id and casts it into the
 * matching field on the target. It also attaches a text watcher to the mobile field that forwards
 * to onTextChanged, and a debounced click listener on the clear image that forwards to
 * clearMobile. Both listener-carrying views, and the watcher, are kept in the unbinder so that
 * unbind can detach exactly those listeners later.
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

public class ChangeCellphoneActivity$$ViewBinder<T extends com.evbevio.yundanche.ucenter.view.ChangeCellphoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ChangeCellphoneActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile' and method 'onTextChanged'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
    // The view is stored so that unbind removes the watcher from the same view it was added to.
    unbinder.view2131558552 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131558552TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      // Only onTextChanged is forwarded to the activity, and the other two callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.edit_new_pwd, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'mEtConfirmPassword'");
    target.mEtConfirmPassword = finder.castView(view, R.id.edit_confirm_pwd, "field 'mEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    view = finder.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'clearMobile'");
    target.mImageClear = finder.castView(view, R.id.image_clear, "field 'mImageClear'");
    unbinder.view2131558529 = view;
    // Butter Knife's debouncing listener collapses taps that arrive in quick succession, so
    // clearMobile runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearMobile(view);
      }
    });
    // Only the field is assigned here, and no click handler is attached to this button.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnReg'");
    target.mBtnReg = finder.castView(view, R.id.btn_submit, "field 'mBtnReg'");
    return unbinder;
  }

  /**
   * The method is protected so that a binder subclass can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target together with the views that received listeners, so that unbinding can detach
   * them.
   */
  protected static class InnerUnbinder<T extends com.evbevio.yundanche.ucenter.view.ChangeCellphoneActivity> implements Unbinder {
    private T target;

    View view2131558552;
    TextWatcher view2131558552TextWatcher;

    View view2131558529;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of acting twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both listeners and nulls every bound field. It is reached only through unbind(),
     * which checks for a null target first.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      ((TextView) view2131558552).removeTextChangedListener(view2131558552TextWatcher);
      view2131558552TextWatcher = null;
      target.mEtMobile = null;
      target.mEtPassword = null;
      target.mEtConfirmPassword = null;
      target.mEtCode = null;
      target.mTextGetCode = null;
      view2131558529.setOnClickListener(null);
      target.mImageClear = null;
      target.mBtnReg = null;
    }
  }
}
