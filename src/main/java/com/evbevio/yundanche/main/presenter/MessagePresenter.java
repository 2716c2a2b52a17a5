/*
 * Loads the message list and single messages for the message screen from DataRepository and hands
 * them to IMessageView. requestMessages first marks the logged-in user as having no new messages
 * and saves that user, then requests one page of messages filtered by status. requestMessage
 * fetches one message, whose response object is itself the Message and carries result and msg.
 * Failures and missing network are shown as messages through the view.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.MessageContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.Message;
import com.evbevio.yundanche.main.model.MessageResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class MessagePresenter extends BaseDataPresenter<MessageContract.IMessageView> implements MessageContract.IMessagePresenter<MessageContract.IMessageView> {

    public MessagePresenter(UserRepository userRepository, DataRepository dataRepository, MessageContract.IMessageView iMessageView) {
        super(userRepository, dataRepository, iMessageView);
    }

    @Override
    public void requestMessages(final Context context, int status, int page, int pageSize) {
        LoginUser loginUser = getLoginUser(context);
        // The flag is cleared and saved before the request is sent, so it stays cleared even if
        // the request fails.
        loginUser.setHasNewMessage(false);
        mUserRepository.saveLoginUser(context, loginUser);
        Call<MessageResult> call = mDataRepository.requestMessages(loginUser.getUserId(), status, page, pageSize);
        call.enqueue(new SimpleCallback<MessageResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<MessageResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // A null message array skips the refresh, so the adapter keeps its previous
                    // list. Arrays.asList wraps the array as a fixed-size list.
                    if (mView != null && response.body().getMessages() != null) {
                        mView.refreshMessageAdapter(Arrays.asList(response.body().getMessages()));
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<MessageResult> response) {
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<MessageResult> call) {
                if (mView != null) {
                    mView.loadMessageFinish();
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
    public void requestMessage(final Context context, String messageId) {
        // The whole Message returned by the server is passed to refreshMessage on result 0; any
        // other result shows its msg instead.
        Call<Message> call = mDataRepository.requestMessage(messageId);
        call.enqueue(new SimpleCallback<Message>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<Message> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null && response.body() != null) {
                        mView.refreshMessage(response.body());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<Message> response) {
                if (mView != null) {
                    mView.showMessage(response.message());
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
