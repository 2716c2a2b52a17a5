/*
 * Settlement response that adds a fine, an award, a coupon deduction and an order status to
 * CancelOrderResult, and is Parcelable so it can be carried in an Android Parcel. Money amounts
 * are kept as the strings the server sends, not as numbers. Reading and writing are paired: the
 * Parcel constructor and writeToParcel both handle the parent's data first, then the four own
 * fields in the same order.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettlementResult extends CancelOrderResult implements Parcelable {
    @SerializedName("fine")
    private String fine;    /** 罚金; 字符串; 0.00; 元;  */
    @SerializedName("award")
    private String award;   /** 酬金; 字符串; 0.00; 元 */
    @SerializedName("sts")
    private int sts;        /** 订单状态; 整型 */
    @SerializedName("coupon")
    private String coupon;  /** 优惠券减免; 字符串; 0.00; 元 */

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getSts() {
        return sts;
    }

    public void setSts(int sts) {
        this.sts = sts;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public SettlementResult() {
    }

    /**
     * Reads must mirror writeToParcel exactly: parent data, then fine, award, sts, coupon. A
     * mismatch shifts every later read.
     */
    protected SettlementResult(Parcel in) {
        super(in);
        fine = in.readString();
        award = in.readString();
        sts = in.readInt();
        coupon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fine);
        dest.writeString(award);
        dest.writeInt(sts);
        dest.writeString(coupon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor. TripOrderDetailResult declares its own
     * CREATOR so that unparcelling it yields the subclass.
     */
    public static final Parcelable.Creator<SettlementResult> CREATOR = new Parcelable.Creator<SettlementResult>() {
        @Override
        public SettlementResult createFromParcel(Parcel in) {
            return new SettlementResult(in);
        }

        @Override
        public SettlementResult[] newArray(int size) {
            return new SettlementResult[size];
        }
    };
}
