/*
 * Response model that extends BaseResult with one bike id, which Gson fills from the JSON key id
 * rather than from the field name.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderBikeResult extends BaseResult {
    @SerializedName("id")
    private String BikeId;

    public String getBikeId() {
        return BikeId;
    }

    public void setBikeId(String bikeId) {
        BikeId = bikeId;
    }
}
