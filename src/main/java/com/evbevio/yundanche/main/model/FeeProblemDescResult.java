/*
 * Gson fills descList from the data array; each FeeProblemDesc is a title and content pair with
 * getters only. A reply without data leaves getDescList() null rather than empty.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class FeeProblemDescResult extends BaseResult {
    @SerializedName("data")
    private FeeProblemDesc[] descList;

    public FeeProblemDesc[] getDescList() {
        return descList;
    }

    public static class FeeProblemDesc {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
