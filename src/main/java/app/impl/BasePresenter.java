package app.impl;

import app.presenter.IPresenter;
import app.view.IView;

import retrofit2.Call;

/**
 * Holds the view and the presenter's calls; destroy cancels the calls and drops the view, which
 * is why every callback checks mView for null.
 */
public abstract class BasePresenter<T extends IView> implements IPresenter<T> {
    /**
     * Null after destroy.
     */
    protected T mView;

    private final CallManager mCallManager = new CallManager();

    public BasePresenter(T view) {
        mView = view;
    }

    protected CallManager getCallManager() {
        return mCallManager;
    }

    protected void addCall(Call<?> call) {
        mCallManager.addCall(call);
    }

    @Override
    public void cancelAllRequest() {
        mCallManager.cancelAll();
    }

    @Override
    public void destroy() {
        // The calls are cancelled before the view is dropped, so pending callbacks see isCanceled
        // and return early.
        cancelAllRequest();
        mView = null;
    }
}
