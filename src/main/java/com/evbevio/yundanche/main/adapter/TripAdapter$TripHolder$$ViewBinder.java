/*
 * Binds four views of a trip row, one image and three texts, into a TripHolder by id in
 * declaration order. It returns an unbinder that nulls all four, once.
 */
package com.evbevio.yundanche.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class TripAdapter$TripHolder$$ViewBinder<T extends TripAdapter.TripHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // image_map must be an ImageView and the three text ids TextViews, or castView throws; a
    // missing id fails in findRequiredView before any cast.
    view = (View) finder.findRequiredView(source, R.id.image_map, "field 'mImageMap'");
    target.mImageMap = finder.castView(view, R.id.image_map, "field 'mImageMap'");
    view = (View) finder.findRequiredView(source, R.id.txt_number, "field 'mTextNumber'");
    target.mTextNumber = finder.castView(view, R.id.txt_number, "field 'mTextNumber'");
    view = (View) finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
    view = (View) finder.findRequiredView(source, R.id.txt_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_amount, "field 'mTextAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TripAdapter.TripHolder> implements
          Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the fields, so a repeated call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null every field that bind sets; a view added to the holder needs a line here and a
     * line in bind.
     */
    protected void unbind(T target) {
      target.mImageMap = null;
      target.mTextNumber = null;
      target.mTextDate = null;
      target.mTextAmount = null;
    }
  }
}
