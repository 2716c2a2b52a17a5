/*
 * Drives the account screens by reading the current user and cached values from the repositories
 * and pushing any cached copy to the view at once. It then enqueues a Retrofit call whose
 * SimpleCallback saves the fresh body and updates the view, and each call is handed to addCall
 * right after enqueue. Every view access checks mView for null, because mView may be null when a
 * reply arrives. A reply counts as accepted when getResult() is 0; otherwise its message is shown.
 * Payment runs in steps: charge fetches a signed order, then either hands it to the Alipay SDK in
 * sendAlipay, which on success calls requestPay to record the charge on the server, or passes it
 * to the view to start WeChat Pay.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.impl.SimpleCallback;
import app.model.BaseResult;
import app.model.LoginUser;
import app.util.PayUtils;

import com.alipay.sdk.app.PayTask;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.AmountResult;
import com.evbevio.yundanche.ucenter.model.ChargeDepositResult;
import com.evbevio.yundanche.ucenter.model.ChargeResult;
import com.evbevio.yundanche.ucenter.model.FixedChargeAmountResult;
import com.evbevio.yundanche.ucenter.model.FixedDepositAmountResult;
import com.evbevio.yundanche.ucenter.model.GiveAmountResult;
import com.evbevio.yundanche.ucenter.model.PayResult;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.evbevio.yundanche.ucenter.model.Ticket;
import com.evbevio.yundanche.ucenter.model.TicketResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BaseUserPresenter<AccountContract.IAccountView> implements AccountContract.IAccountPresenter<AccountContract.IAccountView> {



    /**
     * Bonus amount parsed from the give-amount reply; it stays 0 until a cached or fetched value
     * has been parsed, and getGiveAmount returns it as is.
     */
    private int mGiveAmount = 0;
    protected AccountRepository mAccountRepository;
    /**
     * Both repositories come in through the constructor: the user repository goes to
     * BaseUserPresenter for getLoginUser, and the account repository is kept here for every
     * amount, ticket and payment call.
     */
    public AccountPresenter(UserRepository userRepository, AccountRepository accountRepository, AccountContract.IAccountView view) {
        super(userRepository, view);
        mAccountRepository = accountRepository;
    }


    /**
     * Hands the cached amount to the view first, without a null check, then requests the amount
     * for the logged-in user only if shouldUpdateNet is true, caches the reply and shows it again.
     * Unlike the other requests here, the reply body is saved and shown without checking
     * getResult().
     */
    @Override
    public void getAmount(final Context context, boolean shouldUpdateNet) {
        AmountResult local = mAccountRepository.getAmount(context);
        if (mView!=null) {
            mView.updateAmount(local);
        }
        if(!shouldUpdateNet){
            return;
        }
        LoginUser user = getLoginUser(context);
        Call<AmountResult> call = mAccountRepository.requestAmount(context, user.getUserId());
        call.enqueue(new SimpleCallback<AmountResult>(context, getCallManager()){
            @Override
            public void onSuccess(Response<AmountResult> response) {
                super.onSuccess(response);
                mAccountRepository.saveAmount(context, response.body());
                if (mView!=null) {
                    mView.updateAmount(response.body());
                }
            }

        });
        addCall(call);
    }

    /**
     * 申请退款
     */
    @Override
    public void requestWithdrawalDeposit(final Context context) {
        LoginUser user = getLoginUser(context);
        // Only the user id is sent. On success the server's message is shown whatever its result
        // code; on HTTP failure the response's status message is shown, and when offline the
        // net_error string is shown.
        Call<BaseResult> call = mAccountRepository.requestWithdrawalDeposit(user.getUserId());
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (mView!=null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable() {
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                if  (mView!=null) {
                    mView.loadTicketFinish();
                }
            }

        });
        addCall(call);

    }

    /**
     * 查询用户优惠券
     */
    @Override
    public void requestTicket(final Context context, int status, int page, int pageSize) {
        LoginUser user = getLoginUser(context);
        // Status, page and pageSize are passed to the server as given; this method does no paging
        // of its own.
        Call<TicketResult> call = mAccountRepository.requestTicketList(user.getUserId(), status, page, pageSize);
        call.enqueue(new SimpleCallback<TicketResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<TicketResult> response) {
                super.onSuccess(response);
                // Result 0 marks success; any other value only shows the server's message and
                // leaves the cached tickets and the list untouched.
                if (response.body().getResult()==0) {
                    TicketResult result = response.body();
                    // The tickets are cached only when present; a reply without them (no coupons)
                    // gives the view an empty page.
                    if (result.getTickets()!=null) {
                        mAccountRepository.saveTickets(context, result.getTickets());
                    }
                    if (mView!=null) {
                        // A non-null array is wrapped with Arrays.asList, a fixed-size list view
                        // of it, and a null array becomes an empty ArrayList, so the view always
                        // gets a list.
                        mView.refreshTicketAdapter(result.getTickets()==null ? new ArrayList<Ticket>() : Arrays.asList(result.getTickets()));
                    }
                } else {
                    if (mView!=null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<TicketResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable() {
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFinish(Call<TicketResult> call) {
                if  (mView!=null) {
                    mView.loadTicketFinish();
                }
            }

        });
        addCall(call);

    }

    @Override
    public void getFixedChargeAmountList(final Context context) {
        // Cached amounts are pushed to the view before the network request, so the screen fills at
        // once and is then updated with the fresh list when the reply's result is 0.
        updateFixedChargeAmountList(context);
        Call<FixedChargeAmountResult> call = mAccountRepository.requestFixedChargeAmount();
        call.enqueue(new SimpleCallback<FixedChargeAmountResult>(context, getCallManager()){
            @Override
            public void onSuccess(Response<FixedChargeAmountResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0) {
                    mAccountRepository.saveFixedChargeAmount(context, response.body());
                    if (mView!=null) {
                        mView.updateFixedAmount(response.body().getAmounts());
                    }
                } else {
                    if (mView!=null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<FixedChargeAmountResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable(){
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

        });
        addCall(call);
    }

    @Override
    public void loadGiveAmount(final Context context) {
        // The cached value is parsed first, so getGiveAmount has a number before the request
        // returns. Integer.parseInt throws NumberFormatException if the amount is not a plain
        // integer: "20" gives 20, but "20.5" throws.
        GiveAmountResult result = mAccountRepository.getGiveAmount(context);
        if (result!=null) {
            mGiveAmount = Integer.parseInt(result.getAmount());
        }
        Call<GiveAmountResult> call = mAccountRepository.requestGiveAmount();
        call.enqueue(new SimpleCallback<GiveAmountResult>(context, getCallManager()){
            @Override
            public void onSuccess(Response<GiveAmountResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0) {
                    mAccountRepository.saveGiveChargeAmount(context, response.body());
                    // The fresh amount is saved and then parsed. Because the request is
                    // asynchronous, getGiveAmount called right after loadGiveAmount still returns
                    // the cached value or 0.
                    mGiveAmount = Integer.parseInt(response.body().getAmount());
                } else {
                    if (mView!=null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<GiveAmountResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable(){
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

        });
        addCall(call);
    }

    @Override
    public int getGiveAmount() {
        return mGiveAmount;
    }


    /**
     * Shows the cached fixed charge amounts only if some are cached and the view is attached; with
     * nothing cached the view is left unchanged until the network reply.
     */
    private void updateFixedChargeAmountList(final Context context) {
        FixedChargeAmountResult result = mAccountRepository.getFixedChargeAmount(context);
        if (result!=null&&mView!=null) {
            mView.updateFixedAmount(result.getAmounts());
        }
    }

    /**
     * 获取押金的固定金额
     */
    @Override
    public void getFixedDepositAmount(final Context context) {
        // Cache first, then network, as in getFixedChargeAmountList. The view takes the deposit
        // amount before the pre amount, the reverse of the field order in
        // FixedDepositAmountResult.
        FixedDepositAmountResult result = mAccountRepository.getFixedDepositAmount(context);
        if (result!=null&&mView!=null) {
            mView.updateFixedDepositAmount(result.getDepositAmount(), result.getPreAmount());
        }
        LoginUser user = getLoginUser(context);
        // The deposit amounts are requested per user, unlike the fixed charge amounts, which are
        // requested without a user id.
        Call<FixedDepositAmountResult> call = mAccountRepository.requestFixedDepositAmount(user.getUserId());
        call.enqueue(new SimpleCallback<FixedDepositAmountResult>(context, getCallManager()){
            @Override
            public void onSuccess(Response<FixedDepositAmountResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0) {
                    mAccountRepository.saveFixedDepositAmount(context, response.body());
                    if (mView!=null) {
                        mView.updateFixedDepositAmount(response.body().getDepositAmount(), response.body().getPreAmount());
                    }
                } else {
                    if (mView!=null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<FixedDepositAmountResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void netUnavailable(){
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

        });
        addCall(call);
    }

    /**
     * 充值
     */
    @Override
    public void charge(final Context context, final String cmdId, final int source, final String amount) {
        //获取签名

        if(source==2) {
            // Source 2 takes the WeChat path. The API object is built once and reused, and if the
            // WeChat app is missing the view is told the charge is over and no sign request is
            // made.
            if (mWxApi == null) {
                mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            }
            if (!checkWxApi(context, mWxApi)) {
                if (mView!=null) {
                    mView.chargeFinish();
                }
                return;
            }
        }

        final LoginUser user = getLoginUser(context);
        // A fresh order number is made for every charge. It is sent with the command id, the
        // source as a string (1 becomes "1") and the amount, so the server returns the signed
        // order.
        final String tradeNo = PayUtils.getOrderNo();
        Call<SignResult> call = mAccountRepository.getSign(user.getUserId(), tradeNo, cmdId, String.valueOf(source), amount);
        call.enqueue(new SimpleCallback<SignResult>(context, getCallManager()){
            @Override
            public void onSuccess(Response<SignResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0) {
                    // Only source 1 goes to Alipay; every other source, not only 2, is handed to
                    // the view as a WeChat payment with the whole SignResult.
                    if (source == 1) { //支付宝
                        sendAlipay(context, user.getUserId(), cmdId, source, response.body().getParameters());
                    } else {
                        sendWxpay(cmdId, amount, response.body());
                    }

                } else {
                    if (mView!=null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Response<SignResult> response) {
                if (mView!=null) {
                    mView.showMessage(response.message());
                }
            }

            // chargeFinish fires when the sign request ends, whichever branch ran; the Alipay and
            // server-confirmation steps that follow call it again when they end.
            @Override
            public void onFinish(Call<SignResult> call) {
                if (mView!=null) {
                    mView.chargeFinish();
                }
            }

            @Override
            public void netUnavailable(){
                if (mView!=null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }

        });
        addCall(call);
    }

    /**
     * 支付宝支付
     * @param sign params中的签名
     */
    public void sendAlipay(final Context context, final String userId, final String cmdId, final int source, final String sign) {

        // PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread and its
        // result is delivered on the main thread. mView must be an Activity here, or the cast
        // throws ClassCastException.
        Observable.create(new Observable.OnSubscribe<PayResult>() {
            @Override
            public void call(Subscriber<? super PayResult> subscriber) {
                PayTask alipay = new PayTask((Activity)mView);
                PayResult result = new PayResult(alipay.pay(sign, false));
                subscriber.onNext(result);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayResult>() {
                    @Override
                    public void call(PayResult payResult) {
                        // Status "9000" leads to requestPay, which sends the returned result
                        // string to the server. "8000" shows the pay_wait_to_complete message, and
                        // any other status shows pay_failed.
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            requestPay(context, userId, cmdId, source, payResult.getResult());
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                if (mView!=null) {
                                    mView.showMessage(context.getString(R.string.pay_wait_to_complete));
                                }
                            } else {
                                if (mView!=null) {
                                    mView.showMessage(context.getString(R.string.pay_failed));
                                }
                            }

                        }
                        // Called after every status, including "9000"; requestPay's own callback
                        // calls chargeFinish again when the server replies.
                        if (mView!=null) {
                            mView.chargeFinish();
                        }
                    }
                });
    }

    private void sendWxpay(String cmdId, String amount, SignResult result) {
        if (mView!=null) {
            mView.startWXPayEntryActivity(cmdId, amount, result);
        }
    }

    /**
     * Reports support as false only when the WeChat app is not installed, and shows
     * wx_not_installed in that case; no other capability is checked.
     */
    private boolean checkWxApi(Context context, IWXAPI api) {
        boolean isPaySupported = true;
        if (!api.isWXAppInstalled()) {
            if (mView!=null) {
                mView.showMessage(context.getString(R.string.wx_not_installed));
            }
            isPaySupported = false;
        }

        return isPaySupported;
    }

    /**
     * Created lazily by charge for source 2 and reused by later charges.
     */
    private IWXAPI mWxApi;
    /**
     * Records a completed payment on the server and picks the endpoint by cmdId: "1" charges the
     * balance and "2" pays the deposit. Any other cmdId does nothing, and a null cmdId throws
     * NullPointerException. The channel sent is "ZFB" for source 1 and "WX" for every other
     * source.
     */
    @Override
    public void requestPay(final Context context, final String userId, final String cmdId, int source, final String sign) {
        //充值余额
        if (cmdId.equals("1")) {
            Call<ChargeResult> call = mAccountRepository.requestChargeAmount(userId, sign, source==1?"ZFB":"WX");
            call.enqueue(new SimpleCallback<ChargeResult>(context, getCallManager()){
                @Override
                public void onSuccess(Response<ChargeResult> response) {
                    super.onSuccess(response);
                    if (response.body().getResult()==0) {
                        if (mView!=null) {
                            // A balance charge passes "0" as the deposit amount to chargeSuccess,
                            // with the balance taken from the reply.
                            mView.chargeSuccess(cmdId, response.body().getBalance(), "0");
                        }
                    } else {
                        if (mView!=null) {
                            mView.showMessage(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Response<ChargeResult> response) {
                    // HTTP failure and lost network both show charge_failed_contact_service, not
                    // the response message used by the other requests in this class.
                    if (mView!=null) {
                        mView.showMessage(context.getString(R.string.charge_failed_contact_service));
                    }
                }

                @Override
                public void onFinish(Call<ChargeResult> call) {
                    if (mView!=null) {
                        mView.chargeFinish();
                    }
                }

                @Override
                public void netUnavailable(){
                    if (mView!=null) {
                        mView.showMessage(context.getString(R.string.charge_failed_contact_service));
                    }
                }

            });
            addCall(call);

            return;
        }
        //支付押金
        if (cmdId.equals("2")) {
            Call<ChargeDepositResult> call = mAccountRepository.requestChargeDeposit(userId, sign, source==1?"ZFB":"WX");
            call.enqueue(new SimpleCallback<ChargeDepositResult>(context, getCallManager()){
                @Override
                public void onSuccess(Response<ChargeDepositResult> response) {
                    super.onSuccess(response);
                    if (response.body().getResult()==0) {
                        if (mView!=null) {
                            // The deposit reply supplies both the new balance and the deposit
                            // amount passed to the view.
                            mView.chargeSuccess(cmdId, response.body().getBalance(), response.body().getDepositAmount());
                        }
                    } else {
                        if (mView!=null) {
                            mView.showMessage(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Response<ChargeDepositResult> response) {
                    if (mView!=null) {
                        mView.showMessage(context.getString(R.string.charge_failed_contact_service));
                    }
                }

                @Override
                public void onFinish(Call<ChargeDepositResult> call) {
                    if (mView!=null) {
                        mView.chargeFinish();
                    }
                }

                @Override
                public void netUnavailable(){
                    if (mView!=null) {
                        mView.showMessage(context.getString(R.string.charge_failed_contact_service));
                    }
                }

            });
            addCall(call);
        }
    }
}
