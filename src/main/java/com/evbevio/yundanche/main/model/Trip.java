/*
 * One trip as Gson reads it from TripResult's data array: order id, image URL, vno, start time and
 * amount, all as strings. It is Parcelable so a single trip can be put into an Intent or Bundle,
 * and the Parcel constructor reads the five strings in writeToParcel's order.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Trip implements Parcelable {
    @SerializedName("oid")
    private String oid;
    /** 轨迹图片 URL */
    @SerializedName("locusUrl")
    private String locusUrl;
    /**
     * The vno key is named bikeId here and bikeNo in CurrentOrderResult.
     */
    @SerializedName("vno")
    private String bikeId;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("stTime")
    private String startDate;
    /** 字符串; 0.00; 元 */
    @SerializedName("amount")
    private String amount;

    /**
     * Order must match writeToParcel: oid, locusUrl, bikeId, startDate, amount. A mismatch would,
     * for example, put the image URL into bikeId.
     */
    protected Trip(Parcel in) {
        oid = in.readString();
        locusUrl = in.readString();
        bikeId = in.readString();
        startDate = in.readString();
        amount = in.readString();
    }

    public String getOid() {
        return oid;
    }

    public String getLocusUrl() {
        return locusUrl;
    }

    public String getBikeId() {
        return bikeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Add any new field here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oid);
        dest.writeString(locusUrl);
        dest.writeString(bikeId);
        dest.writeString(startDate);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };
}
