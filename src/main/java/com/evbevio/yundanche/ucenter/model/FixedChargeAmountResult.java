/*
 * Holds the server's list of amount pairs, which Gson reads from the data key into a
 * two-dimensional int array.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 固定充值金额
 */
public class FixedChargeAmountResult extends BaseResult {
    /** 每行 {充值金额, 赠送金额}; 整数; 元 */
    @SerializedName("data")
    private int[][] amounts;

    public int[][] getAmounts() {
        return amounts;
    }
}
