/*
 * Holds a message's title, content, optional imageUrl and date, as Gson reads them. The same class
 * also serves as the element type of MessageResult's data array.
 */
package com.evbevio.yundanche.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * One message; 2028 answers with it as a whole result. Only the message fields are parcelled.
 */
public class Message extends BaseResult implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /** 非空时以网页显示 */
    @SerializedName("imageUrl")
    private String imageUrl;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("date")
    private String date;

    /**
     * The only constructor takes a Parcel. It reads title, content, imageUrl and date in the order
     * writeToParcel writes them, so both sides must change together.
     */
    protected Message(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        date = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    /**
     * The write order defines the Parcel layout read by the constructor above; a mismatch would
     * shift each string into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the entry point Android uses to unparcel a Message, for example from an Intent
     * extra.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
