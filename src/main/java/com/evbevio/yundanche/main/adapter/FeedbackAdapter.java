/*
 * Each row is inflated from item_feedback and wrapped in a FeedbackHolder, whose views ButterKnife
 * binds once. bindHolder then refills the two texts from the Feedback at that position.
 */
package com.evbevio.yundanche.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.impl.SimpleListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.Feedback;

/**
 * Lists the user's feedback by content and date.
 */
public class FeedbackAdapter extends SimpleListAdapter<Feedback> {
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        // Inflated with no parent, so the row root's layout_ attributes are ignored and ListView
        // applies its own layout params.
        return new FeedbackHolder(inflater.inflate(R.layout.item_feedback, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        Feedback feedback = get(position);
        FeedbackHolder feedbackHolder = (FeedbackHolder) holder;
        feedbackHolder.mTextContent.setText(feedback.getContent());
        feedbackHolder.mTextDate.setText(feedback.getDate());
    }

    static class FeedbackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content) TextView mTextContent;
        @BindView(R.id.txt_date) TextView mTextDate;

        public FeedbackHolder(View itemView) {
            super(itemView);
            // The unbinder ButterKnife returns is dropped, so these bindings last as long as the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
