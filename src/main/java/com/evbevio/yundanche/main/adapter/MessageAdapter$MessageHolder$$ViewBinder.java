/*
 * Fills a MessageHolder's title and date fields from the row view by id. The unbinder it returns
 * clears them again and refuses a second call.
 */
package com.evbevio.yundanche.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class MessageAdapter$MessageHolder$$ViewBinder<T extends MessageAdapter.MessageHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both lookups are required: a layout without txt_title or txt_date fails here rather than
    // leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.txt_title, "field 'mTextTitle'");
    view = (View) finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageAdapter.MessageHolder> implements
          Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the fields set by bind are cleared; the holder itself keeps its itemView.
     */
    protected void unbind(T target) {
      target.mTextTitle = null;
      target.mTextDate = null;
    }
  }
}
