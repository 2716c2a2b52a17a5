/*
 * Wraps the data array as Message entries; getMessages() returns null when data is absent.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class MessageResult extends BaseResult {
    @SerializedName("data")
    private Message[] messages;

    public Message[] getMessages() {
        return messages;
    }
}
