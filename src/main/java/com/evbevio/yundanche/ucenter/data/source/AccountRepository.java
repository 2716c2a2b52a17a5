/*
 * Gives the account screens one place to reach the money-related endpoints and the local caches.
 * Request methods forward to AccountApiService and return unsent Retrofit Calls. Save/get pairs
 * store responses as Gson JSON in the private "sysSetting" preferences under fixed keys
 * (userAmount, fixedChargeAmount, fixedGiveAmount, fixedDepositAmount). Tickets go to the local
 * database through DbService. A cached value exists only after a caller has passed a response to
 * the matching save method, and UserRepository.clearLogin, which clears the same preferences file,
 * removes these cached amounts as well.
 */
package com.evbevio.yundanche.ucenter.data.source;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.BaseResult;

import com.evbevio.yundanche.main.data.source.DbService;
import com.evbevio.yundanche.main.model.ChargeDetailResult;
import com.evbevio.yundanche.ucenter.data.AccountApiService;
import com.evbevio.yundanche.ucenter.model.AmountResult;
import com.evbevio.yundanche.ucenter.model.ChargeDepositResult;
import com.evbevio.yundanche.ucenter.model.ChargeResult;
import com.evbevio.yundanche.ucenter.model.FixedChargeAmountResult;
import com.evbevio.yundanche.ucenter.model.FixedDepositAmountResult;
import com.evbevio.yundanche.ucenter.model.GiveAmountResult;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.evbevio.yundanche.ucenter.model.Ticket;
import com.evbevio.yundanche.ucenter.model.TicketResult;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountRepository {

    /**
     * Set only by the constructor; every request method dereferences it, so it must not be null.
     */
    private AccountApiService mApiService;

    public AccountRepository(AccountApiService apiService) {
        this.mApiService = apiService;
    }

    /**
     * Never returns null: with no cached JSON it returns a freshly built AmountResult, unlike the
     * other getters here, which return null. A stored value Gson cannot parse makes fromJson
     * throw.
     */
    public AmountResult getAmount(Context context) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String json = settings.getString("userAmount", null);
        if (json == null) {
            return new AmountResult();
        }
        return new Gson().fromJson(json, AmountResult.class);
    }

    /**
     * context is unused; only uid goes into the request.
     */
    public Call<AmountResult> requestAmount(Context context, String uid) {
        return mApiService.requestUserAmount(uid);
    }

    public void saveAmount(Context context, AmountResult amountResult) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread and its boolean result is ignored; the
        // whole object is serialized, replacing any earlier copy.
        settings.edit().putString("userAmount", new Gson().toJson(amountResult)).commit();
    }

    /**
     * client_type is always sent as the fixed value "1", so callers supply only the other five
     * fields.
     */
    public Call<SignResult> getSign(String uid, String app_trade_no, String bussiness_type, String pay_channel,
                                    String amt) {
        return mApiService.requestSign(uid, app_trade_no, bussiness_type, pay_channel, "1", amt);
    }

    /**
     * Reads tickets from the local database on the io scheduler and delivers them on the main
     * thread: exactly one onNext, then onCompleted. An exception from the query still reaches
     * onError through Observable.create.
     */
    public Observable<List<Ticket>> getTicketList(final Context context, final int status, final int page, final int pageSize) {
        // Each subscription runs the database query again; nothing is kept between subscribers.
        return Observable.create(new Observable.OnSubscribe<List<Ticket>>() {
            @Override
            public void call(Subscriber<? super List<Ticket>> subscriber) {
                List<Ticket> tickets = DbService.getInstance(context).queryTicketList(status, page, pageSize);
                subscriber.onNext(tickets);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only fetches; the tickets reach getTicketList only after the caller passes them to
     * saveTickets.
     */
    public Call<TicketResult> requestTicketList(String uid, int status, int page, int pageSize) {
        return mApiService.requestTicket(uid, status, page, pageSize);
    }


    /**
     * The database call is made on the calling thread, unlike getTicketList, which moves its query
     * to the io scheduler.
     */
    public void saveTickets(Context context, Ticket[] tickets) {
        DbService.getInstance(context).insertOrReplaceTicket(tickets);
    }

    /**
     * 获取固定金额列表
     */
    public Call<FixedChargeAmountResult> requestFixedChargeAmount() {
        return mApiService.requestChargeAmountList();
    }

    /**
     * Returns null until saveFixedChargeAmount has run once, so callers must handle a missing list
     * before the first successful request.
     */
    public FixedChargeAmountResult getFixedChargeAmount(Context context) {

        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String json = settings.getString("fixedChargeAmount", null);
        if (json != null) {
            return new Gson().fromJson(json, FixedChargeAmountResult.class);
        }
        return null;
    }

    public void saveFixedChargeAmount(Context context, FixedChargeAmountResult resut) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        settings.edit().putString("fixedChargeAmount", new Gson().toJson(resut)).commit();
    }

    public Call<GiveAmountResult> requestGiveAmount() {
        return mApiService.requestGiveAmount();
    }

    /**
     * Uses the key "fixedGiveAmount", which getGiveAmount also reads; the two must stay identical.
     */
    public void saveGiveChargeAmount(Context context, GiveAmountResult resut) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        settings.edit().putString("fixedGiveAmount", new Gson().toJson(resut)).commit();
    }

    public GiveAmountResult getGiveAmount(Context context) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String json = settings.getString("fixedGiveAmount", null);
        if (json != null) {
            return new Gson().fromJson(json, GiveAmountResult.class);
        }
        return null;
    }


    /**
     * Takes sign before source while the service takes source before sign; the swap here keeps the
     * form fields right, so callers follow this method's order.
     */
    public Call<ChargeResult> requestChargeAmount(String uid, String sign, String source) {
        return mApiService.requestChargeAmount(uid, source, sign);
    }

    public Call<FixedDepositAmountResult> requestFixedDepositAmount(String uid) {
        return mApiService.requestChargeDepositAmount(uid);
    }

    /**
     * Same sign/source swap as requestChargeAmount.
     */
    public Call<ChargeDepositResult> requestChargeDeposit(String uid, String sign, String source) {
        return mApiService.requestChargeDeposit(uid, source, sign);
    }


    /**
     * Overwrites the cached deposit amount; getFixedDepositAmount returns null until this has run
     * once.
     */
    public void saveFixedDepositAmount(Context context, FixedDepositAmountResult fixedDepositAmountResult) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        settings.edit().putString("fixedDepositAmount", new Gson().toJson(fixedDepositAmountResult)).commit();
    }

    public FixedDepositAmountResult getFixedDepositAmount(Context context) {
        SharedPreferences settings = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        String json = settings.getString("fixedDepositAmount", null);
        if (json != null) {
            return new Gson().fromJson(json, FixedDepositAmountResult.class);
        }
        return null;
    }


    /**
     * pageIndex and pageSize go out as the page and rows fields; the consume and deposit histories
     * below use the same mapping.
     */
    public Call<ChargeDetailResult> requestChargeDetail(String uid, int pageIndex, int pageSize) {
        return mApiService.requestChargeDetail(uid, pageIndex, pageSize);
    }

    public Call<BaseResult> requestWithdrawalDeposit(String uid) {
        return mApiService.requestWithdrawalDeposit(uid);
    }

    public Call<ChargeDetailResult> requestConsumeDetail(String uid, int pageIndex, int pageSize) {
        return mApiService.requestConsumeDetail(uid, pageIndex, pageSize);
    }

    public Call<ChargeDetailResult> requestDepositDetail(String uid, int pageIndex, int pageSize) {
        return mApiService.requestDepositDetail(uid, pageIndex, pageSize);
    }


}
