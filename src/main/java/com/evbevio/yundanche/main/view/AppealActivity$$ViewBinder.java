/*
 * Binds the appeal screen's views and handlers onto an AppealActivity through ButterKnife. bind
 * looks up each required view in the source, casts it into the matching field, attaches a text
 * watcher to the content box and attaches a debounced click listener to the submit button. The
 * returned InnerUnbinder keeps the two views that got listeners, so unbind can detach those
 * listeners and null every bound field. Unbind may run once per bind.
 */
package com.evbevio.yundanche.main.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class AppealActivity$$ViewBinder<T extends AppealActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_appeal_title, "field 'mTextAppealTitle'");
    target.mTextAppealTitle = finder.castView(view, R.id.txt_appeal_title, "field 'mTextAppealTitle'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'mTextDesc'");
    target.mTextDesc = finder.castView(view, R.id.txt_desc, "field 'mTextDesc'");
    // The description names both the field and the handler, so a lookup failure reports both uses
    // of this view.
    view = finder.findRequiredView(source, R.id.edit_appeal_content, "field 'mEtAppealContent' and method 'onContentChanged'");
    target.mEtAppealContent = finder.castView(view, R.id.edit_appeal_content, "field 'mEtAppealContent'");
    // The view and its watcher are kept on the unbinder so unbind can remove this exact watcher
    // instance, since removal needs the same object that was added.
    unbinder.contentView = view;
    ((TextView) view).addTextChangedListener(unbinder.contentViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded to the activity; the before and after callbacks do
        // nothing.
        target.onContentChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mTextSubmit' and method 'submit'");
    target.mTextSubmit = finder.castView(view, R.id.btn_submit, "field 'mTextSubmit'");
    unbinder.submitView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of taps
    // reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppealActivity> implements Unbinder {
    private T target;

    View contentView;
    TextWatcher contentViewTextWatcher;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mTextAppealTitle = null;
      target.mTextDesc = null;
      ((TextView) contentView).removeTextChangedListener(contentViewTextWatcher);
      contentViewTextWatcher = null;
      target.mEtAppealContent = null;
      // Clearing the click listener drops its reference to the target.
      submitView.setOnClickListener(null);
      target.mTextSubmit = null;
    }
  }
}
