/*
 * Connects the certification screen's layout views to the activity's fields and sends clicks on
 * the front image, the back image and the submit button to the activity's handlers. bind looks up
 * each view by id and casts it into the matching field. For the three clickable views it also
 * stores the view on the unbinder. unbind later uses those stored views to remove the listeners,
 * clears every field, and may run only once.
 */
package com.evbevio.yundanche.ucenter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error quoting this description if the layout lacks the id, so a
    // missing view fails here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.txt_real_name, "field 'mTextRealName'");
    target.mTextRealName = finder.castView(view, R.id.txt_real_name, "field 'mTextRealName'");
    view = finder.findRequiredView(source, R.id.txt_id_card, "field 'mTextIdCard'");
    target.mTextIdCard = finder.castView(view, R.id.txt_id_card, "field 'mTextIdCard'");
    view = finder.findRequiredView(source, R.id.txt_id_card_front, "field 'mTextIdCardFront' and method 'selectIdCardFrontImage'");
    target.mTextIdCardFront = finder.castView(view, R.id.txt_id_card_front, "field 'mTextIdCardFront'");
    // The view is kept on the unbinder because the target's field is nulled on unbind, and the
    // listener still has to be removed from this view.
    unbinder.mTextIdCardFrontView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdCardFrontImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_id_card_back, "field 'mTextIdCardBack' and method 'selectIdCardBackImage'");
    target.mTextIdCardBack = finder.castView(view, R.id.txt_id_card_back, "field 'mTextIdCardBack'");
    unbinder.mTextIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdCardBackImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certification, "field 'mTextCertification'");
    target.mTextCertification = finder.castView(view, R.id.txt_certification, "field 'mTextCertification'");
    // The same lookup, field assignment and listener pattern is used for the submit button, which
    // calls the activity's submit.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    unbinder.mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertificationActivity> implements Unbinder {
    private T target;

    View mTextIdCardFrontView;

    View mTextIdCardBackView;

    View mBtnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target reference has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null before the fields are cleared, so the views no longer hold
     * closures that reference the activity.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mTextRealName = null;
      target.mTextIdCard = null;
      mTextIdCardFrontView.setOnClickListener(null);
      target.mTextIdCardFront = null;
      mTextIdCardBackView.setOnClickListener(null);
      target.mTextIdCardBack = null;
      target.mTextCertification = null;
      mBtnSubmitView.setOnClickListener(null);
      target.mBtnSubmit = null;
    }
  }
}
