/*
 * Binds RecommendPraiseActivity's toolbar field to the required R.id.toolbar view and returns an
 * unbinder. That unbinder clears the field once; a second unbind throws IllegalStateException.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class RecommendPraiseActivity$$ViewBinder<T extends RecommendPraiseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This screen binds no click listeners here, so the unbinder needs nothing but the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecommendPraiseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only mToolBar was bound, so it is the only field to clear.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
    }
  }
}
