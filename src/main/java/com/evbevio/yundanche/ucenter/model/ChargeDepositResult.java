/*
 * Holds a balance and a deposit amount from a server answer, both kept as the decimal yuan strings
 * received and filled by Gson from the balance and depAmt keys.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ChargeDepositResult extends BaseResult {
    /** 余额; 字符串; 0.00; 元 */
    @SerializedName("balance")
    private String balance;
    /** 押金; 字符串; 0.00; 元 */
    @SerializedName("depAmt")
    private String depositAmount;

    public String getBalance() {
        return balance;
    }

    public String getDepositAmount() {
        return depositAmount;
    }
}
