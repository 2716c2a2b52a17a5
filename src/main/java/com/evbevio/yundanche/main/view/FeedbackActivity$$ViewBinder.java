/*
 * Wires FeedbackActivity's views for ButterKnife. bind looks up the toolbar and the text field by
 * id, casts them into the activity's fields, and routes clicks on the submit button to
 * submit(View). The returned InnerUnbinder keeps the target and the submit view so that unbind can
 * clear the fields and detach the listener, and it allows this only once.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.EditText;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout. The quoted text names the
    // field in that error, so a missing view fails at bind time, not at first use.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.edit_feedback_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_feedback_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The button is kept in the unbinder because the activity has no field for it, and unbind
    // needs it to remove the listener.
    unbinder.submitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap triggers submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own InnerUnbinder subclass that also
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of doing nothing. Clearing target afterwards drops the
      // reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolBar = null;
      target.mEditContent = null;
      // Removing the listener lets the button stop calling into the activity after unbinding.
      submitView.setOnClickListener(null);
    }
  }
}
