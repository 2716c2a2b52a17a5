/*
 * Connects MessageActivity's toolbar and pull-to-refresh list fields to views found by id in
 * source, and returns an unbinder that sets them to null. Both lookups are required, so bind()
 * throws if the layout lacks either id or a view cannot be cast to its field's type. unbind()
 * works once and throws IllegalStateException on a second call.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.list_view_message, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_message, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes the null check above reject a repeated call.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mRefreshListView = null;
    }
  }
}
