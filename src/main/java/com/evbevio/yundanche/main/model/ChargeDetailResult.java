/*
 * Gson maps the data array into ChargeDetail entries. Each entry holds an amount string read from
 * the key amt, a date, and a type label. The fields have getters only, so entries are filled only
 * from JSON.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ChargeDetailResult extends BaseResult {
    @SerializedName("data")
    private ChargeDetail[] chargeDetails;

    /**
     * Returns the array as parsed, or null when the reply has no data key.
     */
    public ChargeDetail[] getChargeDetails() {
        return chargeDetails;
    }

    public static class ChargeDetail {
        /** 字符串; 0.00; 元 */
        @SerializedName("amt")
        private String amount;
        @SerializedName("date")
        private String date;
        /** 来源, 如 支付宝充值 */
        @SerializedName("type")
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }
    }
}
