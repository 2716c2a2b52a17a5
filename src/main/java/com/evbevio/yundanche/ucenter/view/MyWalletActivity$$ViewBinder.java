/*
 * Binds MyWalletActivity's toolbar and three text fields by id, and attaches debounced click
 * listeners to three wallet rows. Each listener forwards to the matching start method on the
 * activity. The returned InnerUnbinder keeps only the clickable rows, since those are the views
 * whose listeners must be removed. Its unbind nulls the four fields, clears the three listeners,
 * and fails if called twice.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These four views are field-only: no listener is attached, and the unbinder does not keep
    // them.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_wallet_yue, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_wallet_yue, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.txt_wallet_yajin, "field 'mTextDeposit'");
    target.mTextDeposit = finder.castView(view, R.id.txt_wallet_yajin, "field 'mTextDeposit'");
    view = finder.findRequiredView(source, R.id.txt_wallet_quan, "field 'mTextTicket'");
    target.mTextTicket = finder.castView(view, R.id.txt_wallet_quan, "field 'mTextTicket'");
    // Row views have no field on the activity. Storing them on the unbinder is what lets their
    // listeners be cleared later.
    view = finder.findRequiredView(source, R.id.wallet_yue, "method 'startAmountActivity'");
    unbinder.walletYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAmountActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_yajin, "method 'startDepositActivity'");
    unbinder.walletYajinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDepositActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_quan, "method 'startTicketActivity'");
    unbinder.walletQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTicketActivity(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View walletYueView;

    View walletYajinView;

    View walletQuanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second call; target becomes null only after unbind(target) has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each field bound in bind, then detaches each row's listener.
     */
    protected void unbind(T target) {
      target.mToolBar = null;

      target.mTextAmount = null;

      target.mTextDeposit = null;

      target.mTextTicket = null;

      walletYueView.setOnClickListener(null);

      walletYajinView.setOnClickListener(null);

      walletQuanView.setOnClickListener(null);
    }
  }
}
