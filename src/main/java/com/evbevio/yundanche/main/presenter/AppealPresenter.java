/*
 * Sends an appeal for an order through DataRepository and reports the outcome to the view. A
 * result code of 0 triggers submitAppealSuccess; any other code, an HTTP failure or no network
 * shows a message instead. onFinish sends submitAppealFinish, which is separate from the success
 * signal.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.BaseResult;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AppealContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

public class AppealPresenter extends BaseDataPresenter<AppealContract.IAppealView> implements AppealContract.IAppealPresenter {

    public AppealPresenter(UserRepository userRepository, DataRepository dataRepository, AppealContract.IAppealView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void submitAppeal(final Context context, String orderId, String appealContent, int type) {
        // orderId, appealContent and type go to the repository unchanged; nothing here checks for
        // null or empty text.
        Call<BaseResult> call = mDataRepository.submitAppeal(orderId, appealContent, type);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.submitAppealSuccess();
                    }
                } else if (mView != null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            // Kept apart from submitAppealSuccess so the view learns that the call ended without
            // learning whether it worked.
            @Override
            public void onFinish(Call<BaseResult> call) {
                if (mView != null) {
                    mView.submitAppealFinish();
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
