/*
 * Connects an UnlockBicycleDialog to its inflated layout. bind looks up the bike-id edit field and
 * the two buttons in the given source, stores the field on the dialog, and routes each button's
 * clicks to the dialog's sure or cancel method. The returned InnerUnbinder keeps both button views
 * so that unbind can clear the field and detach the two listeners. It can be used only once,
 * because a second unbind throws.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class UnlockBicycleDialog$$ViewBinder<T extends UnlockBicycleDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id. The quoted text only names
    // the member in that failure message.
    view = finder.findRequiredView(source, R.id.edit_bike_id, "field 'mEditBikeId'");
    target.mEditBikeId = finder.castView(view, R.id.edit_bike_id, "field 'mEditBikeId'");
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    unbinder.sureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the button calls
    // sure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views whose listeners must be removed later. target is set to null after the first
   * unbind, which is how a repeated call is detected.
   */
  protected static class InnerUnbinder<T extends UnlockBicycleDialog> implements Unbinder {
    View sureView;

    View cancelView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // The field is cleared before the listeners are removed. Neither step depends on the other.
      target.mEditBikeId = null;

      sureView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
