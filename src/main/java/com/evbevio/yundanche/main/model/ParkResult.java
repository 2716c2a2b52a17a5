/*
 * Extends BaseResult with a count and an array of Park entries, which Gson maps from the JSON keys
 * count and data.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ParkResult extends BaseResult {
    @SerializedName("count")
    private int count;

    @SerializedName("data")
    private Park[] parks;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Park[] getParks() {
        return parks;
    }

    public void setParks(Park[] parks) {
        this.parks = parks;
    }
}
