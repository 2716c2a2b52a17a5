/*
 * One feedback entry with fid, content and date strings. There are no setters and no constructor
 * that takes values, so only Gson sets them.
 */
package com.evbevio.yundanche.main.model;

import com.google.gson.annotations.SerializedName;

public class Feedback {
    @SerializedName("fid")
    private String fid;
    @SerializedName("content")
    private String content;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("date")
    private String date;

    public String getFid() {
        return fid;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
