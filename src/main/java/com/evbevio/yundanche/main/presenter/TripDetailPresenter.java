/*
 * Loads one trip order's details and submits a star rating and comment for an order, passing each
 * outcome to the trip detail view. Both methods follow the same pattern: build the call through
 * the data repository, enqueue it with a SimpleCallback bound to the presenter's call manager, and
 * register it with addCall. In each callback the base handler runs first. A body result of 0 then
 * counts as success, and any other value, a failed response or an unavailable network ends in
 * showMessage. Nothing is sent to the view while mView is null.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.BaseResult;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.TripDetailContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.TripOrderDetailResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 行程详情
 */

public class TripDetailPresenter extends BaseDataPresenter<TripDetailContract.ITripDetailView>
        implements TripDetailContract.ITripDetailPresenter{

    public TripDetailPresenter(UserRepository userRepository, DataRepository dataRepository, TripDetailContract.ITripDetailView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void requestTripOrder(final Context context, String orderId) {
        Call<TripOrderDetailResult> call = mDataRepository.requestTripOrder(orderId);
        call.enqueue(new SimpleCallback<TripOrderDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<TripOrderDetailResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // The whole response body is handed to the view, not a single field taken
                        // from it.
                        mView.showTripDetail(response.body());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<TripOrderDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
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

    @Override
    public void commentOrder(final Context context, String orderId, final int star, String comment) {
        Call<BaseResult> call = mDataRepository.commentOrder(orderId, star, comment);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // The star sent to the server is echoed back to the view on success, since
                        // only the body's result code and msg are read here.
                        mView.commentSuccess(star);
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    // response.message() is the HTTP status message of the failed response, not
                    // the msg field from the body used in the branch above.
                    mView.showMessage(response.message());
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
