/*
 * Holds the user profile that Gson parses from a server answer: the contact and name fields, the
 * avatar URL, the ID number, sex and the verification state. Every field has a setter, so values
 * can be changed after parsing.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息. The server does not send uid here; the app sets it from the login answer.
 */
public class UserResult extends BaseResult {
    @SerializedName("uid")
    private String userId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("realname")
    private String realName;
    /** 头像 URL */
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("idCard")
    private String idCard;
    /** 1 男, 2 女 */
    @SerializedName("sex")
    private int sex;
    /** 0 未认证, 1 已认证, 2 认证中 */
    @SerializedName("certSts")
    private int certSts;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the stored code as it is; when the sex key was absent this is 0, which is outside
     * the documented 1 and 2.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Uses the same codes as the certSts field; a missing key reads as 0, meaning not verified.
     */
    public int getCertSts() {
        return certSts;
    }

    public void setCertSts(int certSts) {
        this.certSts = certSts;
    }
}
