/*
 * Connects HelpDescActivity's toolbar and description-container fields to the views in its
 * inflated layout, and clears them again later. bind() looks up each id in source, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target; its unbind() may be called once, and afterwards both fields are null.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.LinearLayout;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class HelpDescActivity$$ViewBinder<T extends HelpDescActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id; the string only names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.layout_desc, "field 'mLayoutDesc'");
    target.mLayoutDesc = finder.castView(view, R.id.layout_desc, "field 'mLayoutDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpDescActivity> implements Unbinder {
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
      target.mToolBar = null;
      target.mLayoutDesc = null;
    }
  }
}
