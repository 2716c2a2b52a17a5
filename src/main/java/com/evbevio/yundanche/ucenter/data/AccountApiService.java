/*
 * Declares the Retrofit endpoints for the user's money: balance, payment signature, coupons,
 * charge and deposit amounts, gift amount, deposit withdrawal, and paged charge, consumption and
 * refund/charge histories. Each method maps to one POST under /vs/app/<number>/link.do. Retrofit
 * builds the implementation, and AccountRepository wraps it one method at a time. Calling a method
 * only builds a Call: nothing is sent until the caller executes or enqueues it, and each Call can
 * run once. Form-encoded methods put each @Field into an application/x-www-form-urlencoded body,
 * and int arguments go out as their decimal text.
 */
package com.evbevio.yundanche.ucenter.data;

import android.support.annotation.NonNull;

import app.model.BaseResult;

import com.evbevio.yundanche.main.model.ChargeDetailResult;
import com.evbevio.yundanche.ucenter.model.AmountResult;
import com.evbevio.yundanche.ucenter.model.ChargeDepositResult;
import com.evbevio.yundanche.ucenter.model.ChargeResult;
import com.evbevio.yundanche.ucenter.model.FixedChargeAmountResult;
import com.evbevio.yundanche.ucenter.model.FixedDepositAmountResult;
import com.evbevio.yundanche.ucenter.model.GiveAmountResult;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.evbevio.yundanche.ucenter.model.TicketResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApiService {

    /**
     * 接口编号：2025
     * 接口名称：获取当前用户余额
     */
    @FormUrlEncoded
    @POST("/vs/app/2025/link.do")
    Call<AmountResult> requestUserAmount(
            @Field("uid") @NonNull String uid);

    /**
     * 接口编号：pay
     * 接口名称：获取支付签名
     */
    @FormUrlEncoded
    @POST("/vs/app/pay/link.do")
    Call<SignResult> requestSign(
            @Field("uid") @NonNull String uid,
            @Field("app_trade_no") @NonNull String app_trade_no,
            @Field("bussiness_type") @NonNull String bussiness_type,
            @Field("pay_channel") String pay_channel,
            @Field("client_type") String client_type,
            @Field("amt") String amt);

    /**
     * 接口编号：2026
     * 接口名称：获取优惠卷信息行
     */
    @FormUrlEncoded
    @POST("/vs/app/2026/link.do")
    Call<TicketResult> requestTicket(
            @Field("uid") @NonNull String uid,
            @Field("sts") @NonNull int sts,
            @Field("page") @NonNull int page,
            @Field("rows") @NonNull int rows);

    /**
     * 接口编号：2023
     * 接口名称：获取充值金额列表
     */
    @FormUrlEncoded
    @POST("/vs/app/2023/link.do")
    Call<ChargeResult> requestChargeAmount(
            @Field("uid") @NonNull String uid,
            @Field("source") @NonNull String source,
            @Field("sign") @NonNull String sign);

    /**
     * 接口编号：2037
     * 接口名称：APP获取固定充值金额
     */
    @POST("/vs/app/2037/link.do")
    Call<FixedChargeAmountResult> requestChargeAmountList();


    /**
     * 接口编号：2036
     * 接口名称：APP获取固定充值押金
     */
    @FormUrlEncoded
    @POST("/vs/app/2036/link.do")
    Call<FixedDepositAmountResult> requestChargeDepositAmount(
            @Field("uid") @NonNull String uid);


    /**
     * 接口编号：2024
     * 接口名称：车币充值押金
     */
    @FormUrlEncoded
    @POST("/vs/app/2024/link.do")
    Call<ChargeDepositResult> requestChargeDeposit(
            @Field("uid") @NonNull String uid,
            @Field("source") @NonNull String source,
            @Field("sign") @NonNull String sign
    );

    /**
     * 接口编号：2041
     * 接口名称：获取用户的充值流水明细
     */
    @FormUrlEncoded
    @POST("/vs/app/2041/link.do")
    Call<ChargeDetailResult> requestChargeDetail(
            @Field("uid") @NonNull String uid,
            @Field("page") @NonNull int pageIndex,
            @Field("rows") @NonNull int pageSize
    );

    /**
     * 接口编号：2048
     * 接口名称：APP获取赠送金额
     */
    @POST("/vs/app/2048/link.do")
    Call<GiveAmountResult> requestGiveAmount();


    /**
     * 接口编号：2034
     * 接口名称：押金提现
     */
    @FormUrlEncoded
    @POST("/vs/app/2034/link.do")
    Call<BaseResult> requestWithdrawalDeposit(
            @Field("uid") @NonNull String uid
    );

    /**
     * 接口编号：2053
     * 接口名称：车币消费明细
     */
    @FormUrlEncoded
    @POST("/vs/app/2053/link.do")
    Call<ChargeDetailResult> requestConsumeDetail(
            @Field("uid") @NonNull String uid,
            @Field("page") @NonNull int pageIndex,
            @Field("rows") @NonNull int pageSize
    );

    /**
     * 接口编号：2055
     * 接口名称：APP 退款/充值记录
     */
    @FormUrlEncoded
    @POST("/vs/app/2055/link.do")
    Call<ChargeDetailResult> requestDepositDetail(
            @Field("uid") @NonNull String uid,
            @Field("page") @NonNull int pageIndex,
            @Field("rows") @NonNull int pageSize
    );


}
