/*
 * Dialog fragment that shows a ride's fee breakdown and collects a star rating and a comment.
 * setupLayout binds the views and fills the amounts from a Parcelable "result" argument whose
 * class depends on the "type" argument. submit checks the rating and reports BUTTON_NEUTRAL to the
 * base dialog's listener, which can then read getComment and getRating. Touching the content
 * closes the soft keyboard, and both onResume and submit clear all JPush notifications.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Utils;
import app.view.BaseActivity;
import app.view.dialog.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.SettlementResult;

public class OrderCommentDialog extends BaseDialogFragment implements View.OnTouchListener {

    @BindView(R.id.txt_total_fee)
    TextView mTextTotalFee;

    @BindView(R.id.layout_fine)
    RelativeLayout mLayoutFine;
    @BindView(R.id.txt_fine)
    TextView mTextFine;

    @BindView(R.id.layout_ticket)
    RelativeLayout mLayoutTicket;
    @BindView(R.id.txt_ticket)
    TextView mTextTicket;

    @BindView(R.id.txt_act_fee)
    TextView mTextActFee;

    @BindView(R.id.layout_praise)
    RelativeLayout mLayoutPraise;
    @BindView(R.id.txt_praise)
    TextView mTextPraise;

    @BindView(R.id.txt_desc)
    TextView mTextDesc;

    @BindView(R.id.comment_rating)
    RatingBar mRatingBar;
    @BindView(R.id.et_comment)
    EditText mEtComment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_order_comment, container, false);
        setupLayout();
        return mContentView;
    }

    @Override
    public void onResume() {
        //清除布局上所有通知
        JPushInterface.clearAllNotifications(getContext());
        super.onResume();
    }

    /**
     * Must run after mContentView is inflated, because both the binding and the touch listener use
     * it.
     */
    private void setupLayout() {
        ButterKnife.bind(this, mContentView);

        mContentView.setOnTouchListener(this);

        // Starts at three stars, so a rating the user never touched still passes the zero check in
        // submit.
        mRatingBar.setRating(3.0f);

        Bundle bundle = getArguments();
        // A missing "type" defaults to 1. Any value other than 1 or 2 leaves every fee text unset.
        int type = bundle.getInt("type", 1);
        if (type == 1) {
            // Type 1 reads a CancelOrderResult and fills only the total and the amount; the fine,
            // ticket and praise rows are not touched.
            CancelOrderResult cancelOrderResult = bundle.getParcelable("result");
            mTextTotalFee.setText("(预约) ￥" + cancelOrderResult.getTotal());
            mTextActFee.setText("￥" + cancelOrderResult.getAmount());
        } else if (type == 2) {
            SettlementResult settlementResult = bundle.getParcelable("result");
            mTextTotalFee.setText(" ￥" + settlementResult.getTotal());
            // sts picks the extra row: -1 shows the fine row with its description text, and 1
            // shows the award row. 0 hides the description, while any other value leaves it
            // visible with the text the layout gives it.
            if (settlementResult.getSts() == -1) {
                mTextFine.setText("￥" + settlementResult.getFine());
                mLayoutFine.setVisibility(View.VISIBLE);
                // Fine and award use different ARGB colors for the description text.
                mTextDesc.setTextColor(0xFFFF6D6E);
                mTextDesc.setText(R.string.fine_desc);
            } else if (settlementResult.getSts() == 1) {
                mTextPraise.setText("￥" + settlementResult.getAward());
                mLayoutPraise.setVisibility(View.VISIBLE);
                mTextDesc.setTextColor(0xFF5C5C5C);
                mTextDesc.setText(R.string.award_desc);
            }
            mTextDesc.setVisibility(settlementResult.getSts() == 0 ? View.GONE : View.VISIBLE);
            // Only a non-empty coupon string shows the ticket row; an empty one leaves the row as
            // the layout set it.
            if (settlementResult.getCoupon().length() > 0) {
                mTextTicket.setText(settlementResult.getCoupon());
                mLayoutTicket.setVisibility(View.VISIBLE);
            }
            mTextActFee.setText("￥" + settlementResult.getAmount());
        }
    }

    /**
     * Meant to be read by the listener after the BUTTON_NEUTRAL callback, while the views are
     * still bound.
     */
    public String getComment() {
        return mEtComment.getText().toString();
    }

    public float getRating() {
        return mRatingBar.getRating();
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        //清除布局上所有通知
        JPushInterface.clearAllNotifications(getContext());
        // A rating of 0 blocks submission with a toast; the cast requires the host activity to be
        // a BaseActivity.
        if (mRatingBar.getRating() == 0) {
            ((BaseActivity) getActivity()).showToast("亲，为本次行程打个分吧！");
            return;
        }
        // NEUTRAL sets submit apart from the positive and negative codes used by the other
        // dialogs; this dialog is not dismissed here.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so touch handling continues after the
        // keyboard is closed.
        Utils.closeInputMethod(getContext(), mContentView.getWindowToken());
        return false;
    }

}
