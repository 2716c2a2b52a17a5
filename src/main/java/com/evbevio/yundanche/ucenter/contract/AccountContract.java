/*
 * Declares the contracts between account screens and their presenters: balance and deposit
 * queries, recharge and payment, ticket paging, and the consume, charge and deposit detail lists.
 * Every presenter method declared here returns void except getGiveAmount, so results reach the
 * screen through the view callbacks.
 */
package com.evbevio.yundanche.ucenter.contract;

import android.content.Context;

import app.view.IView;

import com.evbevio.yundanche.main.model.ChargeDetailResult;
import com.evbevio.yundanche.ucenter.model.AmountResult;
import com.evbevio.yundanche.ucenter.model.SignResult;
import com.evbevio.yundanche.ucenter.model.Ticket;

import java.util.List;

public class AccountContract {

    /**
     * Extends IUserPresenter, so an account presenter must also provide getLoginUser and
     * saveLoginUser.
     */
    public interface IAccountPresenter<T extends IView> extends UserContract.IUserPresenter<T> {

        void requestWithdrawalDeposit(Context context);

        void getFixedDepositAmount(Context context);

        void getAmount(Context context, boolean shouldUpdateNet);

        void getFixedChargeAmountList(Context context);

        void requestTicket(Context context, int status, int page, int pageSize);

        /**
         * money and renewCount are Strings while payType is an int, the same split as in
         * requestPay.
         */
        void charge(Context context, String money, int payType, String renewCount);

        void requestPay(Context context, String orderId, String payInfo, int payType, String payMoney);

        void loadGiveAmount(Context context);

        /**
         * Returns an int directly instead of reporting through the view.
         */
        int getGiveAmount();

    }

    public interface IAccountView extends IView {

        void loadTicketFinish();

        /**
         * Takes a two-dimensional int array rather than a list.
         */
        void updateFixedAmount(int[][] fixedAmount);

        void updateAmount(AmountResult amount);

        void updateFixedDepositAmount(String depositAmount, String preAmount);

        void refreshTicketAdapter(List<Ticket> ticketList);

        void startWXPayEntryActivity(String appId, String payInfo, SignResult signResult);

        void chargeFinish();

        void chargeSuccess(String orderNo, String payMoney, String afterMoney);

    }

    /**
     * Each request takes only a context and a page number; the view receives rows as a
     * ChargeDetail array.
     */
    public interface IChargeDetailPresenter<T extends IView> extends UserContract.IUserPresenter<T> {

        void requestConsumeDetail(Context context, int page);

        void requestChargeDetail(Context context, int page);

        void requestDepositDetail(Context context, int page);

    }

    public interface IChargeDetailView extends IView {

        void onRefreshComplete();

        void updateChargeDetailList(ChargeDetailResult.ChargeDetail[] result);
    }

}
