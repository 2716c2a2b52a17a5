/*
 * Butter Knife view binder for OrderCommentDialog. It looks up eleven views by id, casts each one
 * to the target field's type and stores it. It then attaches a debounced listener that calls
 * target.submit to the submit button. The InnerUnbinder it returns keeps the submit view; its
 * unbind nulls every bound field, removes that listener and refuses a second call.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

public class OrderCommentDialog$$ViewBinder<T extends OrderCommentDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds a required view, throwing with the field description if the id is
        // missing. castView then checks the runtime type against the field's declared type, for
        // example RatingBar for comment_rating.
        view = finder.findRequiredView(source, R.id.txt_total_fee, "field 'mTextTotalFee'");
        target.mTextTotalFee = finder.castView(view, R.id.txt_total_fee, "field 'mTextTotalFee'");
        view = finder.findRequiredView(source, R.id.layout_fine, "field 'mLayoutFine'");
        target.mLayoutFine = finder.castView(view, R.id.layout_fine, "field 'mLayoutFine'");
        view = finder.findRequiredView(source, R.id.txt_fine, "field 'mTextFine'");
        target.mTextFine = finder.castView(view, R.id.txt_fine, "field 'mTextFine'");
        view = finder.findRequiredView(source, R.id.layout_ticket, "field 'mLayoutTicket'");
        target.mLayoutTicket = finder.castView(view, R.id.layout_ticket, "field 'mLayoutTicket'");
        view = finder.findRequiredView(source, R.id.txt_ticket, "field 'mTextTicket'");
        target.mTextTicket = finder.castView(view, R.id.txt_ticket, "field 'mTextTicket'");
        view = finder.findRequiredView(source, R.id.txt_act_fee, "field 'mTextActFee'");
        target.mTextActFee = finder.castView(view, R.id.txt_act_fee, "field 'mTextActFee'");
        view = finder.findRequiredView(source, R.id.layout_praise, "field 'mLayoutPraise'");
        target.mLayoutPraise = finder.castView(view, R.id.layout_praise, "field 'mLayoutPraise'");
        view = finder.findRequiredView(source, R.id.txt_praise, "field 'mTextPraise'");
        target.mTextPraise = finder.castView(view, R.id.txt_praise, "field 'mTextPraise'");
        view = finder.findRequiredView(source, R.id.txt_desc, "field 'mTextDesc'");
        target.mTextDesc = finder.castView(view, R.id.txt_desc, "field 'mTextDesc'");
        view = finder.findRequiredView(source, R.id.comment_rating, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.comment_rating, "field 'mRatingBar'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
        target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
        // The submit button has no field, so the view is kept only in the unbinder for removing
        // its listener later.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        unbinder.submitView = view;
        // DebouncingOnClickListener filters out near-simultaneous repeat clicks before forwarding
        // to submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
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

    protected static class InnerUnbinder<T extends OrderCommentDialog> implements Unbinder {

        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so calling unbind twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the dialog's view references so they no longer tie the target to the destroyed
         * view hierarchy.
         */
        protected void unbind(T target) {
            target.mTextTotalFee = null;
            target.mLayoutFine = null;
            target.mTextFine = null;
            target.mLayoutTicket = null;
            target.mTextTicket = null;
            target.mTextActFee = null;
            target.mLayoutPraise = null;
            target.mTextPraise = null;
            target.mTextDesc = null;
            target.mRatingBar = null;
            target.mEtComment = null;
            submitView.setOnClickListener(null);
        }
    }
}
