/*
 * Binds a FeedbackFragment's pull-to-refresh list to its layout and attaches no click handlers.
 * The returned InnerUnbinder only nulls that field on unbind. Once its target reference is
 * cleared, it refuses a second call by throwing.
 */
package com.evbevio.yundanche.main.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fails through the finder if list_view_feedback is missing, so the fragment's field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.list_view_feedback, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_feedback, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackFragment> implements Unbinder {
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
     * Only the field is reset here. The refresh, adapter and item-click settings made by the
     * fragment are left on the list.
     */
    protected void unbind(final T target) {
      target.mRefreshListView = null;

    }
  }
}
