/*
 * Carries one string, rid, from the JSON key of the same name; it is null if that key is absent.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ReportResult extends BaseResult {
    @SerializedName("rid")
    private String rid;

    public String getRid() {
        return rid;
    }
}
