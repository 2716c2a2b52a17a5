/*
 * Holds one feedback item's content and date, plus the reply and its date.
 * FeedbackDetailActivity.updateFeedbackDetail reads all four, shows a placeholder when reply is
 * null or empty, and in that case leaves replyDate unused.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class FeedbackDetailResult extends BaseResult {
    @SerializedName("content")
    private String content;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("date")
    private String date;
    /** 客服回复; 尚未回复时为空 */
    @SerializedName("reply")
    private String reply;
    @SerializedName("replyDate")
    private String replyDate;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyDate() {
        return replyDate;
    }
}
