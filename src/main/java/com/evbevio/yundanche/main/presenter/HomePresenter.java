/*
 * Drives the home map screen by sending requests through mDataRepository and pushing the results
 * to mView. Each request method enqueues one Retrofit call with a SimpleCallback tied to the
 * presenter's call manager, registers it with addCall, and checks mView for null before every view
 * update. Two fields hold shared state: mNearestBike, rebuilt by each around-bicycle search, and
 * mCurrentOrder, an in-memory copy of the active order that the repository also stores. Ordering,
 * refreshing and unlocking set that copy, and cancelling or a -3 result clears it. Bike markers
 * are drawn only while no order is cached.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.impl.SimpleCallback;
import app.model.BaseResult;
import app.model.LoginUser;
import app.util.MathUtils;

import com.baidu.mapapi.model.LatLng;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.HomeContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.ConfirmOrderBikeResult;
import com.evbevio.yundanche.main.model.CurrentOrder;
import com.evbevio.yundanche.main.model.CurrentOrderResult;
import com.evbevio.yundanche.main.model.LatLngResult;
import com.evbevio.yundanche.main.model.OrderBikeResult;
import com.evbevio.yundanche.main.model.Park;
import com.evbevio.yundanche.main.model.ParkResult;
import com.evbevio.yundanche.main.model.TripOrderDetailResult;
import com.evbevio.yundanche.main.model.UseBikeResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.view.CertificationActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

public class HomePresenter extends BaseDataPresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    /**
     * Nearest bike from the latest findAroundBicycles response, or null. It is reset when a search
     * starts, so getNearestBike returns null while a request is pending and stays null if the
     * response has no bikes or a nonzero result.
     */
    private AroundBicycleResult.BicycleLocation mNearestBike = null;
    /**
     * Cached active order, where null means none is known. getCurrentOrder loads it lazily from
     * the repository, requestOrderBike and requestCurrentOrder replace it, and clearCurrentOrder
     * empties it. cancelOrder, findBike and findBikePosition read it directly without loading.
     */
    private CurrentOrder mCurrentOrder;

    public HomePresenter(UserRepository userRepository, DataRepository dataRepository, HomeContract.IHomeView iHomeView) {
        super(userRepository, dataRepository, iHomeView);
    }

    @Override
    public void findAroundBicycles(final Context context, double lng, double lat, int range) {
        // Cleared before the request so a bike from an earlier area cannot be returned as nearest
        // for this one.
        mNearestBike = null;
        Call<AroundBicycleResult> call = mDataRepository.findAroundBicycles(lng, lat, range);
        getCallManager().removeCall(call);
        call.enqueue(new SimpleCallback<AroundBicycleResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AroundBicycleResult> response) {
                super.onSuccess(response);
                Logger.json(new Gson().toJson(response.body()));
                if (mView != null) {
                    // Markers are cleared on every successful HTTP response, before the result
                    // code is checked, so a nonzero result leaves the map without bike markers.
                    mView.clearAllMarker();
                }
                if (response.body().getResult() == 0) {
                    final AroundBicycleResult.BicycleLocation[] bicycleLocations = response.body().getBicycleLocations();
                    if (bicycleLocations != null && bicycleLocations.length > 0) {
                        // Observable.from with no scheduler emits synchronously on this thread, so
                        // this acts as a loop keeping a running minimum. For dist values "120",
                        // "45", "80" the first is taken, 45 < 120 replaces it, and 80 is not below
                        // 45, so the bike at 45 is kept. The comparison is strict, so on a tie the
                        // earlier bike wins.
                        Observable.from(bicycleLocations).subscribe(new Action1<AroundBicycleResult.BicycleLocation>() {
                            @Override
                            public void call(AroundBicycleResult.BicycleLocation bicycleLocation) {
                                if (mNearestBike == null) {
                                    mNearestBike = bicycleLocation;
                                } else {
                                    // Distances arrive as strings and are parsed on each
                                    // comparison, both for the candidate and for the current
                                    // nearest.
                                    double newDistance = MathUtils.parseDouble(bicycleLocation.getDist());
                                    double oldDistance = MathUtils.parseDouble(mNearestBike.getDist());
                                    if (newDistance < oldDistance) {
                                        mNearestBike = bicycleLocation;
                                    }
                                }
                                // The nearest bike is still tracked while an order is cached, but
                                // no markers are added then.
                                if (mView != null && mCurrentOrder == null) {
                                    mView.addBikeMarker(bicycleLocation);
                                }
                            }
                        });
                    }
                }
            }
        });
        addCall(call);
    }

    @Override
    public AroundBicycleResult.BicycleLocation getNearestBike() {
        return mNearestBike;
    }

    @Override
    public void requestConfirmOrderBike(final Context context, double lng, double lat, String vehicleId) {
        LoginUser loginUser = getLoginUser(context);
        // Coordinates are sent as decimal strings, longitude first, together with the fixed value
        // 1000.
        Call<ConfirmOrderBikeResult> call = mDataRepository.requestConfirmOrderBike(loginUser.getUserId(), vehicleId, String.valueOf(lng), String.valueOf(lat), 1000);
        call.enqueue(new SimpleCallback<ConfirmOrderBikeResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ConfirmOrderBikeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // The whole response body is handed to the dialog, so the view gets every
                        // field of the confirmation result.
                        mView.showOrderBikeDialog(response.body());
                    }
                } else if (response.body().getResult() == -12) {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                    // The -12 result shows the server message, then opens CertificationActivity
                    // after 2000 ms so the message can be read first. new Handler() binds to the
                    // looper of the thread running onSuccess. FLAG_ACTIVITY_NEW_TASK lets
                    // startActivity work when context is not an Activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, CertificationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }, 2000);
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ConfirmOrderBikeResult> response) {
                // Shows the HTTP reason phrase from response.message(), not a message from the
                // body.
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<ConfirmOrderBikeResult> call) {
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
    public void requestOrderBike(final Context context, final String bikeId, final String bikeNo, final String region, final String lng, final String lat) {
        LoginUser loginUser = getLoginUser(context);
        // Only the user id and bike id are sent; region, number and coordinates come from the
        // caller and are stored in the order built below.
        Call<OrderBikeResult> call = mDataRepository.requestOrderBike(loginUser.getUserId(), bikeId);
        call.enqueue(new SimpleCallback<OrderBikeResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<OrderBikeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The order is assembled from two sources: offTime, orderId, date and
                    // awardDesc from the response, and bikeId, bikeNo, region, lng and lat from
                    // the arguments, with type fixed at 1. It is saved to the repository before
                    // the field is set, so a presenter created later can reload it through
                    // getCurrentOrder.
                    CurrentOrder currentOrder = new CurrentOrder();
                    currentOrder.setType(1);
                    currentOrder.setOffMinutes(response.body().getOffTime());
                    currentOrder.setOrderId(response.body().getOrderId());
                    currentOrder.setRegion(region);
                    currentOrder.setStartDate(response.body().getDate());
                    currentOrder.setVehicleId(bikeId);
                    currentOrder.setLng(lng);
                    currentOrder.setLat(lat);
                    currentOrder.setVehicleNo(bikeNo);
                    currentOrder.setAwardDesc(response.body().getAwardDesc());
                    mDataRepository.saveCurrentOrder(context, currentOrder);
                    mCurrentOrder = currentOrder;
                    if (mView != null) {
                        mView.updateOrderState();
                    }
                } else if (response.body().getResult() != -12) {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<OrderBikeResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<OrderBikeResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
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
    public CurrentOrder getCurrentOrder(Context context) {
        // Loads from the repository only when nothing is cached. If the repository also has none,
        // the field stays null and the next call tries again.
        if (mCurrentOrder == null) {
            mCurrentOrder = mDataRepository.getCurrentOrder(context);
        }
        return mCurrentOrder;
    }

    @Override
    public void clearCurrentOrder(Context context) {
        // Both the stored copy and the cached field are cleared, so a later getCurrentOrder does
        // not bring the old order back.
        mDataRepository.clearCurrentOrder(context);
        mCurrentOrder = null;
    }

    @Override
    public void refreshOrder(Context context) {
        requestCurrentOrder(context);
    }

    /**
     * Replaces local order state with the server's view. A nonzero type builds and saves a
     * CurrentOrder from the response, mapping bikeNo to vehicleNo and reading offMinutes directly.
     * Type 0 clears storage and sets the field to null. Only result 0 changes anything, so other
     * results and failed calls leave the cached order as it was.
     */
    private void requestCurrentOrder(final Context context) {
        LoginUser loginUser = getLoginUser(context);
        Call<CurrentOrderResult> call = mDataRepository.requestCurrentOrder(loginUser.getUserId());
        call.enqueue(new SimpleCallback<CurrentOrderResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<CurrentOrderResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    CurrentOrder currentOrder = null;
                    if (response.body() != null && response.body().getType() != 0) {
                        currentOrder = new CurrentOrder();
                        currentOrder.setVehicleId(response.body().getVehicleId());
                        currentOrder.setStartDate(response.body().getStartDate());
                        currentOrder.setOrderId(response.body().getOrderId());
                        currentOrder.setRegion(response.body().getRegion());
                        currentOrder.setOffMinutes(response.body().getOffMinutes());
                        currentOrder.setType(response.body().getType());
                        currentOrder.setLat(response.body().getLat());
                        currentOrder.setLng(response.body().getLng());
                        currentOrder.setAwardDesc(response.body().getAwardDesc());
                        currentOrder.setVehicleNo(response.body().getBikeNo());
                        mDataRepository.saveCurrentOrder(context, currentOrder);
                    } else {
                        mDataRepository.clearCurrentOrder(context);
                    }
                    // Assigned in both branches, so with type 0 the cache becomes null and matches
                    // the cleared storage before the view refreshes.
                    mCurrentOrder = currentOrder;
                    if (mView != null) {
                        mView.updateOrderState();
                    }
                }
            }
        });
        addCall(call);
    }

    @Override
    public void cancelOrder(final Context context) {

        // Checks only the cached field, not getCurrentOrder, so an order that is stored but not
        // yet loaded into the field is reported as having nothing to cancel.
        if (mCurrentOrder == null) {
            if (mView != null) {
                mView.showMessage(context.getString(R.string.no_cancelable_order));
            }
        } else {
            Call<CancelOrderResult> call = mDataRepository.cancelOrder(mCurrentOrder.getOrderId());
            call.enqueue(new SimpleCallback<CancelOrderResult>(context, getCallManager()) {
                @Override
                public void onSuccess(Response<CancelOrderResult> response) {
                    super.onSuccess(response);
                    if (response.body().getResult() == 0) {
                        // The comment dialog is read from mCurrentOrder before it is cleared,
                        // because clearing nulls the field. The order is cleared with or without a
                        // view.
                        if (mView != null) {
                            mView.showCommentDialog(1, mCurrentOrder.getOrderId(), response.body());
                        }
                        clearCurrentOrder(context);
                    } else if (response.body().getResult() == -3) {
                        clearCurrentOrder(context);
                        if (mView != null) {
                            mView.orderNotExistsOrAlreadyCanceled(response.body().getMsg());
                        }
                    } else {
                        // Other results keep the cached order, so the user can try to cancel
                        // again.
                        if (mView != null) {
                            mView.showMessage(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Response<CancelOrderResult> response) {
                    super.onFailure(response);
                    if (mView != null) {
                        mView.showMessage(response.message());
                    }
                }

                @Override
                public void onFinish(Call<CancelOrderResult> call) {
                    super.onFinish(call);
                    if (mView != null) {
                        mView.hideLoadingDialog();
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

    @Override
    public void commentOrder(final Context context, String orderId, int starCount, String content) {
        // The view gets a toast with the server message whatever the result code, since onSuccess
        // does not inspect getResult.
        Call<BaseResult> call = mDataRepository.commentOrder(orderId, starCount, content);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (mView != null) {
                    mView.showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showToast(response.message());
                }
            }

            @Override
            public void netUnavailable() {
                super.netUnavailable();
                if (mView != null) {
                    mView.showToast(context.getString(R.string.net_error));
                }
            }

        });
        addCall(call);
    }

    @Override
    public void unlockBike(final Context context, String bicycleId, LatLng currentLocation) {
        LoginUser loginUser = getLoginUser(context);
        // The Baidu LatLng is split into longitude and latitude strings, in that order, as the
        // repository expects.
        Call<UseBikeResult> call = mDataRepository.unlockBike(loginUser.getUserId(), bicycleId, String.valueOf(currentLocation.longitude), String.valueOf(currentLocation.latitude));
        call.enqueue(new SimpleCallback<UseBikeResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<UseBikeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.unlockBikeSuccess(response.body().getMsg());
                    }
                    // After a successful unlock, the order is fetched again so mCurrentOrder and
                    // its stored copy take on the server's state for the ride.
                    requestCurrentOrder(context);
                } else if (response.body().getResult() == -12) {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                    // The same -12 handling as in requestConfirmOrderBike: show the message, then
                    // open CertificationActivity 2000 ms later in a new task.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, CertificationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }, 2000);
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<UseBikeResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onFinish(Call<UseBikeResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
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
    public void findBike(Context context) {
        // Precondition: mCurrentOrder must be set, because its order id is read without a null
        // check. The plain SimpleCallback overrides nothing, so the view gets no result from this
        // call.
        Call<BaseResult> call = mDataRepository.findBike(mCurrentOrder.getOrderId());
        call.enqueue(new SimpleCallback<>(context, getCallManager()));
        addCall(call);
    }

    @Override
    public void findAroundParks(final Context context, LatLng latlng) {
        Call<ParkResult> call = mDataRepository.findAroundParks(String.valueOf(latlng.longitude), String.valueOf(latlng.latitude));
        call.enqueue(new SimpleCallback<ParkResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ParkResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The count field decides the branch, not the array length. A positive count
                    // draws each park as a marker without clearing earlier ones, and zero shows
                    // the no_park message.
                    int count = response.body().getCount();
                    if (count > 0) {
                        Park[] parks = response.body().getParks();
                        Observable.from(parks).subscribe(new Action1<Park>() {
                            @Override
                            public void call(Park park) {
                                if (mView != null) {
                                    mView.addParkMark(park);
                                }
                            }
                        });
                    } else {
                        if (mView != null) {
                            mView.showMessage(context.getString(R.string.no_park));
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ParkResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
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
    public void findBikePosition(final Context context) {
        // Does nothing when no order is cached, since the bike position is looked up by order id.
        if (mCurrentOrder != null) {
            Call<LatLngResult> call = mDataRepository.findBikePosition(mCurrentOrder.getOrderId());
            call.enqueue(new SimpleCallback<LatLngResult>(context, getCallManager()) {
                @Override
                public void onSuccess(Response<LatLngResult> response) {
                    super.onSuccess(response);
                    if (response.body().getResult() == 0) {
                        // Checked again because the order can be cleared while this request is in
                        // flight, for example by a cancel. The new coordinates change the cached
                        // object but are not saved to the repository.
                        if (mCurrentOrder != null) {
                            mCurrentOrder.setLat(response.body().getLat());
                            mCurrentOrder.setLng(response.body().getLng());

                            if (mView != null) {
                                mView.updateCurrentBikePosition(mCurrentOrder);
                            }
                        }
                    } else {
                        // 刷新当前订单信息
                        requestCurrentOrder(context);
                    }
                }
            });
            addCall(call);
        }
    }

    @Override
    public void requestBikeTrack(final Context context, final String orderId) {
        // Loads the trip detail for the given order id. On result 0 the comment dialog, kind 2,
        // opens only when isEvaluate is 0, so a trip that already has a rating shows nothing. A -3
        // result clears the cached and stored order just as cancelOrder does.
        Call<TripOrderDetailResult> call = mDataRepository.requestTripOrder(orderId);
        call.enqueue(new SimpleCallback<TripOrderDetailResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<TripOrderDetailResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (response.body().getIsEvaluate() == 0 && mView != null) {
                        mView.showCommentDialog(2, orderId, response.body());
                    }
                } else if (response.body().getResult() == -3) {
                    clearCurrentOrder(context);
                    if (mView != null) {
                        mView.orderNotExistsOrAlreadyCanceled(response.body().getMsg());
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<TripOrderDetailResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(response.message());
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
