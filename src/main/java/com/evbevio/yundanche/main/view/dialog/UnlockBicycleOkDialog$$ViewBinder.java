/*
 * Binds an UnlockBicycleOkDialog to its layout. The message text view is stored on the dialog, and
 * clicks on the sure button are forwarded, debounced, to its sure method. InnerUnbinder keeps the
 * button so that unbind can null the text field and remove the listener. It then clears its target
 * reference, so a second unbind throws.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class UnlockBicycleOkDialog$$ViewBinder<T extends UnlockBicycleOkDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup fails if txt_msg is absent from the layout. The quoted text only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.txt_msg, "field 'mTextMessage'");
    target.mTextMessage = finder.castView(view, R.id.txt_msg, "field 'mTextMessage'");
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UnlockBicycleOkDialog> implements Unbinder {
    View sureView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of unbind. This check therefore turns a repeat call into an
      // IllegalStateException instead of a second teardown on a cleared field.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mTextMessage = null;

      sureView.setOnClickListener(null);
    }
  }
}
