/*
 * Attaches TicketViewHolder's amount, expiry-date and title TextViews to the views with matching
 * ids under source, and returns an Unbinder that clears them again. Each view is fetched with
 * findRequiredView and cast to its field type with castView. The field-name strings serve only for
 * error messages. After the bindings are cleared once, a second unbind() is rejected.
 */
package com.evbevio.yundanche.ucenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class TicketAdapter$TicketViewHolder$$ViewBinder<T extends TicketAdapter.TicketViewHolder>
        implements ViewBinder<T> {
  /**
   * Fields are set in order amount, date-to, title; a missing id throws at that point, leaving the
   * later fields unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.txt_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.txt_date_to, "field 'mTextDateTo'");
    target.mTextDateTo = finder.castView(view, R.id.txt_date_to, "field 'mTextDateTo'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.txt_title, "field 'mTextTitle'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TicketAdapter.TicketViewHolder> implements
          Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a repeated unbind() throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Resets exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTextAmount = null;
      target.mTextDateTo = null;
      target.mTextTitle = null;
    }
  }
}
