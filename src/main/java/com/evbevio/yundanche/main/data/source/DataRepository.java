/*
 * Gives callers one entry point that forwards network requests to ApiService, mostly unchanged,
 * and keeps a few values in SharedPreferences between launches. Argument URLs are stored per type
 * in the "appArgument" file. The current order and app info are stored in the "sysSetting" file as
 * Base64 text of each object's toString(), and Gson reads them back. Each save/get pair must keep
 * the same file, key and Base64 flags, or the get half returns nothing or fails to parse. Only the
 * one-argument constructor sets the ApiService, so the forwarding methods need an instance built
 * that way.
 */
package com.evbevio.yundanche.main.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.model.BaseResult;
import app.util.Utils;

import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.model.AddFeedbackResult;
import com.evbevio.yundanche.main.model.AppArgumentResult;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.ConfirmOrderBikeResult;
import com.evbevio.yundanche.main.model.CurrentOrder;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;

import retrofit2.Call;

import rx.Observable;

public class DataRepository {

    /**
     * Set only by the one-argument constructor and never replaced afterwards.
     */
    private ApiService mApiService;


    public DataRepository(ApiService apiService) {
        mApiService = apiService;
    }

    /**
     * Leaves mApiService null, so an instance made this way can use only the SharedPreferences
     * methods.
     */
    public DataRepository() {
    }

    public Call<AroundBicycleResult> findAroundBicycles(
            double lng, double lat, int range) {
        return mApiService.findAroundBicycles(lng, lat, range);
    }

    public Call<CurrentOrderResult> requestCurrentOrder(String userId) {
        return mApiService.requestCurrentOrder(userId);
    }

    public Call<MessageResult> requestMessages(String userId, int status, int page, int pageSize) {
        return mApiService.requestMessages(userId, status, page, pageSize);
    }

    public Call<Message> requestMessage(String messageId) {
        return mApiService.requestMessage(messageId);
    }

    public Call<AppArgumentResult> requestAppArgument(int type) {
        return mApiService.requestAppArgument(type);
    }

    /**
     * Reads a URL saved by saveAppArgument under the key chosen by type. Because default falls
     * through to case 1, any type other than 2 to 4 (for example 0 or 7) reads "registerArgument".
     * It returns null when nothing has been saved for that key.
     */
    public String getAppArgument(Context context, int type) {
        SharedPreferences preferences = context.getSharedPreferences("appArgument", Context.MODE_PRIVATE);
        String key;
        switch (type) {
            default:
            case 1:
                key = "registerArgument";
                break;
            case 2:
                key = "chargeArgument";
                break;
            case 3:
                key = "depositArgument";
                break;
            case 4:
                key = "lawArgument";
                break;
        }
        return preferences.getString(key, null);
    }

    /**
     * The type-to-key switch must match getAppArgument exactly, or saved values land under a key
     * the reader never asks for. commit writes to disk synchronously and its boolean result is
     * ignored.
     */
    public void saveAppArgument(Context context, int type, String url) {
        SharedPreferences preferences = context.getSharedPreferences("appArgument", Context.MODE_PRIVATE);
        String key;
        switch (type) {
            default:
            case 1:
                key = "registerArgument";
                break;
            case 2:
                key = "chargeArgument";
                break;
            case 3:
                key = "depositArgument";
                break;
            case 4:
                key = "lawArgument";
                break;
        }
        preferences.edit().putString(key, url).commit();
    }

    public Call<ConfirmOrderBikeResult> requestConfirmOrderBike(
            String userId, String id, String lng, String lat, int range) {
        return mApiService.requestConfirmOrderBike(userId, id, lng, lat, range);
    }

    public Call<OrderBikeResult> requestOrderBike(String userId, String id) {
        return mApiService.requestOrderBike(userId, id);
    }


