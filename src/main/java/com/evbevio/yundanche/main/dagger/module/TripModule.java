/*
 * Dagger module serving two views. One constructor stores a trip view and the other a trip-detail
 * view. Each provides-method builds its presenter from the injected repositories plus its own view
 * field. Only the field that matches the constructor used is set; the other stays null.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.contract.TripContract;
import com.evbevio.yundanche.main.contract.TripDetailContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.presenter.TripDetailPresenter;
import com.evbevio.yundanche.main.presenter.TripPresenter;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.Provides;

@dagger.Module
public class TripModule extends BaseModule {

    /**
     * Set only by the ITripView constructor; it stays null when the module is built with a detail
     * view.
     */
    private TripContract.ITripView mTripView;
    /**
     * Set only by the ITripDetailView constructor; it stays null when the module is built with a
     * trip view.
     */
    private TripDetailContract.ITripDetailView mTripDetailView;

    public TripModule(TripContract.ITripView tripView) {
        mTripView = tripView;
    }

    public TripModule(TripDetailContract.ITripDetailView tripDetailView) {
        mTripDetailView = tripDetailView;
    }

    @Provides
    public TripContract.ITripPresenter provideTripPresenter(UserRepository userRepository, DataRepository dataRepository) {
        // Passes whatever mTripView holds, so this presenter receives its view only if the module
        // was built with the trip-view constructor.
        return new TripPresenter(userRepository, dataRepository, mTripView);
    }

    @Provides
    public TripDetailContract.ITripDetailPresenter provideTripDetailPresenter(UserRepository userRepository, DataRepository dataRepository) {
        // Likewise receives mTripDetailView, which is non-null only after the detail-view
        // constructor.
        return new TripDetailPresenter(userRepository, dataRepository, mTripDetailView);
    }
}
