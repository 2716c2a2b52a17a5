/*
 * Attaches ChargeDetailHolder's three TextView fields to the views with matching ids under source,
 * and returns an Unbinder that clears them again. Each field is looked up with findRequiredView
 * and then cast to the field's type with castView. The field names passed as strings are used only
 * in error messages. Once the bindings have been cleared, they cannot be cleared a second time.
 */
package com.evbevio.yundanche.ucenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class ChargeDetailAdapter$ChargeDetailHolder$$ViewBinder<T extends ChargeDetailAdapter.ChargeDetailHolder>
        implements ViewBinder<T> {
  /**
   * Fields are assigned in order amount, date, source; if an id has no view, findRequiredView
   * throws before the later fields are set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
    view = finder.findRequiredView(source, R.id.txt_source, "field 'mTextSource'");
    target.mTextSource = finder.castView(view, R.id.txt_source, "field 'mTextSource'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChargeDetailAdapter.ChargeDetailHolder> implements
          Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a second unbind() fails with IllegalStateException
     * instead of silently repeating.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same three fields that bind sets, so the holder no longer references its views.
     */
    protected void unbind(T target) {
      target.mTextAmount = null;
      target.mTextDate = null;
      target.mTextSource = null;
    }
  }
}
