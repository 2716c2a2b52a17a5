/*
 * Holds a reply with an int offTime, an order id, a date string and award text, all read-only
 * after Gson fills them.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class OrderBikeResult extends BaseResult {
    /** 预约保留时间; 分钟 */
    @SerializedName("offTime")
    private int offTime;
    @SerializedName("oid")
    private String orderId;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("date")
    private String date;
    @SerializedName("awardDesc")
    private String awardDesc;

    public int getOffTime() {
        return offTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getAwardDesc() {
        return awardDesc;
    }
}
