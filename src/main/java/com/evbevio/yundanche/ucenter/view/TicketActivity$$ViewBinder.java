/*
 * Looks up the ticket screen's toolbar and pull-to-refresh list by id, casts them into the
 * activity's fields, and returns an unbinder that later sets both fields back to null. No
 * listeners are attached, so unbinding only clears the fields.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id in source makes findRequiredView fail with this description.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.list_view_ticket, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_ticket, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TicketActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.mRefreshListView = null;
    }
  }
}
