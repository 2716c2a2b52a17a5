/*
 * Connects an AlterInfoActivity to its layout. bind looks up each required view by id, assigns it
 * to the matching activity field, and sends the edit box's text changes and the clear icon's
 * clicks to the activity's handlers. The returned InnerUnbinder keeps the views and the listener
 * it attached, so that unbind can later detach them and null the fields. unbind may run only once
 * per bind.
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

public class AlterInfoActivity$$ViewBinder<T extends AlterInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view and listener can be recorded on it as it is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_label, "field 'mTextLabel'");
    target.mTextLabel = finder.castView(view, R.id.txt_label, "field 'mTextLabel'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText' and method 'onTextChanged'");
    target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
    // The edit box view and its watcher are kept on the unbinder so that unbind can remove this
    // exact watcher instance. Only onTextChanged is forwarded to the activity.
    unbinder.editTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.editTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'clearNickname'");
    target.mImageClear = finder.castView(view, R.id.image_clear, "field 'mImageClear'");
    unbinder.imageClearView = view;
    // The debouncing listener suppresses taps that come in quick succession before it forwards one
    // to clearNickname.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNickname(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlterInfoActivity> implements Unbinder {
    private T target;
    View editTextView;
    TextWatcher editTextViewTextWatcher;
    View imageClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled after the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mTextLabel = null;
      ((TextView) editTextView).removeTextChangedListener(editTextViewTextWatcher);
      // The watcher was removed from the edit box just above, and dropping the references lets the
      // view and the activity be released.
      editTextViewTextWatcher = null;
      target.mEditText = null;
      // Clearing the click listener stops the anonymous listener, which captures target, from
      // keeping the activity reachable.
      imageClearView.setOnClickListener(null);
      target.mImageClear = null;
    }
  }
}
