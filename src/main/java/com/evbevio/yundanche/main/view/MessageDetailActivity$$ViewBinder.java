/*
 * Connects the seven view fields of MessageDetailActivity to views looked up by resource id, and
 * returns an Unbinder that clears them again. bind asks the Finder for each view in the given
 * source, casts it to the field's type and stores it on the target. The returned Unbinder keeps
 * the target until unbind is called once, and that call nulls the same seven fields.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply its
    // own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this field description in its message when the id is absent from
    // source, so a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.txt_message_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.txt_message_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.txt_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
    target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
    view = finder.findRequiredView(source, R.id.image_message, "field 'mImageMessage'");
    target.mImageMessage = finder.castView(view, R.id.image_message, "field 'mImageMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, so a second call finds it null and throws;
      // each bind result can be unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity no longer holds its views after
     * unbind.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mContentLayout = null;
      target.mScrollView = null;
      target.mTextTitle = null;
      target.mTextContent = null;
      target.mTextDate = null;
      target.mImageMessage = null;
    }
  }
}
