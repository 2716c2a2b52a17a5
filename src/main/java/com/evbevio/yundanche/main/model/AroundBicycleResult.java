/*
 * Gson maps the reply's data array to BicycleLocation entries, each holding id, no, rgn, lat, lng,
 * dist and awardDesc as strings. BicycleLocation is Parcelable, so a single entry can go into an
 * Intent or Bundle. The Parcel constructor and writeToParcel must read and write the same seven
 * strings in the same order.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class AroundBicycleResult extends BaseResult {
    @SerializedName("data")
    private BicycleLocation[] bicycleLocations;

    /**
     * Returns the parsed array itself, or null when the reply has no data key.
     */
    public BicycleLocation[] getBicycleLocations() {
        return bicycleLocations;
    }

    public static class BicycleLocation implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("no")
        private String no;
        @SerializedName("rgn")
        private String rgn;
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("dist")
        private String dist;
        @SerializedName("awardDesc")
        private String awardDesc;

        /**
         * The public no-arg constructor lets Gson and callers start from an empty entry. Setters
         * exist for id, no, rgn, lat and lng, but not for dist or awardDesc.
         */
        public BicycleLocation() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them. Parcel stores no keys,
         * so swapping two reads silently swaps values; for example, lat would receive the lng
         * string.
         */
        protected BicycleLocation(Parcel in) {
            id = in.readString();
            no = in.readString();
            rgn = in.readString();
            lat = in.readString();
            lng = in.readString();
            dist = in.readString();
            awardDesc = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getRgn() {
            return rgn;
        }

        public void setRgn(String rgn) {
            this.rgn = rgn;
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

        public String getDist() {
            return dist;
        }

        public String getAwardDesc() {
            return awardDesc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(no);
            dest.writeString(rgn);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(dist);
            dest.writeString(awardDesc);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written and no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild entries from a Parcel.
         * newArray sizes the arrays used for typed array reads.
         */
        public static final Parcelable.Creator<BicycleLocation> CREATOR = new Parcelable.Creator<BicycleLocation>() {
            @Override
            public BicycleLocation createFromParcel(Parcel in) {
                return new BicycleLocation(in);
            }

            @Override
            public BicycleLocation[] newArray(int size) {
                return new BicycleLocation[size];
            }
        };
    }
}
