/*
 * Parses a data array into HelpDesc title and content pairs, the same shape FeeProblemDescResult
 * uses, exposed read-only. getData() returns the array as parsed, or null when data is missing.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class HelpDescResult extends BaseResult {
    @SerializedName("data")
    private HelpDesc[] data;

    public HelpDesc[] getData() {
        return data;
    }

    public static class HelpDesc {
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
