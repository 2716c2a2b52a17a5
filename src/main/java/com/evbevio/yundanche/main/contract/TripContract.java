/*
 * Binds a trip history screen to a presenter that requests order lists page by page. Each
 * TripResult goes to refreshAdapter, and the end of a refresh is signalled separately.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.TripResult;

public class TripContract {
    public interface ITripView extends IView {
        void refreshAdapter(TripResult result);

        void onRefreshComplete();
    }

    public interface ITripPresenter extends IDataPresenter<ITripView> {
        void requestOrderList(Context context, int page);
    }
}
