/*
 * Binds and clears the AboutActivity view fields through ButterKnife. bind looks up each view by
 * id in the source, casts it into the matching target field, and returns an InnerUnbinder holding
 * the target. Calling unbind on that object sets the same fields back to null.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class AboutActivity$$ViewBinder<T extends com.evbevio.yundanche.main.view.AboutActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent, and castView
    // fails likewise if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.<UIToolBar>castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_version, "field 'mTextVersion'");
    target.mTextVersion = finder.<TextView>castView(view, R.id.txt_version, "field 'mTextVersion'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTextPhone'");
    target.mTextPhone = finder.<TextView>castView(view, R.id.txt_phone, "field 'mTextPhone'");
    view = finder.findRequiredView(source, R.id.txt_site, "field 'mTextSite'");
    target.mTextSite = finder.<TextView>castView(view, R.id.txt_site, "field 'mTextSite'");
    view = finder.findRequiredView(source, R.id.txt_mail, "field 'mTextMail'");
    target.mTextMail = finder.<TextView>castView(view, R.id.txt_mail, "field 'mTextMail'");
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evbevio.yundanche.main.view.AboutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields cleared here must match those assigned in bind; any view added there must also be
     * nulled here.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mTextVersion = null;
      target.mTextPhone = null;
      target.mTextSite = null;
      target.mTextMail = null;
    }
  }
}
