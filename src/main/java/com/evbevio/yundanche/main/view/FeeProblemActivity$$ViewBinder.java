/*
 * Binds FeeProblemActivity's toolbar and description container into its fields through
 * ButterKnife, and returns an InnerUnbinder that clears both fields on unbind. Both views are
 * required, and unbind throws if it is called a second time.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.LinearLayout;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class FeeProblemActivity$$ViewBinder<T extends FeeProblemActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    // This is the container that FeeProblemActivity later fills with description rows.
    view = finder.findRequiredView(source, R.id.layout_desc, "field 'mLayoutDesc'");
    target.mLayoutDesc = finder.castView(view, R.id.layout_desc, "field 'mLayoutDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeeProblemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target makes any further unbind throw instead of touching the activity again.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mLayoutDesc = null;
    }
  }
}
