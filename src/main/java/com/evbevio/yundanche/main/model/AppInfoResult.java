/*
 * Read-only holder for three strings (email, telephone and website) that Gson fills from keys of
 * the same names. There are no setters, so only deserialization sets them, and any missing key
 * leaves its field null.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class AppInfoResult extends BaseResult {
    @SerializedName("email")
    private String email;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("website")
    private String website;

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsite() {
        return website;
    }
}
