/*
 * Binds the views of a DepositActivity to their fields and attaches debounced click listeners,
 * then returns an unbinder that reverses the binding. Each view is found with findRequiredView, so
 * a missing id fails while binding. The submit button is both stored in a field and wired to
 * charge. The deposit-info text is wired to startChargeArgumentActivity without being stored in
 * any field. The unbinder keeps both clickable views so that unbind can clear their listeners.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class DepositActivity$$ViewBinder<T extends com.evbevio.yundanche.ucenter.view.DepositActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DepositActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.txt_deposit_amount, "field 'mTextDepositAmount'");
    target.mTextDepositAmount = finder.castView(view, R.id.txt_deposit_amount, "field 'mTextDepositAmount'");
    // This view serves as both a field and a click target, so it is stored in the unbinder as well
    // as on the target.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mTextSubmit' and method 'charge'");
    target.mTextSubmit = finder.castView(view, R.id.btn_submit, "field 'mTextSubmit'");
    unbinder.view2131558542 = view;
    // The debouncing listener collapses rapid repeated taps into a single call to charge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.charge(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charge, "field 'mLayoutCharge'");
    target.mLayoutCharge = finder.castView(view, R.id.layout_charge, "field 'mLayoutCharge'");
    view = finder.findRequiredView(source, R.id.txt_charge_state, "field 'mTextChargeState'");
    target.mTextChargeState = finder.castView(view, R.id.txt_charge_state, "field 'mTextChargeState'");
    view = finder.findRequiredView(source, R.id.radio_pay, "field 'mGroupPay'");
    target.mGroupPay = finder.castView(view, R.id.radio_pay, "field 'mGroupPay'");
    view = finder.findRequiredView(source, R.id.txt_pay, "field 'mTextPay'");
    target.mTextPay = finder.castView(view, R.id.txt_pay, "field 'mTextPay'");
    // This view is bound only for its click, and no field on the target receives it.
    view = finder.findRequiredView(source, R.id.txt_charge_deposit_info, "method 'startChargeArgumentActivity'");
    unbinder.view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startChargeArgumentActivity(view);
      }
    });
    return unbinder;
  }

  /**
   * The method is protected so that a binder subclass can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the two views that received click listeners, because the target has no field for the
   * second one.
   */
  protected static class InnerUnbinder<T extends com.evbevio.yundanche.ucenter.view.DepositActivity> implements Unbinder {
    private T target;

    View view2131558542;

    View view2131558563;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and nulls each bound field. It is called only through unbind().
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mTextAmount = null;
      target.mTextDepositAmount = null;
      view2131558542.setOnClickListener(null);
      target.mTextSubmit = null;
      target.mLayoutCharge = null;
      target.mTextChargeState = null;
      target.mGroupPay = null;
      target.mTextPay = null;
      view2131558563.setOnClickListener(null);
    }
  }
}
