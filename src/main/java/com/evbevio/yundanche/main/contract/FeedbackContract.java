/*
 * Links a feedback screen to a presenter that loads feedback lists page by page, submits new
 * feedback and fetches the detail of one entry. Each of these is answered by its own view
 * callback.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.Feedback;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;

public class FeedbackContract {
    public interface IFeedbackView extends IView {
        void loadFeedbackSuccess(Feedback[] list);

        void submitFeedbackSuccess();

        void updateFeedbackDetail(FeedbackDetailResult result);

        /**
         * Kept separate from loadFeedbackSuccess, so ending a refresh is its own signal.
         */
        void onRefreshComplete();
    }

    public interface IFeedbackPresenter extends IDataPresenter<IFeedbackView> {
        void requestFeedbackList(Context context, int page);

        void submitFeedback(Context context, String content);

        void requestFeedbackDetail(Context context, String feedbackId);
    }
}
