/*
 * Holds an action string and an order id parsed with Gson, plus a msgContent string set afterwards
 * through the only setter. All three strings are parcelled, so a value given to setMsgContent
 * survives passing the object in an Intent.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON extra of a push. msgContent is not in the JSON: the receiver sets it from the push text.
 */
public class MessageAction implements Parcelable {
    @SerializedName("action")
    private String action;
    @SerializedName("oid")
    private String orderId;
    /**
     * There is no SerializedName here, so Gson would match a key named msgContent by the field's
     * own name; otherwise the field stays null until setMsgContent is called.
     */
    private String msgContent;

    public String getAction() {
        return action;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Reads action, orderId and msgContent in the order writeToParcel writes them. Adding a field
     * means adding it at the same position on both sides.
     */
    protected MessageAction(Parcel in) {
        action = in.readString();
        orderId = in.readString();
        msgContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(orderId);
        dest.writeString(msgContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageAction> CREATOR = new Parcelable.Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };
}
