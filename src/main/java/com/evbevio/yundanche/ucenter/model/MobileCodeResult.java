package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class MobileCodeResult extends BaseResult {
    /** 短信验证码; 由应用自己比对 */
    @SerializedName("code")
    private String code;
    /** 验证码流水号; 随注册/找回密码/换手机号提交 */
    @SerializedName("no")
    private String no;

    public String getCode() {
        return code;
    }

    public String getNo() {
        return no;
    }
}
