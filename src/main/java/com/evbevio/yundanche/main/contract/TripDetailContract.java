/*
 * Connects a trip detail screen to a presenter that loads one trip order by id and posts a comment
 * with a score and text for it. commentSuccess gets back only the score.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.TripOrderDetailResult;

public class TripDetailContract {
    public interface ITripDetailView extends IView {
        void showTripDetail(TripOrderDetailResult result);

        void commentSuccess(int score);
    }

    public interface ITripDetailPresenter extends IDataPresenter<ITripDetailView> {
        void requestTripOrder(Context context, String orderId);

        void commentOrder(Context context, String orderId, int score, String text);
    }
}
