/*
 * Trip detail response that extends SettlementResult with a vehicle number, start and end
 * positions, a track URL, a grade and an evaluated flag, all mapped by Gson from their JSON keys.
 * It round-trips through an Android Parcel: SettlementResult handles the inherited fields first,
 * then the six own fields are appended. The only constructor declared here takes a Parcel, so code
 * obtains instances by unparcelling or through Gson.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripOrderDetailResult extends SettlementResult implements Parcelable {
    /** 车辆编号; 字符串; 辆车的唯一ID; c  */
    @SerializedName("vno")
    private String bikeId;

    /** 订单起始位置; 字符串; 订单起始位置; c  */
    @SerializedName("stPos")
    private String startPosition;

    /** 订单结束位置; 字符串; 订单结束位置; c */
    @SerializedName("endPos")
    private String endPosition;

    /** locusUrl; 字符串; URL; c  */
    @SerializedName("locusUrl")
    private String locusUrl;

    /** 分数; 整形; Int; c  */
    @SerializedName("grade")
    private int grade;

    /** isEvaluate; 整形; 1代表已经评价过; c  */
    @SerializedName("isEvaluate")
    private int isEvaluate;

    /**
     * Reads must follow writeToParcel's order: inherited fields through super, then bikeId,
     * startPosition, endPosition, locusUrl, grade, isEvaluate.
     */
    protected TripOrderDetailResult(Parcel in) {
        super(in);
        bikeId = in.readString();
        startPosition = in.readString();
        endPosition = in.readString();
        locusUrl = in.readString();
        grade = in.readInt();
        isEvaluate = in.readInt();
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public String getLocusUrl() {
        return locusUrl;
    }

    public void setLocusUrl(String locusUrl) {
        this.locusUrl = locusUrl;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade() {
        return grade;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, append it here and read it at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bikeId);
        dest.writeString(startPosition);
        dest.writeString(endPosition);
        dest.writeString(locusUrl);
        dest.writeInt(grade);
        dest.writeInt(isEvaluate);
    }

    /**
     * Returns the subclass type, so a parcelled trip detail is not rebuilt as a plain
     * SettlementResult.
     */
    public static final Parcelable.Creator<TripOrderDetailResult> CREATOR = new Parcelable.Creator<TripOrderDetailResult>() {
        @Override
        public TripOrderDetailResult createFromParcel(Parcel in) {
            return new TripOrderDetailResult(in);
        }

        @Override
        public TripOrderDetailResult[] newArray(int size) {
            return new TripOrderDetailResult[size];
        }
    };
}
