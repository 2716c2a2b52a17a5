/*
 * Data holder for the fixed deposit reply: Gson fills preAmount and depositAmount from the JSON
 * keys preAmt and depAmt, both kept as strings, and BaseResult supplies the shared result fields.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 固定押金
 */
public class FixedDepositAmountResult extends BaseResult {


    @SerializedName("preAmt")
    private String preAmount;

    public String getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }

    @SerializedName("depAmt")
    private String depositAmount;

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }
}
