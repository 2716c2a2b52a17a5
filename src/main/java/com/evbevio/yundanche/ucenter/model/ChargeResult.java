/*
 * Holds the single balance string of a server answer, filled by Gson from the balance key.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ChargeResult extends BaseResult {
    /** 充值后余额; 字符串; 0.00; 元 */
    @SerializedName("balance")
    private String balance;

    public String getBalance() {
        return balance;
    }
}
