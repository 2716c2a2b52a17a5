/*
 * Carries the account summary from a server answer, filled by Gson from the key named in each
 * @SerializedName. The amounts are kept as the strings received and are never parsed here.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 账户余额
 */
public class AmountResult extends BaseResult {
    /** 余额; 字符串; 0.00; 元 */
    @SerializedName("amt")
    private String amount;
    /** 赠送金额; 字符串; 0.00; 元 */
    @SerializedName("donateAmt")
    private String donateAmount;
    /** 押金; 字符串; 0.00; 元 */
    @SerializedName("depAmt")
    private String depositAmount;
    /** 优惠券张数 */
    @SerializedName("coupon")
    private int coupon;

    public String getAmount() {
        return amount;
    }

    public String getDonateAmount() {
        return donateAmount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    /**
     * Gson leaves this at 0 when the key is missing.
     */
    public int getCoupon() {
        return coupon;
    }
}
