package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server answer: result 0 means success, any other value comes with a msg.
 */
public class BaseResult {
    /**
     * Stays 0 when the JSON lacks the key, and 0 reads as success.
     */
    @SerializedName("result")
    private int result;

    @SerializedName("msg")
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The Gson JSON of the runtime class; the repositories store it and read it back with Gson.
     */
    @Override
    public String toString() {
        // Uses a new Gson on each call; by default, fields whose value is null are left out of the
        // text.
        return new Gson().toJson(this);
    }
}
