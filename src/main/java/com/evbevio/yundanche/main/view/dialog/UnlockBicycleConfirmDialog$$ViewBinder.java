/*
 * Butter Knife view binder for UnlockBicycleConfirmDialog that binds no fields. It only attaches
 * debounced click listeners to the sure and cancel buttons, which forward to the target's sure and
 * cancel methods. The returned unbinder keeps both button views so it can detach the listeners
 * once.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class UnlockBicycleConfirmDialog$$ViewBinder<T extends UnlockBicycleConfirmDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws if the source lacks btn_sure; the description names the bound method in that
        // error.
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
        unbinder.sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sure(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UnlockBicycleConfirmDialog> implements Unbinder {

        private T target;
        View sureView;
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind makes a repeated call fail.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * There are no fields to null, so unbinding only removes the two listeners.
         */
        protected void unbind(T target) {
            sureView.setOnClickListener(null);
            cancelView.setOnClickListener(null);
        }
    }
}
