/*
 * Binds HelpFragment's six clickable views to its handlers. The trip, call and feedback entries
 * each have their own method, while the three help topics all go to startHelpDescActivity, which
 * tells them apart by view id. Every listener is debounced, and each view is kept on the
 * InnerUnbinder so that unbind can detach it. No fragment fields are set, so unbinding only clears
 * listeners, and a second unbind throws.
 */
package com.evbevio.yundanche.main.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing from the layout, so binding either finds all six
    // views or stops at the first missing one.
    view = finder.findRequiredView(source, R.id.txt_order_problem, "method 'orderProblem'");
    unbinder.orderProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderProblem(p0);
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
    view = finder.findRequiredView(source, R.id.txt_feedback, "method 'startFeedbackActivity'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFeedbackActivity(p0);
      }
    });
    // This block and the next two share one handler. The clicked view, passed as p0, carries the
    // id that the handler branches on.
    view = finder.findRequiredView(source, R.id.txt_deposit_amount, "method 'startHelpDescActivity'");
    unbinder.depositAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelpDescActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cannot_use, "method 'startHelpDescActivity'");
    unbinder.cannotUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelpDescActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cannot_pay, "method 'startHelpDescActivity'");
    unbinder.cannotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelpDescActivity(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the six views that have listeners. target is kept only to detect a repeated unbind,
   * since no target field is written.
   */
  protected static class InnerUnbinder<T extends HelpFragment> implements Unbinder {
    View orderProblemView;

    View callView;

    View feedbackView;

    View depositAmountView;

    View cannotUseView;

    View cannotPayView;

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

    /**
     * The order does not matter here, because each view's listener is removed on its own and none
     * of the steps touch the target.
     */
    protected void unbind(final T target) {
      orderProblemView.setOnClickListener(null);
      callView.setOnClickListener(null);
      feedbackView.setOnClickListener(null);
      depositAmountView.setOnClickListener(null);
      cannotUseView.setOnClickListener(null);
      cannotPayView.setOnClickListener(null);
    }
  }
}
