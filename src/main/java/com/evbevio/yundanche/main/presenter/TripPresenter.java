/*
 * Loads the logged-in user's trip orders one page at a time for the trip list view.
 * requestOrderList sends the user id, the requested page index and a fixed page size. It enqueues
 * the call with a SimpleCallback bound to the call manager and registers it with addCall. A result
 * of 0 hands the whole body to refreshAdapter, while other results and failures go to showMessage.
 * onFinish tells the view its refresh is complete, apart from those branches.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.TripContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.TripResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 行程
 */

public class TripPresenter extends BaseDataPresenter<TripContract.ITripView>
        implements TripContract.ITripPresenter{

    /**
     * Page size sent with every order-list request; the page index comes from the caller.
     */
    private static final int PAGE_SIZE = 20;

    public TripPresenter(UserRepository userRepository, DataRepository dataRepository, TripContract.ITripView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void requestOrderList(final Context context, int pageIndex) {
        LoginUser loginUser = getLoginUser(context);
        Call<TripResult> call = mDataRepository.requestTripOrders(loginUser.getUserId(), pageIndex, PAGE_SIZE);
        call.enqueue(new SimpleCallback<TripResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<TripResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.refreshAdapter(response.body());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<TripResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<TripResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.onRefreshComplete();
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }
}
