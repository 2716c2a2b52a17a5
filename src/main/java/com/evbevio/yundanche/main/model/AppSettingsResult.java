/*
 * Holds an int flag and two URL strings parsed by Gson. flag is a primitive int, so a reply
 * without that key reads as 0, which is the value the note ties to testUrl.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class AppSettingsResult extends BaseResult {
    /** 0 时分享 testUrl */
    @SerializedName("flag")
    private int flag;
    @SerializedName("testUrl")
    private String testUrl;
    @SerializedName("url")
    private String url;

    public int getFlag() {
        return flag;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getUrl() {
        return url;
    }
}
