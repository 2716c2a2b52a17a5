/*
 * Loads one page of the logged-in user's charge, consume or deposit records from AccountRepository
 * and pushes it to the view. Each of the three request methods looks up the login user, asks the
 * repository for a 20-row page, enqueues the call with a SimpleCallback bound to the presenter's
 * call manager, then registers it with addCall. All three share the same reply handling: result
 * code 0 sends the list to updateChargeDetailList, any other code shows the server's message, HTTP
 * failure shows the response message, no network shows net_error, and onFinish ends the refresh.
 * Every view access is skipped when mView is null.
 */
package com.evbevio.yundanche.ucenter.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.ChargeDetailResult;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.data.source.AccountRepository;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeDetailPresenter extends BaseUserPresenter<AccountContract.IChargeDetailView>
        implements AccountContract.IChargeDetailPresenter<AccountContract.IChargeDetailView> {
    /**
     * Set once in the constructor; source of all three detail calls.
     */
    protected AccountRepository mAccountRepository;

    /**
     * userRepository goes to BaseUserPresenter, whose getLoginUser supplies the user id that every
     * request here sends.
     */
    public ChargeDetailPresenter(UserRepository userRepository,
                                 AccountRepository accountRepository, AccountContract.IChargeDetailView view) {
        super(userRepository, view);
        mAccountRepository = accountRepository;
    }

    @Override
    public void requestChargeDetail(final Context context, int pageIndex) {
        LoginUser loginUser = getLoginUser(context);
        // 20 items per page
        Call<ChargeDetailResult> call = mAccountRepository.requestChargeDetail(loginUser.getUserId(),
                pageIndex, 20);
        // The callback's super methods run first, so SimpleCallback's own handling happens before
        // the view is touched.
        call.enqueue(new SimpleCallback<ChargeDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ChargeDetailResult> response) {
                super.onSuccess(response);
                // A result of 0 is the server's success code; the body is read without a null
                // check, so onSuccess relies on a parsed body.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.updateChargeDetailList(response.body().getChargeDetails());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ChargeDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    // response.message() is the HTTP status text, not the server's msg field used
                    // above.
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<ChargeDetailResult> call) {
                // Ending the refresh lives only here; the outcome handlers above leave the list's
                // refresh state alone.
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
        // Registered after enqueue so the presenter tracks the call that is already in flight.
        addCall(call);
    }

    @Override
    public void requestConsumeDetail(final Context context, int pageIndex) {
        // Same flow and page size as requestChargeDetail, against the consume endpoint.
        LoginUser loginUser = getLoginUser(context);
        Call<ChargeDetailResult> call = mAccountRepository.requestConsumeDetail(loginUser.getUserId(),
                pageIndex, 20);
        call.enqueue(new SimpleCallback<ChargeDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ChargeDetailResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // Consume rows reuse updateChargeDetailList, so the view shows them with
                        // the same list as charge rows.
                        mView.updateChargeDetailList(response.body().getChargeDetails());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ChargeDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<ChargeDetailResult> call) {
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
    public void requestDepositDetail(final Context context, int pageIndex) {
        // Same flow again for deposit records; the results also land in updateChargeDetailList.
        LoginUser loginUser = getLoginUser(context);
        Call<ChargeDetailResult> call = mAccountRepository.requestDepositDetail(loginUser.getUserId(),
                pageIndex, 20);
        call.enqueue(new SimpleCallback<ChargeDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ChargeDetailResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.updateChargeDetailList(response.body().getChargeDetails());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ChargeDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<ChargeDetailResult> call) {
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
