/*
 * Holds the real-name verification record from a server answer: the name, the ID number, the two
 * ID card image URLs and the verification state. Gson fills each field from its @SerializedName
 * key.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class CertificationInfoResult extends BaseResult {
    @SerializedName("realname")
    private String realName;
    @SerializedName("idCard")
    private String idCard;
    /** 身份证正面图片 URL */
    @SerializedName("frontImg")
    private String frontImage;
    /** 身份证背面图片 URL */
    @SerializedName("backImg")
    private String backImage;
    /** 0 未认证, 1 已认证, 2 认证中 */
    @SerializedName("certSts")
    private int certSts;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    /**
     * The codes are as documented on the field; a missing key reads as 0, the same as not
     * verified.
     */
    public int getCertSts() {
        return certSts;
    }
}
