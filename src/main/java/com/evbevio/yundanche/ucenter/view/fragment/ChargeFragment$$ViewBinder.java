/*
 * Binds the fragment's pull-to-refresh list view into its mRefreshListView field and clears that
 * field on unbind. bind finds the required view by id, casts it to the field's type and stores it
 * on the target. The returned InnerUnbinder keeps the target until unbind, which nulls the field.
 * A second call to unbind throws IllegalStateException.
 */
package com.evbevio.yundanche.ucenter.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChargeFragment$$ViewBinder<T extends ChargeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view_charge, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_charge, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChargeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshListView = null;
    }
  }
}
