/*
 * Holds the string that the server returns under the "no" key, set by Gson; the field note says
 * where it is sent back.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class MobileCodeResult extends BaseResult {
    /** 验证码流水号; 随注册/找回密码/换手机号提交 */
    @SerializedName("no")
    private String no;

    public String getNo() {
        return no;
    }
}