    /**
     * Stores currentOrder.toString() as UTF-8 bytes in NO_PADDING Base64. getCurrentOrder parses
     * the decoded text with Gson, so this round trip works only if that toString() yields JSON for
     * CurrentOrder. A null order throws before anything is written.
     */
    public void saveCurrentOrder(Context context, CurrentOrder currentOrder) {
        try {
            SharedPreferences preference = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            preference.edit().putString("currentOrder", Base64.encodeToString(currentOrder.toString().getBytes("UTF-8"), Base64.NO_PADDING)).commit();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no order is stored, including after clearCurrentOrder. Only
     * UnsupportedEncodingException is caught here, so malformed Base64 or JSON in the stored value
     * throws to the caller.
     */
    public CurrentOrder getCurrentOrder(Context context) {
        SharedPreferences preference = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String jsonStr = preference.getString("currentOrder", null);
        if (jsonStr != null) {
            try {
                return new Gson().fromJson((new String(Base64.decode(jsonStr, Base64.NO_PADDING), "UTF-8")), CurrentOrder.class);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * In a SharedPreferences editor, putString with null removes the key, so a later
     * getCurrentOrder sees null.
     */
    public void clearCurrentOrder(Context context) {
        SharedPreferences preference = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        preference.edit().putString("currentOrder", null).commit();
    }


    public Call<CancelOrderResult> cancelOrder(String orderId) {
        return mApiService.cancelOrder(orderId);
    }

    public Call<BaseResult> commentOrder(String orderId, int rating, String content) {
        return mApiService.commentOrder(orderId, rating, content);
    }

    public Call<UseBikeResult> unlockBike(String userId, String vehicleId, String lng, String lat) {
        return mApiService.unlockBike(userId, vehicleId, lng, lat);
    }

    public Call<BaseResult> findBike(String orderId) {
        return mApiService.findBike(orderId);
    }

    public Call<LatLngResult> findBikePosition(String orderId) {
        return mApiService.findBikePosition(orderId);
    }

    public Call<SettlementResult> settlement(String orderId) {
        return mApiService.settlement(orderId);
    }

    /**
     * currentPage is sent as the "page" field and pageSize as "rows".
     */
    public Call<TripResult> requestTripOrders(String userId, int currentPage, int pageSize) {
        return mApiService.requestTripOrders(userId, currentPage, pageSize);
    }

    public Call<TripOrderDetailResult> requestTripOrder(String oid) {
        return mApiService.requestTripOrder(oid);
    }


    /**
     * The search range is fixed at 1000 and sent as the "range" field. Callers supply only the
     * coordinates.
     */
    public Call<ParkResult> findAroundParks(String lng, String lat) {
        return mApiService.requestAroundParks(1000, lng, lat);
    }

    /**
     * Same scheme as getCurrentOrder, but under the "appInfo" key of the same "sysSetting" file.
     * It returns null if saveAppInfo was never called.
     */
    public AppInfoResult getAppInfo(Context context) {
        SharedPreferences preference = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String jsonStr = preference.getString("appInfo", null);
        if (jsonStr != null) {
            try {
                return new Gson().fromJson((new String(Base64.decode(jsonStr, Base64.NO_PADDING), "UTF-8")), AppInfoResult.class);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Depends on AppInfoResult.toString() producing JSON that getAppInfo can parse with Gson back
     * into AppInfoResult.
     */
    public void saveAppInfo(Context context, AppInfoResult result) {
        try {
            SharedPreferences preference = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            preference.edit().putString("appInfo", Base64.encodeToString(result.toString().getBytes("UTF-8"), Base64.NO_PADDING)).commit();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    public Call<AppInfoResult> requestAppInfo() {
        return mApiService.requestAppInfo();
    }

    public Call<ReportResult> uploadReport(String userId, String vehicleNumber,
                                           String position, String content) {
        return mApiService.uploadReport(userId, vehicleNumber, position, content);
    }

    /**
     * The file is read and Base64-encoded right away on the calling thread, before anyone
     * subscribes, because this work sits outside the returned Observable. The server receives a
     * data URI labelled image/jpg, whatever the file's real format is.
     */
    public Observable<BaseResult> uploadReportImage(String reportId, File file) {
        String base64 = Utils.encodeFileToBase64(file);
        return mApiService.uploadReportImage(reportId, "data:image/jpg;base64," + base64);
    }

    /**
     * Parameters arrive as (content, type) but are passed on as (type, content) to match
     * ApiService. Swapping them here would not compile, since the types differ, but callers must
     * keep this order.
     */
    public Call<BaseResult> submitAppeal(String orderId, String content, int type) {
        return mApiService.submitAppeal(orderId, type, content);
    }

    public Call<FeeProblemDescResult> requestFeeProblemDesc(String orderId) {
        return mApiService.requestFeeProblemDesc(orderId);
    }

    public Call<AddFeedbackResult> submitFeedback(String userId, String content) {
        return mApiService.submitFeedback(userId, content);
    }


    public Call<HelpDescResult> requestHelpDesc(String userId, int type) {
        return mApiService.requestHelpDesc(userId, type);
    }


    public Call<FeedbackResult> requestFeedbackList(String userId, int pageIndex, int pageSize) {
        return mApiService.requestFeedbackList(userId, pageIndex, pageSize);
    }


    public Call<FeedbackDetailResult> requestFeedback(String fid) {
        return mApiService.requestFeedback(fid);
    }

    /**
     * Always sends the fixed source value 2. Callers cannot choose another one.
     */
    public Call<AppSettingsResult> requestAppSettings() {
        return mApiService.requestAppSettings(2);
    }

}
