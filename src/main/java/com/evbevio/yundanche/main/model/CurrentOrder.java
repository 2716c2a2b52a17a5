/*
 * Mutable holder for one order's state: type, offMinutes, ids, region, start date, coordinates and
 * award text, with a getter and setter for each of the ten fields. It has no SerializedName
 * annotations, so its JSON keys are the Java field names. Renaming a field therefore changes the
 * key it is written under, and text saved under the old key reads back as null, or as 0 for the
 * two ints.
 */
package com.evbevio.yundanche.main.model;

import com.google.gson.Gson;

/**
 * The order kept on the device. toString() gives the JSON that DataRepository stores and reads
 * back with Gson.
 */
public class CurrentOrder {
    /**
     * Both ints default to 0 until set, and after parsing JSON that lacks their keys.
     */
    private int type;
    private int offMinutes;
    private String orderId;
    private String region;
    private String startDate;
    private String vehicleId;
    private String vehicleNo;
    private String lat;
    private String lng;
    private String awardDesc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOffMinutes() {
        return offMinutes;
    }

    public void setOffMinutes(int offMinutes) {
        this.offMinutes = offMinutes;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    @Override
    public String toString() {
        // Creates a new Gson for each call. Under Gson's default settings, null fields are left
        // out of the JSON, while the two ints always appear.
        return new Gson().toJson(this);
    }
}
