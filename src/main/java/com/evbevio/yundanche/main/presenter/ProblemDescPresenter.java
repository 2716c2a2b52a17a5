/*
 * Fetches the fee problem descriptions for one order and passes them to the problem-description
 * view. requestFeeProblemDesc builds the call through the data repository, enqueues it with a
 * SimpleCallback bound to the presenter's call manager, and then registers it with addCall. In the
 * callback, a body result of 0 goes to showFeeProblemDesc, while any other code, a failed response
 * or an unavailable network goes to showMessage. onFinish hides the loading dialog, and no view
 * call is made while mView is null.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.ProblemDescContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.FeeProblemDescResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 问题描述
 */

public class ProblemDescPresenter extends BaseDataPresenter<ProblemDescContract.IProblemDescView>
        implements ProblemDescContract.IProblemDescPresenter{

    public ProblemDescPresenter(UserRepository userRepository, DataRepository dataRepository, ProblemDescContract.IProblemDescView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void requestFeeProblemDesc(final Context context, String orderId) {
        Call<FeeProblemDescResult> call = mDataRepository.requestFeeProblemDesc(orderId);
        call.enqueue(new SimpleCallback<FeeProblemDescResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<FeeProblemDescResult> response) {
                super.onSuccess(response);
                // A body result of 0 is the only success code; for any other value the server's
                // msg text is shown instead of the list.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.showFeeProblemDesc(response.body().getDescList());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<FeeProblemDescResult> response) {
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<FeeProblemDescResult> call) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }

            @Override
            public void netUnavailable() {
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }
}
