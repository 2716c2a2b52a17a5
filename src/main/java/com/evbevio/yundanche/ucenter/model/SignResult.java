/*
 * Holds a payment signature from a server answer, read by Gson from the key named on each field,
 * and can be passed between Android components as a Parcelable. writeToParcel writes the eight
 * strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.evbevio.yundanche.ucenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 支付签名: params for Alipay, the other fields for WeChat. result and msg are not parcelled.
 */
public class SignResult extends BaseResult implements Parcelable {
    @SerializedName("params")
    private String parameters;
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prePayId;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("out_trade_no")
    private String outTradeNo;

    /**
     * The read order must match writeToParcel field for field; since every field is a String,
     * swapping two lines would put values into the wrong fields without any error.
     */
    protected SignResult(Parcel in) {
        parameters = in.readString();
        appId = in.readString();
        partnerId = in.readString();
        prePayId = in.readString();
        nonceStr = in.readString();
        timestamp = in.readString();
        sign = in.readString();
        outTradeNo = in.readString();
    }

    public String getParameters() {
        return parameters;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and comes back as null from readString.
        dest.writeString(parameters);
        dest.writeString(appId);
        dest.writeString(partnerId);
        dest.writeString(prePayId);
        dest.writeString(nonceStr);
        dest.writeString(timestamp);
        dest.writeString(sign);
        dest.writeString(outTradeNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it unparcels the object, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<SignResult> CREATOR = new Parcelable.Creator<SignResult>() {
        @Override
        public SignResult createFromParcel(Parcel in) {
            return new SignResult(in);
        }

        @Override
        public SignResult[] newArray(int size) {
            return new SignResult[size];
        }
    };
}
