/*
 * Declares the Retrofit endpoints for accounts: SMS code request, registration, login, password
 * recovery and change, profile and avatar update, upload of both identity-card sides, identity
 * lookup and mobile change. Every method is a form-encoded POST to /vs/app/<number>/link.do and
 * returns an unsent Call, so nothing reaches the server until the caller executes or enqueues it.
 * UserRepository passes its arguments through to these methods. Before the image uploads, it turns
 * each file into a data-URI string. Several flows share the mobile, code and no fields: register,
 * findPassword and requestAlterMobile.
 */
package com.evbevio.yundanche.ucenter.data;

import android.support.annotation.NonNull;

import app.model.BaseResult;

import com.evbevio.yundanche.ucenter.model.CertificationInfoResult;
import com.evbevio.yundanche.ucenter.model.ImageResult;
import com.evbevio.yundanche.ucenter.model.LoginResult;
import com.evbevio.yundanche.ucenter.model.MobileCodeResult;
import com.evbevio.yundanche.ucenter.model.UserResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Many parameters are plain Strings, so argument order is easy to get wrong: register takes code
 * before pwd here, and UserRepository.register reorders its own (mobile, pwd, code, no) arguments
 * to match. requestAlterMobile puts no before code, the reverse of register. headImg, frontImg and
 * backImg carry the whole image inline as text in the form body, so those request bodies grow with
 * the image size. sex is sent as its decimal text. findPassword shares LoginResult with login, and
 * both can be parsed by the same code.
 */
public interface UCenterApiService {

    /**
     * 接口编号：2011
     * 接口名称：注册
     */
    @FormUrlEncoded
    @POST("/vs/app/2011/link.do")
    Call<BaseResult> register(
            @Field("mobile") @NonNull String mobile,
            @Field("code") @NonNull String code,
            @Field("pwd") @NonNull String pwd,
            @Field("no") @NonNull String no
    );

    /**
     * 接口编号：2016
     * 接口名称：获取注册验证码
     */
    @FormUrlEncoded
    @POST("/vs/app/2016/link.do")
    Call<MobileCodeResult> requestMobileCode(
            @Field("mobile") @NonNull String mobile
    );

    /**
     * 接口编号：2012
     * 接口名称：登陆
     */
    @FormUrlEncoded
    @POST("/vs/app/2012/link.do")
    Call<LoginResult> login(
            @Field("username") @NonNull String username,
            @Field("pwd") @NonNull String pwd
    );

    /**
     * 接口编号：2017
     * 接口名称：查看用户信息
     */
    @FormUrlEncoded
    @POST("/vs/app/2017/link.do")
    Call<UserResult> requestUserInfo(
            @Field("uid") @NonNull String uid
    );

    /**
     * 接口编号：2014
     * 接口名称：找回密码
     */
    @FormUrlEncoded
    @POST("/vs/app/2014/link.do")
    Call<LoginResult> findPassword(
            @Field("mobile") @NonNull String mobile,
            @Field("code") @NonNull String code,
            @Field("no") @NonNull String no,
            @Field("npwd") @NonNull String npwd
    );

    /**
     * 接口编号：2018
     * 接口名称：更新用户信息
     */
    @FormUrlEncoded
    @POST("/vs/app/2018/link.do")
    Call<BaseResult> uploadUserInfo(
            @Field("uid") @NonNull String uid,
            @Field("nickname") @NonNull String nickname,
            @Field("sex") @NonNull int sex
    );

    /**
     * 接口编号：2013
     * 接口名称：修改密码
     */
    @FormUrlEncoded
    @POST("/vs/app/2013/link.do")
    Call<BaseResult> alertPassword(
            @Field("uid") @NonNull String uid,
            @Field("opwd") @NonNull String opwd,
            @Field("npwd") @NonNull String npwd
    );

    /**
     * 接口编号：2019
     * 接口名称：更新用户头像
     */
    @FormUrlEncoded
    @POST("/vs/app/2019/link.do")
    Call<ImageResult> uploadAvatar(
            @Field("uid") @NonNull String uid,
            @Field("headImg") @NonNull String headImg
    );

    /**
     * 接口编号：2020
     * 接口名称：上传身份证正面信息
     */
    @FormUrlEncoded
    @POST("/vs/app/2020/link.do")
    Call<BaseResult> uploadFrontImage(
            @Field("uid") @NonNull String uid,
            @Field("realname") @NonNull String realname,
            @Field("idCard") @NonNull String idCard,
            @Field("frontImg") @NonNull String frontImg
    );

    /**
     * 接口编号：2045
     * 接口名称：上传身份证反面信息
     */
    @FormUrlEncoded
    @POST("/vs/app/2045/link.do")
    Call<BaseResult> uploadBackImage(
            @Field("uid") @NonNull String uid,
            @Field("realname") @NonNull String realname,
            @Field("idCard") @NonNull String idCard,
            @Field("backImg") @NonNull String backImg
    );

    /**
     * 接口编号：2046
     * 接口名称：查询用户身份证信息
     */
    @FormUrlEncoded
    @POST("/vs/app/2046/link.do")
    Call<CertificationInfoResult> requestCertification(
            @Field("uid") @NonNull String uid
    );

    /**
     * 接口编号：2015
     * 接口名称：修改手机号
     */
    @FormUrlEncoded
    @POST("/vs/app/2015/link.do")
    Call<BaseResult> requestAlterMobile(
            @Field("uid") @NonNull String uid,
            @Field("mobile") @NonNull String mobile,
            @Field("no") @NonNull String no,
            @Field("code") @NonNull String code,
            @Field("pwd") @NonNull String pwd);

}
