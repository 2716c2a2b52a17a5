/*
 * Holds one string that Gson reads from the JSON key content, next to whatever BaseResult carries;
 * it is null when the key is absent.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class AppArgumentResult extends BaseResult {
    /** 协议页面 URL */
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
