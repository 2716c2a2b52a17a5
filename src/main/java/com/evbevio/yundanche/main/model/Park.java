/*
 * Plain pair of lat and lng strings with no BaseResult parent; it is read-only after Gson fills
 * it.
 */
package com.evbevio.yundanche.main.model;

import com.google.gson.annotations.SerializedName;

public class Park {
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
