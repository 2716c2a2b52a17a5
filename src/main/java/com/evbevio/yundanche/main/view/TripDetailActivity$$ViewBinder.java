/*
 * Connects a TripDetailActivity to its inflated layout. bind looks up each required view by
 * resource id in source, casts it to the type of the matching activity field and stores it. It
 * also routes clicks on the comment text view to target.comment through a debouncing listener. The
 * returned InnerUnbinder keeps the target and the comment view, so unbind can later null every
 * bound field and detach that click listener. bind must run before any bound field is read, and
 * unbind succeeds once per bind; a second call throws.
 */
package com.evbevio.yundanche.main.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevio.yundanche.R;

/**
 * The type parameter lets subclasses of TripDetailActivity reuse this binder. Every field it
 * writes is assigned directly from this package, so the activity's bound fields must be
 * package-visible rather than private.
 */
public class TripDetailActivity$$ViewBinder<T extends TripDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is obtained through the overridable createUnbinder, so a subclass can
        // supply its own unbind steps. It is filled in as the views are found below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from source, with the quoted text naming
        // the field in the message. A layout missing any of these views therefore fails here
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView casts to the field's declared type, here UIToolBar. A view of another class
        // under this id fails at this point rather than later, when the field is used.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.layout_trip, "field 'mTripLayout'");
        target.mTripLayout = finder.castView(view, R.id.layout_trip, "field 'mTripLayout'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.layout_position, "field 'mPositionLayout'");
        target.mPositionLayout = finder.castView(view, R.id.layout_position, "field 'mPositionLayout'");
        view = finder.findRequiredView(source, R.id.txt_start_position, "field 'mTextStartPosition'");
        target.mTextStartPosition = finder.castView(view, R.id.txt_start_position, "field 'mTextStartPosition'");
        view = finder.findRequiredView(source, R.id.txt_end_position, "field 'mTextEndPosition'");
        target.mTextEndPosition = finder.castView(view, R.id.txt_end_position, "field 'mTextEndPosition'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'mTextDate'");
        target.mTextDate = finder.castView(view, R.id.txt_date, "field 'mTextDate'");
        view = finder.findRequiredView(source, R.id.txt_total_fee, "field 'mTextTotalFee'");
        target.mTextTotalFee = finder.castView(view, R.id.txt_total_fee, "field 'mTextTotalFee'");
        view = finder.findRequiredView(source, R.id.layout_fine, "field 'mFineLayout'");
        target.mFineLayout = finder.castView(view, R.id.layout_fine, "field 'mFineLayout'");
        view = finder.findRequiredView(source, R.id.txt_fine, "field 'mTextFine'");
        target.mTextFine = finder.castView(view, R.id.txt_fine, "field 'mTextFine'");
        view = finder.findRequiredView(source, R.id.layout_ticket, "field 'mTicketLayout'");
        target.mTicketLayout = finder.castView(view, R.id.layout_ticket, "field 'mTicketLayout'");
        view = finder.findRequiredView(source, R.id.txt_ticket, "field 'mTextTicket'");
        target.mTextTicket = finder.castView(view, R.id.txt_ticket, "field 'mTextTicket'");
        view = finder.findRequiredView(source, R.id.txt_act_fee, "field 'mTextActFee'");
        target.mTextActFee = finder.castView(view, R.id.txt_act_fee, "field 'mTextActFee'");
        view = finder.findRequiredView(source, R.id.layout_praise, "field 'mPraiseLayout'");
        target.mPraiseLayout = finder.castView(view, R.id.layout_praise, "field 'mPraiseLayout'");
        view = finder.findRequiredView(source, R.id.txt_praise, "field 'mTextPraise'");
        target.mTextPraise = finder.castView(view, R.id.txt_praise, "field 'mTextPraise'");
        // This single view backs both the mTextComment field and the comment click handler, so it
        // is looked up once and reused for both.
        view = finder.findRequiredView(source, R.id.txt_comment, "field 'mTextComment' and method 'comment'");
        target.mTextComment = finder.castView(view, R.id.txt_comment, "field 'mTextComment'");
        // Kept on the unbinder because unbind must remove the click listener from this exact view
        // after the fields are cleared.
        unbinder.commentView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still
        // pending. A quick double tap therefore calls comment once, and so opens one dialog rather
        // than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comment(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.rating_bar, "field 'mRatingBar'");
        view = finder.findRequiredView(source, R.id.txt_number, "field 'mTextNumber'");
        target.mTextNumber = finder.castView(view, R.id.txt_number, "field 'mTextNumber'");
        return unbinder;
    }

    /** Creates the unbinder. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs; a null target doubles as the already-unbound flag.
     */
    protected static class InnerUnbinder<T extends TripDetailActivity> implements Unbinder {
        private T target;
        View commentView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails fast instead of
            // touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are reset, so the check above catches repeated calls
            // and this object no longer keeps the activity reachable.
            target = null;
        }

        protected void unbind(T target) {
            target.mToolbar = null;
            target.mTripLayout = null;
            target.mWebView = null;
            target.mPositionLayout = null;
            target.mTextStartPosition = null;
            target.mTextEndPosition = null;
            target.mTextDate = null;
            target.mTextTotalFee = null;
            target.mFineLayout = null;
            target.mTextFine = null;
            target.mTicketLayout = null;
            target.mTextTicket = null;
            target.mTextActFee = null;
            target.mPraiseLayout = null;
            target.mTextPraise = null;
            // Detaching the listener drops the anonymous click listener, which captures the
            // target, from the comment view.
            commentView.setOnClickListener(null);
            target.mTextComment = null;
            target.mRatingBar = null;
            target.mTextNumber = null;
        }
    }
}
