/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit builds the implementation, and
 * each method sends one form-encoded POST whose body fields carry the names given in the @Field
 * annotations. All paths start with "/", so Retrofit resolves them from the host root of the base
 * URL and drops any path the base URL has. Most methods return a Call, which the caller must
 * execute or enqueue once. uploadReportImage returns an RxJava Observable instead, so the Retrofit
 * instance needs an RxJava call adapter registered. The step comments give the booking order:
 * findAroundBicycles, then requestConfirmOrderBike, then requestOrderBike.
 */
package com.evbevio.yundanche.main.data;

import android.support.annotation.NonNull;

import app.model.BaseResult;

import com.evbevio.yundanche.main.model.AddFeedbackResult;
import com.evbevio.yundanche.main.model.AppArgumentResult;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.ConfirmOrderBikeResult;
import com.evbevio.yundanche.main.model.CurrentOrderResult;
import com.evbevio.yundanche.main.model.FeeProblemDescResult;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;
import com.evbevio.yundanche.main.model.FeedbackResult;
import com.evbevio.yundanche.main.model.HelpDescResult;
import com.evbevio.yundanche.main.model.LatLngResult;
import com.evbevio.yundanche.main.model.Message;
import com.evbevio.yundanche.main.model.MessageResult;
import com.evbevio.yundanche.main.model.OrderBikeResult;
import com.evbevio.yundanche.main.model.ParkResult;
import com.evbevio.yundanche.main.model.ReportResult;
import com.evbevio.yundanche.main.model.SettlementResult;
import com.evbevio.yundanche.main.model.TripOrderDetailResult;
import com.evbevio.yundanche.main.model.TripResult;
import com.evbevio.yundanche.main.model.UseBikeResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    // step1. 搜索附近所有可用车辆
    @FormUrlEncoded
    @POST("/vs/app/2001/link.do")
    Call<AroundBicycleResult> findAroundBicycles(
            @NonNull @Field("lng") double lng,
            @NonNull @Field("lat") double lat,
            @NonNull @Field("range") int range);

    // step2. 用户下单，请求锁定车辆
    @FormUrlEncoded
    @POST("/vs/app/2004/link.do")
    Call<ConfirmOrderBikeResult> requestConfirmOrderBike(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("id") String id,
            @NonNull @Field("lng") String lng,
            @NonNull @Field("lat") String lat,
            @NonNull @Field("range") int range);

    // step3. 用户下单，请求订单确认
    @FormUrlEncoded
    @POST("/vs/app/2005/link.do")
    Call<OrderBikeResult> requestOrderBike(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("id") String id);


    // 取消订单
    @FormUrlEncoded
    @POST("/vs/app/2006/link.do")
    Call<CancelOrderResult> cancelOrder(@NonNull @Field("oid") String orderId);


    // 用车
    @FormUrlEncoded
    @POST("/vs/app/2008/link.do")
    Call<UseBikeResult> unlockBike(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("id") String vehicleId,
            @NonNull @Field("lng") String lng,
            @NonNull @Field("lat") String lat);

    // 寻车
    @FormUrlEncoded
    @POST("/vs/app/2007/link.do")
    Call<BaseResult> findBike(@NonNull @Field("oid") String orderId);

    // 查询车辆实时位置
    @FormUrlEncoded
    @POST("/vs/app/2054/link.do")
    Call<LatLngResult> findBikePosition(@NonNull @Field("oid") String orderId);

    // 提交计算费用请求
    @POST("/vs/app/2010/link.do")
    @FormUrlEncoded
    Call<SettlementResult> settlement(@NonNull @Field("oid") String orderId);


    // 还车后评论
    @FormUrlEncoded
    @POST("/vs/app/2032/link.do")
    Call<BaseResult> commentOrder(
            @NonNull @Field("oid") String orderId,
            @NonNull @Field("grade") int rating,
            @NonNull @Field("content") String content);

    // 获取当前订单
    @FormUrlEncoded
    @POST("/vs/app/2044/link.do")
    Call<CurrentOrderResult> requestCurrentOrder(@NonNull @Field("uid") String userId);

    // 提交申诉
    @FormUrlEncoded
    @POST("/vs/app/2042/link.do")
    Call<BaseResult> submitAppeal(
            @NonNull @Field("oid") String orderId,
            @NonNull @Field("type") int type,
            @NonNull @Field("content") String content);

    // 获取费用说明
    @FormUrlEncoded
    @POST("/vs/app/2043/link.do")
    Call<FeeProblemDescResult> requestFeeProblemDesc(@NonNull @Field("oid") String orderId);

    // 请求消息列表
    @FormUrlEncoded
    @POST("/vs/app/2027/link.do")
    Call<MessageResult> requestMessages(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("sts") int status,
            @NonNull @Field("page") int page,
            @NonNull @Field("rows") int rows);

    // 获取消息实体
    @FormUrlEncoded
    @POST("/vs/app/2028/link.do")
    Call<Message> requestMessage(@NonNull @Field("mid") String messageId);

    // 请求行程列表
    @FormUrlEncoded
    @POST("/vs/app/2021/link.do")
    Call<TripResult> requestTripOrders(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("page") int page,
            @NonNull @Field("rows") int rows);

    // 请求行程详情
    @FormUrlEncoded
    @POST("/vs/app/2022/link.do")
    Call<TripOrderDetailResult> requestTripOrder(@NonNull @Field("oid") String orderId);

    // 搜索周边停车点信息
    @FormUrlEncoded
    @POST("/vs/app/2038/link.do")
    Call<ParkResult> requestAroundParks(
            @NonNull @Field("range") int range,
            @NonNull @Field("lng") String lng,
            @NonNull @Field("lat") String lat);

    // 获取APP信息
    @POST("/vs/app/2049/link.do")
    Call<AppInfoResult> requestAppInfo();

    // 上报车辆违规停放
    @FormUrlEncoded
    @POST("/vs/app/2029/link.do")
    Call<ReportResult> uploadReport(@NonNull @Field("uid") String userId,
                                    @NonNull @Field("vno") String vehicleNumber,
                                    @NonNull @Field("position") String position,
                                    @NonNull @Field("content") String content);

    // 上报图片
    @FormUrlEncoded
    @POST("/vs/app/2047/link.do")
    Observable<BaseResult> uploadReportImage(@NonNull @Field("rid") String reportId,
                                             @NonNull @Field("rptImg") String reportImage);

    // 新增意见&建议
    @FormUrlEncoded
    @POST("/vs/app/2040/link.do")
    Call<AddFeedbackResult> submitFeedback(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("content") String content);

    // 获取帮助信息
    @FormUrlEncoded
    @POST("/vs/app/2039/link.do")
    Call<HelpDescResult> requestHelpDesc(@NonNull @Field("uid") String userId,
                                         @NonNull @Field("type") int type);

    // 分页查询意见&建议
    @FormUrlEncoded
    @POST("/vs/app/2051/link.do")
    Call<FeedbackResult> requestFeedbackList(
            @NonNull @Field("uid") String userId,
            @NonNull @Field("page") int pageIndex,
            @NonNull @Field("rows") int pageSize);

    // 查询意见&建议
    @FormUrlEncoded
    @POST("/vs/app/2052/link.do")
    Call<FeedbackDetailResult> requestFeedback(@NonNull @Field("fid") String fid);

    // 获取APP参数
    @FormUrlEncoded
    @POST("/vs/app/2050/link.do")
    Call<AppArgumentResult> requestAppArgument(@NonNull @Field("type") int type);

    // 获取系统设置
    @FormUrlEncoded
    @POST("/vs/app/config/link.do")
    Call<AppSettingsResult> requestAppSettings(@NonNull @Field("source") int source);


}
