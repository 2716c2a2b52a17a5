/*
 * Wires the dialog's confirm button to its sure handler and undoes that wiring later. bind looks
 * up the required btn_sure view in the source, keeps it in an InnerUnbinder, and gives it a
 * debouncing click listener that forwards each click to target.sure. unbind then removes that
 * listener.
 */
package com.evbevio.yundanche.ucenter.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class CertificationReviewDialog$$ViewBinder<T extends CertificationReviewDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    unbinder.btnSure = view;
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

  protected static class InnerUnbinder<T extends CertificationReviewDialog> implements Unbinder {
    private T target;

    View btnSure;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btnSure.setOnClickListener(null);
    }
  }
}
