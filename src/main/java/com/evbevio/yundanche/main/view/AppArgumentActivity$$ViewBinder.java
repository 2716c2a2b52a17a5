/*
 * Binds AppArgumentActivity's content layout and toolbar through ButterKnife. bind looks up each
 * required view by id, casts it into the target field and returns an InnerUnbinder. unbind nulls
 * both fields and can run only once; a second call throws IllegalStateException.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.LinearLayout;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class AppArgumentActivity$$ViewBinder<T extends com.evbevio.yundanche.main.view.AppArgumentActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The content layout is the container the activity later fills with a WebView, so it must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.<LinearLayout>castView(view, R.id.content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<UIToolBar>castView(view, R.id.toolbar, "field 'mToolbar'");
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evbevio.yundanche.main.view.AppArgumentActivity> implements Unbinder {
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
      target.mContentLayout = null;
      target.mToolbar = null;
    }
  }
}
