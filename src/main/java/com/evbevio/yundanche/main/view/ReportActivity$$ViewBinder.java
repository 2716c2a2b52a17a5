/*
 * Binds the report screen's views into the fields of a ReportActivity and clears them again later.
 * The bind method looks up eleven views by id in the given source, casts each to its field's type,
 * and hands back an unbinder that holds the target. Calling unbind on that unbinder nulls the same
 * fields, so nothing keeps the views alive after the screen is torn down.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

/**
 * The type bound T lets a subclass of ReportActivity reuse the same bindings.
 */
public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds only the target, so subclasses can
    // replace it through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.edit_position, "field 'mEditPosition'");
    target.mEditPosition = finder.castView(view, R.id.edit_position, "field 'mEditPosition'");
    view = finder.findRequiredView(source, R.id.edit_bike_number, "field 'mEditBikeNumber'");
    target.mEditBikeNumber = finder.castView(view, R.id.edit_bike_number, "field 'mEditBikeNumber'");
    // castView casts to the field's declared type, so the view under txt_damage_bike must be a
    // CheckBox even though its id reads like a text view.
    view = finder.findRequiredView(source, R.id.txt_damage_bike, "field 'mCbDamageBike'");
    target.mCbDamageBike = finder.castView(view, R.id.txt_damage_bike, "field 'mCbDamageBike'");
    view = finder.findRequiredView(source, R.id.txt_locked_by_one, "field 'mCbLocked'");
    target.mCbLocked = finder.castView(view, R.id.txt_locked_by_one, "field 'mCbLocked'");
    view = finder.findRequiredView(source, R.id.txt_cannot_use, "field 'mCbCannotUse'");
    target.mCbCannotUse = finder.castView(view, R.id.txt_cannot_use, "field 'mCbCannotUse'");
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'mEditReason'");
    target.mEditReason = finder.castView(view, R.id.edit_reason, "field 'mEditReason'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
    view = finder.findRequiredView(source, R.id.image_loc, "field 'mImageLocation'");
    target.mImageLocation = finder.castView(view, R.id.image_loc, "field 'mImageLocation'");
    view = finder.findRequiredView(source, R.id.txt_image_count, "field 'mTextImageCount'");
    target.mTextImageCount = finder.castView(view, R.id.txt_image_count, "field 'mTextImageCount'");
    // The returned unbinder is the only way to clear these fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs and then drops it, which makes unbinding a one-time step.
   */
  protected static class InnerUnbinder<T extends ReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same eleven fields that bind assigns; a field added to bind but not here would
     * keep its view reachable.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mEditPosition = null;
      target.mEditBikeNumber = null;
      target.mCbDamageBike = null;
      target.mCbLocked = null;
      target.mCbCannotUse = null;
      target.mEditReason = null;
      target.mScrollView = null;
      target.mImageLayout = null;
      target.mImageLocation = null;
      target.mTextImageCount = null;
    }
  }
}
