/*
 * Describes the map home screen and the presenter behind its bike rental flow. The presenter finds
 * nearby bikes and parks, reserves, confirms, unlocks and cancels orders, and tracks the current
 * order. The view draws markers, dialogs and order state. Locations arrive either as a Baidu
 * LatLng or as separate longitude and latitude values.
 */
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

public class HomeContract {
    public interface IHomeView extends IView {
        void updateCurrentBikePosition(CurrentOrder currentOrder);

        void addParkMark(Park park);

        /**
         * Returns the Overlay created for the bike, so the caller keeps a handle to that marker.
         */
        Overlay addBikeMarker(AroundBicycleResult.BicycleLocation bicycleLocation);

        void showOrderBikeDialog(ConfirmOrderBikeResult result);

        /**
         * type 1 follows a cancelled reservation, type 2 a finished ride; orderId is the order to
         * comment on.
         */
        void showCommentDialog(int type, String orderId, CancelOrderResult result);

        void orderNotExistsOrAlreadyCanceled(String orderId);

        void unlockBikeSuccess(String bikeNo);

        void updateOrderState();

        void clearAllMarker();
    }

    public interface IHomePresenter extends IDataPresenter<IHomeView> {
        /**
         * Takes longitude and latitude as strings, unlike requestConfirmOrderBike and
         * findAroundBicycles, which take doubles.
         */
        void requestOrderBike(Context context, String bikeId, String bikeNo, String region, String lon, String lat);

        void refreshOrder(Context context);

        void cancelOrder(Context context);

        void findBikePosition(Context context);

        void findAroundParks(Context context, LatLng latLng);

        void findBike(Context context);

        void requestConfirmOrderBike(Context context, double lon, double lat, String bikeId);

        void unlockBike(Context context, String bikeId, LatLng latLng);

        void commentOrder(Context context, String orderId, int score, String text);

        void findAroundBicycles(Context context, double lon, double lat, int distance);

        void requestBikeTrack(Context context, String orderId);

        void clearCurrentOrder(Context context);

        /**
         * Unlike the request methods, this returns its answer directly instead of through a view
         * callback.
         */
        CurrentOrder getCurrentOrder(Context context);

        AroundBicycleResult.BicycleLocation getNearestBike();
    }

}
