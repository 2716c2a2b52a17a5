/*
 * Handles user feedback: submitting a new item, paging through the user's list, and loading one
 * item's detail. Submitting and listing first read the logged-in user from the user repository and
 * pass its id to DataRepository; the detail request needs only the feedback id. Each call is
 * enqueued with a SimpleCallback bound to the call manager and registered through addCall. A
 * result code of 0 delivers data to the view, any other code shows the server message, and HTTP
 * failure or lost network shows a message. Each view call is guarded against a null mView.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AddFeedbackResult;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;
import com.evbevio.yundanche.main.model.FeedbackResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackPresenter extends BaseDataPresenter<FeedbackContract.IFeedbackView> implements FeedbackContract.IFeedbackPresenter {


    public FeedbackPresenter(UserRepository userRepository, DataRepository dataRepository, FeedbackContract.IFeedbackView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void submitFeedback(final Context context, String content) {
        // The returned user is dereferenced right away, so this path expects a logged-in user.
        LoginUser loginUser = getLoginUser(context);
        // The content is sent as given; this method does not check whether it is empty.
        Call<AddFeedbackResult> call = mDataRepository.submitFeedback(loginUser.getUserId(), content);
        call.enqueue(new SimpleCallback<AddFeedbackResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AddFeedbackResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.submitFeedbackSuccess();
                    }
                } else if (mView != null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<AddFeedbackResult> response) {
                // Shows the HTTP status message from Retrofit's Response, not a server result
                // message.
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            // Hides the loading dialog when the submit call finishes.
            @Override
            public void onFinish(Call<AddFeedbackResult> call) {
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

    @Override
    public void requestFeedbackList(final Context context, int pageIndex) {
        LoginUser loginUser = getLoginUser(context);
        // Page size is fixed at 20. pageIndex is passed through unchanged, so whether it starts at
        // zero or one is whatever the server expects.
        Call<FeedbackResult> call = mDataRepository.requestFeedbackList(loginUser.getUserId(), pageIndex, 20);
        call.enqueue(new SimpleCallback<FeedbackResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<FeedbackResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // Only the current page's items are handed over; merging pages or
                        // replacing the list is left to the view.
                        mView.loadFeedbackSuccess(response.body().getFeedbackList());
                    }
                } else if (mView != null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<FeedbackResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            // Calls onRefreshComplete rather than hideLoadingDialog, so the list view ends its
            // refresh state here.
            @Override
            public void onFinish(Call<FeedbackResult> call) {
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

    @Override
    public void requestFeedbackDetail(final Context context, String feedbackId) {
        // Needs no logged-in user; the repository looks the item up by feedback id alone.
        Call<FeedbackDetailResult> call = mDataRepository.requestFeedback(feedbackId);
        call.enqueue(new SimpleCallback<FeedbackDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<FeedbackDetailResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // The whole response body is passed rather than an extracted field, so the
                        // view reads the detail from FeedbackDetailResult itself.
                        mView.updateFeedbackDetail(response.body());
                    }
                } else if (mView != null) {
                    mView.showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<FeedbackDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<FeedbackDetailResult> call) {
                super.onFinish(call);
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
