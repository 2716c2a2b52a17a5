package app.impl;

import android.content.Context;

import com.evbevio.yundanche.ucenter.model.LoginExpiredEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits Retrofit's answer into onSuccess (2xx with a body), onFailure (any other answer) and
 * netUnavailable (no answer), then always calls onFinish. A cancelled call gets none of them.
 */
public class SimpleCallback<T> implements Callback<T> {
    private final CallManager mCallManager;

    public SimpleCallback(Context context, CallManager callManager) {
        mCallManager = callManager;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Returns before onFinish, so a cancelled call stays in the CallManager until cancelAll
        // clears it.
        if (call.isCanceled()) {
            return;
        }
        // A 2xx answer with a null body, such as 204, goes to onFailure.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            // 401: the server no longer knows this user; BaseActivity sends the user to login.
            if (response.code() == 401) {
                EventBus.getDefault().post(new LoginExpiredEvent());
            }
            onFailure(response);
        }
        onFinish(call);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        // Any Throwable counts here, including a body that Retrofit failed to convert.
        netUnavailable();
        onFinish(call);
    }

    public void onSuccess(Response<T> response) {
    }

    public void onFailure(Response<T> response) {
    }

    public void netUnavailable() {
    }

    /**
     * Overrides must call super, or the call is never removed from the manager.
     */
    public void onFinish(Call<T> call) {
        mCallManager.removeCall(call);
    }
}
