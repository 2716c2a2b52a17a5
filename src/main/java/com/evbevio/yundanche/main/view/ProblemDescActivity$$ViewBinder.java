/*
 * Attaches ProblemDescActivity's views to its fields and click handlers. bind looks up five
 * required views from source and casts them into the activity's fields, then finds four more views
 * and gives each a debounced click listener that forwards to an activity method. The returned
 * InnerUnbinder keeps those four click views so that unbind can later null the fields and detach
 * the listeners.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class ProblemDescActivity$$ViewBinder<T extends ProblemDescActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found;
    // a subclass can override createUnbinder to return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.image_map, "field 'mImageMap'");
    target.mImageMap = finder.castView(view, R.id.image_map, "field 'mImageMap'");
    view = finder.findRequiredView(source, R.id.txt_number, "field 'mTextNumber'");
    target.mTextNumber = finder.castView(view, R.id.txt_number, "field 'mTextNumber'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
    // Both txt_award and txt_fine call the same startAppealActivity, which tells them apart by the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.txt_award, "method 'startAppealActivity'");
    // These click-only views have no activity field, so the unbinder holds them itself; unbind
    // needs them to remove the listeners.
    unbinder.awardView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap starts the next screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAppealActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fine, "method 'startAppealActivity'");
    unbinder.fineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAppealActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fee, "method 'startFeeProblemActivity'");
    unbinder.feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFeeProblemActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_call, "method 'call'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ProblemDescActivity> implements Unbinder {
    private T target;

    View awardView;

    View fineView;

    View feeView;

    View callView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled only after unbind(target) finishes, so a subclass override of unbind(T)
      // still receives the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mImageMap = null;
      target.mTextNumber = null;
      target.mTextAmount = null;
      target.mTextDate = null;

      // The anonymous listeners capture target, so removing them stops these views from keeping
      // the activity reachable after unbinding.
      awardView.setOnClickListener(null);
      fineView.setOnClickListener(null);
      feeView.setOnClickListener(null);
      callView.setOnClickListener(null);
    }
  }
}
