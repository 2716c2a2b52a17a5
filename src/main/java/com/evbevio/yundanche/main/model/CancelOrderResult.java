/*
 * Carries five strings parsed by Gson: total, amount, duration, and the start and end times.
 * Setters allow the values to be filled or changed by hand. The class is Parcelable so it can
 * travel in an Intent. Only these five strings go into the Parcel, so a copy rebuilt by CREATOR
 * does not carry anything held in BaseResult.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class CancelOrderResult extends BaseResult implements Parcelable {
    @SerializedName("total")
    private String total;       /** 总费用; 字符串; 0.00; 元 */
    @SerializedName("amount")
    private String amount;      /** 实付金额; 字符串; 0.00; 元 */
    @SerializedName("duration")
    private String duration;    /** 时长; 字符串 */
    /**
     * The JSON key is stTime, not startTime. The Java field can be renamed freely, but the
     * annotation value must keep matching the reply.
     */
    @SerializedName("stTime")
    private String startTime;   /** 开始时间; yyyy-MM-dd HH:mm:ss */
    @SerializedName("endTime")
    private String endTime;     /** 结束时间; yyyy-MM-dd HH:mm:ss */

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The no-arg constructor lets Gson, or a caller using the setters, create an instance without
     * a Parcel.
     */
    public CancelOrderResult() {
    }

    /**
     * Reads total, amount, duration, startTime and endTime in the same order writeToParcel writes
     * them. Reordering either side would put, for example, the amount into total.
     */
    protected CancelOrderResult(Parcel in) {
        total = in.readString();
        amount = in.readString();
        duration = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back. Add any
        // new field on both sides at the same position.
        dest.writeString(total);
        dest.writeString(amount);
        dest.writeString(duration);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CancelOrderResult> CREATOR = new Parcelable.Creator<CancelOrderResult>() {
        @Override
        public CancelOrderResult createFromParcel(Parcel in) {
            return new CancelOrderResult(in);
        }

        @Override
        public CancelOrderResult[] newArray(int size) {
            return new CancelOrderResult[size];
        }
    };
}
