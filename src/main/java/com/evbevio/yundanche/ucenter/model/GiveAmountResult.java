/*
 * Holds one amount string from the amt key; it is kept as text and not converted to a number here.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 充值赠送金额
 */
public class GiveAmountResult extends BaseResult {
    /** 每满 100 元赠送; 整数字符串; 元 */
    @SerializedName("amt")
    private String amount;

    public String getAmount() {
        return amount;
    }
}
