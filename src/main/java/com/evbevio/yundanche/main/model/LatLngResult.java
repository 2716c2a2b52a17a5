/*
 * Returns one coordinate pair as the strings lat and lng. Any numeric use needs parsing, and
 * either value is null if its key is absent.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class LatLngResult extends BaseResult {
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
