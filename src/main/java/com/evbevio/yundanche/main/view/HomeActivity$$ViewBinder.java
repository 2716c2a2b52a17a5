/*
 * Connects HomeActivity's layout to its fields and click handlers, and undoes that connection
 * later. bind looks up each view by id through the Finder, casts it to the field's type and stores
 * it on the target. Views that have a handler also get a listener that forwards to a HomeActivity
 * method, and they are kept in an InnerUnbinder. bind returns that InnerUnbinder; its unbind
 * clears the target's fields and the listeners set here, and it may be called once per bind.
 */
package com.evbevio.yundanche.main.view;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.evbevio.yundanche.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, and the quoted field and method names go into that
   * error, so bind stops at the first absent view. Every listener calls back into the final target
   * captured here.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each view that gets a listener can be recorded on it as soon as
    // the listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'mImageUserHead'");
    target.mImageUserHead = finder.castView(view, R.id.image_user_head, "field 'mImageUserHead'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'mTextUserName'");
    target.mTextUserName = finder.castView(view, R.id.txt_user_name, "field 'mTextUserName'");
    // The menu list gets an item-click listener rather than a click listener; its description
    // names both the field and the handler because one lookup serves both.
    view = finder.findRequiredView(source, R.id.menu_list, "field 'mMenuListView' and method 'onItemClick'");
    target.mMenuListView = finder.castView(view, R.id.menu_list, "field 'mMenuListView'");
    // Kept so that unbind can detach the item listener set below.
    unbinder.menuListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments pass through unchanged; HomeActivity uses the position p2 as an
          // index into mActions.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.image_alarm, "field 'mImageAlarm' and method 'findBike'");
    target.mImageAlarm = finder.castView(view, R.id.image_alarm, "field 'mImageAlarm'");
    unbinder.alarmView = view;
    // Each click listener below has the same shape: Butter Knife's DebouncingOnClickListener calls
    // doClick, which forwards the clicked view to one HomeActivity method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.findBike(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_use_order, "field 'mUseOrderLayout'");
    target.mUseOrderLayout = finder.castView(view, R.id.layout_use_order, "field 'mUseOrderLayout'");
    view = finder.findRequiredView(source, R.id.order_layout, "field 'mOrderLayout'");
    target.mOrderLayout = finder.castView(view, R.id.order_layout, "field 'mOrderLayout'");
    view = finder.findRequiredView(source, R.id.txt_yy_vehicle_number, "field 'mTextYyBikeNumber'");
    target.mTextYyBikeNumber = finder.castView(view, R.id.txt_yy_vehicle_number, "field 'mTextYyBikeNumber'");
    view = finder.findRequiredView(source, R.id.txt_yy_duration, "field 'mTextYyDuration'");
    target.mTextYyDuration = finder.castView(view, R.id.txt_yy_duration, "field 'mTextYyDuration'");
    view = finder.findRequiredView(source, R.id.image_yy_unlock, "field 'mImageYyUnlock' and method 'unlockBike'");
    target.mImageYyUnlock = finder.castView(view, R.id.image_yy_unlock, "field 'mImageYyUnlock'");
    unbinder.yyUnlockView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.unlockBike(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_yy_over, "field 'mImageYyOver' and method 'cancelOrder'");
    target.mImageYyOver = finder.castView(view, R.id.image_yy_over, "field 'mImageYyOver'");
    unbinder.yyOverView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cancelOrder(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_info, "field 'mBikeLayout'");
    target.mBikeLayout = finder.castView(view, R.id.vehicle_info, "field 'mBikeLayout'");
    view = finder.findRequiredView(source, R.id.txt_vehicle_number, "field 'mTextVehicleNumber'");
    target.mTextVehicleNumber = finder.castView(view, R.id.txt_vehicle_number, "field 'mTextVehicleNumber'");
    view = finder.findRequiredView(source, R.id.txt_vehicle_region, "field 'mTextVehicleRegion'");
    target.mTextVehicleRegion = finder.castView(view, R.id.txt_vehicle_region, "field 'mTextVehicleRegion'");
    view = finder.findRequiredView(source, R.id.txt_has_praise, "field 'mTextHasPraise'");
    target.mTextHasPraise = finder.castView(view, R.id.txt_has_praise, "field 'mTextHasPraise'");
    view = finder.findRequiredView(source, R.id.txt_lock_bike_tip, "field 'mTextLockBikeTip'");
    target.mTextLockBikeTip = finder.castView(view, R.id.txt_lock_bike_tip, "field 'mTextLockBikeTip'");
    view = finder.findRequiredView(source, R.id.image_use_park, "field 'mImageUsePark' and method 'showParking'");
    target.mImageUsePark = finder.castView(view, R.id.image_use_park, "field 'mImageUsePark'");
    unbinder.useParkView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showParking(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_user_msg, "field 'mImageUserMsg'");
    target.mImageUserMsg = finder.castView(view, R.id.image_user_msg, "field 'mImageUserMsg'");
    view = finder.findRequiredView(source, R.id.txt_yy_has_praise, "field 'mTextYyHasPraise'");
    target.mTextYyHasPraise = finder.castView(view, R.id.txt_yy_has_praise, "field 'mTextYyHasPraise'");
    // btn_use, btn_yuyue and layout_header have no field on HomeActivity, so the unbinder's
    // reference is the only one kept, and it is used to remove the listener.
    view = finder.findRequiredView(source, R.id.btn_use, "method 'useBike'");
    unbinder.useView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.useBike(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yuyue, "method 'orderBike'");
    unbinder.yuyueView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.orderBike(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_header, "method 'startUserInfoActivity'");
    unbinder.headerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.startUserInfoActivity(p0);
        }
      });
    return unbinder;
  }

  /**
   * Overridable hook: a subclass of this binder can return its own InnerUnbinder subclass with
   * extra cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the eight views that got listeners, so fields and listeners can
   * be released together.
   */
  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    View menuListView;

    View alarmView;

    View yyUnlockView;

    View yyOverView;

    View useParkView;

    View useView;

    View yuyueView;

    View headerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the once-only check; a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field in the order bind assigned it and clears each listener through the stored
     * views. The menu list needs the AdapterView cast because its listener is an item-click
     * listener, not a click listener.
     */
    protected void unbind(T target) {
      target.mToolBar = null;

      target.mDrawerLayout = null;

      target.mImageUserHead = null;

      target.mTextUserName = null;

      ((AdapterView<?>) menuListView).setOnItemClickListener(null);
      target.mMenuListView = null;

      target.mMapView = null;

      alarmView.setOnClickListener(null);
      target.mImageAlarm = null;

      target.mUseOrderLayout = null;

      target.mOrderLayout = null;

      target.mTextYyBikeNumber = null;

      target.mTextYyDuration = null;

      yyUnlockView.setOnClickListener(null);
      target.mImageYyUnlock = null;

      yyOverView.setOnClickListener(null);
      target.mImageYyOver = null;

      target.mBikeLayout = null;

      target.mTextVehicleNumber = null;

      target.mTextVehicleRegion = null;

      target.mTextHasPraise = null;

      target.mTextLockBikeTip = null;

      useParkView.setOnClickListener(null);
      target.mImageUsePark = null;

      target.mImageUserMsg = null;

      target.mTextYyHasPraise = null;

      // These three views have no activity field, so only their listeners are cleared.
      useView.setOnClickListener(null);
      yuyueView.setOnClickListener(null);
      headerView.setOnClickListener(null);
    }
  }
}
