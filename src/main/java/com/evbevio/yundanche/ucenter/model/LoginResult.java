/*
 * Holds the user id that the server returns under the uid key; Gson sets it and getUserId reads
 * it.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends BaseResult {
    @SerializedName("uid")
    private String userId;

    public String getUserId() {
        return userId;
    }
}
