/*
 * Wraps the data array as Feedback entries; getFeedbackList() returns null when data is absent.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class FeedbackResult extends BaseResult {
    @SerializedName("data")
    private Feedback[] feedbackList;

    public Feedback[] getFeedbackList() {
        return feedbackList;
    }
}
