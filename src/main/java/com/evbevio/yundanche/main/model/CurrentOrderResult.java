/*
 * Parsed reply describing the current order. The int type tells which state applies; the other
 * fields come from short keys (vid, vno, oid, rgn) or from keys with the same names. There are
 * getters only, so values are set only by Gson.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class CurrentOrderResult extends BaseResult {
    /** 0 无订单, 1 预约中, 2 骑行中 */
    @SerializedName("type")
    private int type;
    @SerializedName("vid")
    private String vehicleId;
    /**
     * The vno key is exposed here as getBikeNo, while CurrentOrder stores the same kind of value
     * as vehicleNo. Copying between the two classes must map them by hand.
     */
    @SerializedName("vno")
    private String bikeNo;
    @SerializedName("oid")
    private String orderId;
    @SerializedName("rgn")
    private String region;
    /**
     * An int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("offMinutes")
    private int offMinutes;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("awardDesc")
    private String awardDesc;

    public int getType() {
        return type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRegion() {
        return region;
    }

    public int getOffMinutes() {
        return offMinutes;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAwardDesc() {
        return awardDesc;
    }
}
