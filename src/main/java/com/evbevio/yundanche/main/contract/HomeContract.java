package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.ConfirmOrderBikeResult;
import com.evbevio.yundanche.main.model.CurrentOrder;
import com.evbevio.yundanche.main.model.Park;

/**
 * Map screen contract covering markers, parks, ordering, unlocking, cancelling and commenting on a
 * bike order.
 */
public class HomeContract {
    public interface IHomeView extends IView {
        void updateCurrentBikePosition(CurrentOrder currentOrder);

        void addParkMark(Park park);

        /**
         * Returns the map Overlay it adds, so the caller can keep it and later remove or change
         * that marker.
         */
        Overlay addBikeMarker(AroundBicycleResult.BicycleLocation mBicycleLocation);

        void showOrderBikeDialog(ConfirmOrderBikeResult result);

        /**
         * The score and text are given back together with the cancel result, so the dialog can
         * show what the user entered.
         */
        void showCommentDialog(int score, String text, CancelOrderResult result);

        void orderNotExistsOrAlreadyCanceled(String orderId);

        void unlockBikeSuccess(String bikeNo);

        void updateOrderState();

        void clearAllMarker();
    }

    public interface IHomePresenter extends IDataPresenter<IHomeView> {
        /**
         * Coordinates are passed as strings here, while requestConfirmOrderBike and
         * findAroundBicycles take doubles.
         */
        void requestOrderBike(Context context, String bikeNo, String bikeId, String orderId, String lon, String lat);

        void refreshOrder(Context context);

        void cancelOrder(Context context);

        void findBikePosition(Context context);

        void findAroundParks(Context context, LatLng mLatLng);

        void findBike(Context context);

        void requestConfirmOrderBike(Context context, double lon, double lat, String bikeNo);

        void unlockBike(Context context, String orderId, LatLng latLng);

        /**
         * The last String is the comment text; its name is unrelated to the Context argument.
         */
        void commentOrder(Context context, String orderId, int score, String context1);

        void findAroundBicycles(Context context, double lon, double lat, int distance);

        void requestBikeTrack(Context context, String orderId);

        void clearCurrentOrder(Context context);

        /**
         * Returns a value at once instead of reporting through a view callback, so callers can
         * read the order directly.
         */
        CurrentOrder getCurrentOrder(Context context);

        AroundBicycleResult.BicycleLocation getNearestBike();
    }

}
