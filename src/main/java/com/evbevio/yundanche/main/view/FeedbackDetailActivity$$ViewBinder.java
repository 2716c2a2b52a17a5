/*
 * Binds FeedbackDetailActivity's toolbar and four text views by id, and clears them again on
 * unbind. It attaches no click listeners, so its InnerUnbinder keeps only the target.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required. If the layout lacks any of the five ids, bind throws at that lookup,
    // and the fields bound before it stay set while later ones remain null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_feedback_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.txt_feedback_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.txt_feedback_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_feedback_date, "field 'mTextDate'");
    view = finder.findRequiredView(source, R.id.txt_reply, "field 'mTextReply'");
    target.mTextReply = finder.castView(view, R.id.txt_reply, "field 'mTextReply'");
    view = finder.findRequiredView(source, R.id.txt_reply_date, "field 'mTextReplyDate'");
    target.mTextReplyDate = finder.castView(view, R.id.txt_reply_date, "field 'mTextReplyDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Protected, so a binder for a subclass can extend this unbinder to clear its own extra fields.
   */
  protected static class InnerUnbinder<T extends FeedbackDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than silently repeating. target is cleared after unbinding so
      // the activity reference is dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only nulls fields, because this binder registers no listeners that would need removing.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mTextContent = null;
      target.mTextDate = null;
      target.mTextReply = null;
      target.mTextReplyDate = null;
    }
  }
}
