/*
 * count is an int from the reply, so it reads 0 when missing. Nothing ties it to trips.length, and
 * trips is null without a data key.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class TripResult extends BaseResult {
    /** 本页行程数 */
    @SerializedName("count")
    private int count;

    @SerializedName("data")
    private Trip[] trips;

    public int getCount() {
        return count;
    }

    public Trip[] getTrips() {
        return trips;
    }
}
