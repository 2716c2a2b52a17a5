/*
 * Butter Knife view binder for ConfirmDialog. bind looks up the tip text and the cancel button and
 * stores them on the target's fields. It attaches debounced click listeners to the cancel and sure
 * buttons that call the target's cancel and sure methods. The returned InnerUnbinder keeps both
 * clicked views, so unbind can remove the listeners and null the fields once.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source; the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.txt_yuyue_tip, "field 'mTextOrder'");
        target.mTextOrder = finder.castView(view, R.id.txt_yuyue_tip, "field 'mTextOrder'");
        // This view is both a bound field and a click target, so it is also kept in cancelView for
        // unbinding.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mTextCancel' and method 'cancel'");
        target.mTextCancel = finder.castView(view, R.id.btn_cancel, "field 'mTextCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
        // The sure button has no field; only its listener is bound, so the unbinder holds the only
        // reference to it.
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
        unbinder.sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sure(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConfirmDialog> implements Unbinder {

        private T target;
        View cancelView;
        View sureView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTextOrder = null;
            cancelView.setOnClickListener(null);
            target.mTextCancel = null;
            sureView.setOnClickListener(null);
        }
    }
}
