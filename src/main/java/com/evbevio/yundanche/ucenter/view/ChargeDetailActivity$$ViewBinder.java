/*
 * Binds the tab group, title and pager of ChargeDetailActivity to their fields, failing at binding
 * time if any of the three ids is missing, and returns an unbinder. No listeners are attached
 * here, so unbinding only nulls the three fields.
 */
package com.evbevio.yundanche.ucenter.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class ChargeDetailActivity$$ViewBinder<T extends com.evbevio.yundanche.ucenter.view.ChargeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChargeDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rg_tabs, "field 'mTabGroup'");
    target.mTabGroup = finder.castView(view, R.id.rg_tabs, "field 'mTabGroup'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * The method is protected so that a binder subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.evbevio.yundanche.ucenter.view.ChargeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called only from unbind(), after the null check on the target.
     */
    protected void unbind(T target) {
      target.mTabGroup = null;
      target.mTextTitle = null;
      target.mViewPager = null;
    }
  }
}
