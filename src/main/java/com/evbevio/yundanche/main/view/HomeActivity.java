/*
 * Main map screen: a Baidu map showing the user's position, bikes near the map centre, the current
 * order's bike and, on request, parking spots, plus a side drawer menu and panels for ordering,
 * unlocking and ending orders. User actions such as marker taps, buttons and drawer items go to
 * the injected HomeContract presenter. The presenter answers through the IHomeView methods here,
 * such as updateOrderState, addBikeMarker, addParkMark and showOrderBikeDialog. updateOrderState
 * is the hub: it clears the map, stops the three timers and redraws from the presenter's current
 * order. mSelectedBicycle, mCenterLocation and mCurrentLocation are shared between the map
 * listeners, the button handlers and these callbacks.
 */
package com.evbevio.yundanche.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.DIApplication;
import app.impl.BaiduMapStatusChangeListener;
import app.impl.SimpleGlideTarget;
import app.model.LoginUser;
import app.presenter.IPresenter;
import app.util.MathUtils;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.HomeContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHomeComponent;
import com.evbevio.yundanche.main.dagger.module.HomeModule;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.model.AutoSettleEvent;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.ConfirmOrderBikeResult;
import com.evbevio.yundanche.main.model.CurrentOrder;
import com.evbevio.yundanche.main.model.MessageAction;
import com.evbevio.yundanche.main.model.NewMessageEvent;
import com.evbevio.yundanche.main.model.Park;
import com.evbevio.yundanche.main.receiver.MessageReceiver;
import com.evbevio.yundanche.main.view.dialog.ConfirmDialog;
import com.evbevio.yundanche.main.view.dialog.OrderCommentDialog;
import com.evbevio.yundanche.main.view.dialog.UnlockBicycleConfirmDialog;
import com.evbevio.yundanche.main.view.dialog.UnlockBicycleDialog;
import com.evbevio.yundanche.main.view.dialog.UnlockBicycleOkDialog;
import com.evbevio.yundanche.ucenter.view.MyWalletActivity;
import com.evbevio.yundanche.ucenter.view.UserInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the toolbar's button listener, where the left button toggles the drawer, and as the home
 * view the presenter drives.
 */
public class HomeActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener, HomeContract.IHomeView {
    /**
     * Bundle key for a parking marker's LatLng. addParkMark writes it, and clearAllMarker reads it
     * back to re-create parking markers after the map is cleared.
     */
    private static final String POSITION = "position";
    @Inject
    HomeContract.IHomePresenter mHomePresenter;
    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.image_user_head)
    RoundedImageView mImageUserHead;
    @BindView(R.id.txt_user_name)
    TextView mTextUserName;
    @BindView(R.id.menu_list)
    ListView mMenuListView;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.image_alarm)
    ImageView mImageAlarm;
    @BindView(R.id.layout_use_order)
    LinearLayout mUseOrderLayout;
    @BindView(R.id.order_layout)
    RelativeLayout mOrderLayout;
    @BindView(R.id.txt_yy_vehicle_number)
    TextView mTextYyBikeNumber;
    @BindView(R.id.txt_yy_duration)
    TextView mTextYyDuration;
    @BindView(R.id.image_yy_unlock)
    ImageView mImageYyUnlock;
    @BindView(R.id.image_yy_over)
    ImageView mImageYyOver;
    @BindView(R.id.vehicle_info)
    RelativeLayout mBikeLayout;
    @BindView(R.id.txt_vehicle_number)
    TextView mTextVehicleNumber;
    @BindView(R.id.txt_vehicle_region)
    TextView mTextVehicleRegion;
    @BindView(R.id.txt_has_praise)
    TextView mTextHasPraise;
    @BindView(R.id.txt_lock_bike_tip)
    TextView mTextLockBikeTip;
    @BindView(R.id.image_use_park)
    ImageView mImageUsePark;
    @BindView(R.id.image_user_msg)
    ImageView mImageUserMsg;
    @BindView(R.id.txt_yy_has_praise)
    TextView mTextYyHasPraise;
    /**
     * mMenuList and mActions are parallel: row i of the drawer list is described by mMenuList[i]
     * and opens mActions[i]. createActionMenu fills both in the same order, and onItemClick relies
     * on that.
     */
    List<HashMap<String, Object>> mMenuList = new ArrayList<HashMap<String, Object>>();
    List<Class> mActions = new ArrayList<Class>();
    /**
     * Created in setupLocation and stopped in onDestroy.
     */
    public LocationClient mLocationClient = null;
    /**
     * Countdown shown for a type 1 order. mUseTimer counts elapsed time for a type 2 order, and
     * mBikePositionTimer polls the order's bike position. stopAllTimer cancels and nulls all
     * three.
     */
    private CountDownTimer mOrderTimer;
    private Timer mUseTimer;
    private Timer mBikePositionTimer;
    /**
     * Bike picked by a marker tap in showBikeNumber or by orderBike's nearest-bike fallback.
     * removeSelectedBike clears it on any map touch or move start, and useBike and orderBike
     * branch on whether it is set.
     */
    private AroundBicycleResult.BicycleLocation mSelectedBicycle;
    private OrderCommentDialog mOrderCommentDialog;
    /**
     * Marker of the current order's bike, kept so updateCurrentBikePosition can remove the old one
     * before adding the new one.
     */
    private Overlay mCurrentBike;
    /**
     * Parking toggle state: set by showParking, and reset by clearAllMarker whenever there is no
     * order or the order is type 1.
     */
    private boolean mShowParking = false;
    /**
     * Last duration text, written by both the countdown and the use timer.
     */
    private String mOrderLeftTime;
    private AppCompatActivity frontActivity;
    /**
     * Null until the first location result arrives. While it is null, unlockBike refuses to send a
     * request and locMe cannot recenter the map.
     */
    private LatLng mCurrentLocation = null;
    /**
     * Map centre after MathUtils.bd2gcj. It starts at (0, 0), and updateOrderState skips its bike
     * search while either coordinate is 0, that is, until the map has loaded or moved.
     */
    private LatLng mCenterLocation = new LatLng(0, 0);
    private List<Overlay> mParkingOverlays = new ArrayList<>();
    private Overlay mDimOverlay;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Set back to true by locMe when no location is known yet, so the next result recenters the
     * map.
     */
    private boolean isFirstLoc = true; // 首次定位

    /*****
     * @see BDLocationListener 实现后，在BDLocationListener 接口重写 onReceiveLocation 方法，接收异步返回的定位结果，参数是 BDLocation 类型参数
     */
    public BDLocationListener mMyLocationListener = new BDLocationListener() {

        // Runs for each location result the client delivers, every 1000 ms per setupLocation. It
        // publishes the raw BDLocation on DIApplication, moves the map's my-location dot and
        // stores a converted copy in mCurrentLocation. It recenters the map only for the first
        // result after isFirstLoc is set.
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 定位结果为空时不处理
            if (bdLocation == null) {
                return;
            }
            ((DIApplication) getApplicationContext()).mLocation = bdLocation;
            // Accuracy is passed as 0 instead of the result's radius, so the dot is drawn without
            // an accuracy radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mMapView.getMap().setMyLocationData(locData);
            // The map receives the raw bd09ll coordinates, while mCurrentLocation keeps the
            // MathUtils.bd2gcj result. Code that moves the map from it, such as locMe, converts
            // back with gcj2bd first.
            mCurrentLocation = MathUtils.bd2gcj(bdLocation.getLatitude(), bdLocation.getLongitude());
            if (isFirstLoc) {
                isFirstLoc = false;

                // Recentering uses the raw coordinates directly, with no conversion.
                MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                mMapView.getMap().animateMapStatus(mapStatus);
                Log.i(HomeActivity.class.getSimpleName(), locData.toString());
            }
        }

    };
    private MessageReceiver messageReceiver = new MessageReceiver();
    private DIApplication diApplication = new DIApplication();

    /**
     * Runs the base layout setup, then hooks the toolbar buttons to this activity and configures
     * the map and its listeners.
     */
    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
        setupBaiduMap();
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_home;
    }

    /**
     * Starts location updates and handles the launching intent the same way onNewIntent handles
     * later ones. It then swaps in the custom my-location icon.
     */
    @Override
    protected void initVars() {
        super.initVars();
        setupLocation();
        handleNewIntent(getIntent());
        /*更改自己坐标样式*/
        ChangeIcon();
    }

    /*百度地图更改自己坐标样式*/
    private void ChangeIcon() {
        mBaiduMap = mMapView.getMap();
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.per31);
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
    }
    //定位按钮
    public void locMe(View v){

        // Recenters the map on the last known position, converted back with gcj2bd because
        // mCurrentLocation holds the bd2gcj result. With no position yet, it sets isFirstLoc so
        // the next location result does the recentering.
        if(mCurrentLocation!=null){
            LatLng loc = MathUtils.gcj2bd(mCurrentLocation.latitude, mCurrentLocation.longitude);
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(loc);
            mMapView.getMap().animateMapStatus(mapStatus);
        }else {
            isFirstLoc = true ;
        }

    }

    /**
     * Sends intents that reuse this activity to the same handler as the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
    }

    /**
     * Reads a MessageAction from the "action" extra. Codes "1" and "2" both refresh the order; "1"
     * then shows the action's message in a one-button dialog, and "2" requests the bike track for
     * the action's order id. Intents with no extras, no action or another code change nothing.
     */
    public void handleNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            MessageAction action = intent.getParcelableExtra("action");
            if (action != null) {
                String actionCode = action.getAction();
                if ((actionCode.equals("1") || actionCode.equals("2"))) {
                    mHomePresenter.refreshOrder(getApplicationContext());
                    if (actionCode.equals("1")) {
                        autoSettle(action.getMsgContent());
                    } else if (actionCode.equals("2")) {
                        // 请求当前订单的车辆轨迹
                        mHomePresenter.requestBikeTrack(getApplicationContext(), action.getOrderId());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the seven drawer rows from scratch; clearing first stops repeated calls, from
     * bindData on each resume and from NewMessageEvent, from appending duplicate rows. showPoint
     * comes from the user's message flags for the wallet, message centre, customer service and
     * report rows, and is false for the other three.
     */
    private void createActionMenu(LoginUser user) {
        mMenuList.clear();
        mActions.clear();
        HashMap<String, Object> myTripMap = new HashMap<String, Object>();
        myTripMap.put("icon", R.mipmap.cebian_icon_01);
        myTripMap.put("title", getString(R.string.my_trip));
        myTripMap.put("showPoint", false);
        mMenuList.add(myTripMap);
        mActions.add(MyTripActivity.class);

        HashMap<String, Object> myWallet = new HashMap<String, Object>();
        myWallet.put("icon", R.mipmap.cebian_icon_02);
        myWallet.put("title", getString(R.string.my_wallet));
        myWallet.put("showPoint", user.hasPurseMessage());
        mMenuList.add(myWallet);
        mActions.add(MyWalletActivity.class);

        HashMap<String, Object> messageCenter = new HashMap<String, Object>();
        messageCenter.put("icon", R.mipmap.cebian_icon_03);
        messageCenter.put("title", getString(R.string.message_center));
        messageCenter.put("showPoint", user.hasNewMessage());
        mMenuList.add(messageCenter);
        mActions.add(MessageActivity.class);

        HashMap<String, Object> recommendPraise = new HashMap<String, Object>();
        recommendPraise.put("icon", R.mipmap.cebian_icon_04);
        recommendPraise.put("title", getString(R.string.recommend_praise));
        recommendPraise.put("showPoint", false);
        mMenuList.add(recommendPraise);
        mActions.add(RecommendPraiseActivity.class);

        HashMap<String, Object> customerService = new HashMap<String, Object>();
        customerService.put("icon", R.mipmap.cebian_icon_05);
        customerService.put("title", getString(R.string.customer_service));
        customerService.put("showPoint", user.hasFeedbackMessage());
        mMenuList.add(customerService);
        mActions.add(CustomerServiceActivity.class);

        HashMap<String, Object> report = new HashMap<String, Object>();
        report.put("icon", R.mipmap.cebian_icon_06);
        report.put("title", getString(R.string.report));
        report.put("showPoint", user.hasReportMessage());
        mMenuList.add(report);
        mActions.add(ReportActivity.class);


        HashMap<String, Object> more = new HashMap<String, Object>();
        more.put("icon", R.mipmap.cebian_icon_07);
        more.put("title", getString(R.string.more));
        more.put("showPoint", false);
        mMenuList.add(more);
        mActions.add(MoreActivity.class);
        // The key array and the id array pair up by index: "icon" fills menu_icon, "title" fills
        // menu_title and "showPoint" fills new_message in item_home_menu.
        mMenuListView.setAdapter(new SimpleAdapter(this, mMenuList, R.layout.item_home_menu,
                new String[]{"icon", "title", "showPoint"}, new int[]{R.id.menu_icon, R.id.menu_title, R.id.new_message}));
    }

    //定位使用的函数
    public void setupLocation() {
        // Coordinates are requested as bd09ll, the system the map is fed directly in
        // onReceiveLocation. The listener is registered before start(), so the first result
        // already reaches it.
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回百度经纬度坐标系
        option.setScanSpan(1000);//每1000ms发起一次定位
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setNeedDeviceDirect(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(false);//不需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mMyLocationListener);     //注册监听函数
        mLocationClient.start();
    }

    /**
     * Configures the map: zoom 18, no zoom buttons, the my-location layer on, and four listeners.
     * A marker tap selects a bike, and a map touch or the start of a move drops the selection. Map
     * load and move end recompute mCenterLocation, and move end also searches for nearby bikes
     * when there is no current order.
     */
    private void setupBaiduMap() {

        mMapView.showZoomControls(false);
        //显示建筑物
        mMapView.getMap().setBuildingsEnabled(true);
        //普通地图
        mMapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图中 我的位置是可用
        mMapView.getMap().setMyLocationEnabled(true);
        //设置缩放比例
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        // Colour value 0 is fully transparent in ARGB, which hides the accuracy circle's fill and
        // outline.
        configuration.accuracyCircleFillColor = 0;
        configuration.accuracyCircleStrokeColor = 0;
        mMapView.getMap().setMyLocationConfigeration(configuration);
        mMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                showBikeNumber(marker.getExtraInfo());
                // Returning true reports the tap as handled. Parking markers reach showBikeNumber
                // too and are ignored there.
                return true;
            }
        });

        mMapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                removeSelectedBike();
            }
        });

        mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Seeds mCenterLocation from the initial map centre, which lets updateOrderState's
                // non-zero check pass before the user moves the map.
                MapStatus mapStatus = mMapView.getMap().getMapStatus();
                mCenterLocation = MathUtils.bd2gcj(mapStatus.target.latitude, mapStatus.target.longitude);
            }
        });

        mMapView.getMap().setOnMapStatusChangeListener(new BaiduMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                super.onMapStatusChangeStart(mapStatus);
                removeSelectedBike();
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                super.onMapStatusChangeFinish(mapStatus);
                mCenterLocation = MathUtils.bd2gcj(mapStatus.target.latitude, mapStatus.target.longitude);
                //修改位置之后重新获取一公里范围内的车辆
                if (mHomePresenter.getCurrentOrder(getApplicationContext()) == null) {
                    mHomePresenter.findAroundBicycles(getApplicationContext(), mCenterLocation.longitude, mCenterLocation.latitude, 1000);
                }
            }
        });
    }

    /**
     * Receives bus events on the main thread. An AutoSettleEvent first clears the stored order and
     * redraws the order state. It then shows the event's message for type 1, or requests the bike
     * track for any other type. A NewMessageEvent re-reads the login user to refresh the message
     * badge and the drawer's dots.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof AutoSettleEvent) {
            mHomePresenter.clearCurrentOrder(this);
            updateOrderState();
            // 自动结算
            if (((AutoSettleEvent) event).getType() == 1) {
                autoSettle(((AutoSettleEvent) event).getMsgContent());
            } else {
                // 请求当前订单的车辆轨迹
                mHomePresenter.requestBikeTrack(getApplicationContext(), ((AutoSettleEvent) event).getOrderId());
            }
        } else if (event instanceof NewMessageEvent) {
            // 接收到新消息
            LoginUser loginUser = mHomePresenter.getLoginUser(getApplicationContext());
            mImageUserMsg.setVisibility(loginUser.hasUserMessage() ? View.VISIBLE : View.GONE);
            createActionMenu(loginUser);
        }
    }

    /**
     * Shows msg in a ConfirmDialog with the cancel button hidden; any button only dismisses it.
     */
    private void autoSettle(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        dialog.setArguments(bundle);
        dialog.setCancelButtonVisible(View.GONE);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "orderDialog");
    }

    /**
     * Redraws everything from the presenter's current order. It clears markers and stops all
     * timers first, so nothing from the previous state keeps running. With an order, it marks the
     * bike, starts a 30 s position poll and fills the order panel by type. Without one, it shows
     * the use panel and searches for bikes around the map centre.
     */
    @Override
    public void updateOrderState() {
        clearAllMarker();
        stopAllTimer();
        CurrentOrder order = mHomePresenter.getCurrentOrder(getApplicationContext());
        if (order != null) {
            updateCurrentBikePosition(order);
            startBikePositionTimer();
            // 订单还未结束
            Calendar startDate = Calendar.getInstance();
            try {
                startDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getStartDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (order.getType() == 1) {
                // A type 1 order ends getOffMinutes after its start. For example, a start of
                // 10:00:00 with 15 off-minutes and a current time of 10:05:00 gives mills =
                // 600000, a 10 minute countdown.
                startDate.add(Calendar.MINUTE, order.getOffMinutes());
                long mills = startDate.getTimeInMillis() - System.currentTimeMillis();
                // Already expired: the order is dropped and the method runs again. The second run
                // finds no order and takes the no-order branch, so the recursion stops after one
                // level.
                if (mills < 0) {
                    mHomePresenter.clearCurrentOrder(getApplicationContext());
                    updateOrderState();
                    return;
                }
                startOrderTimer(mills);
                mImageYyOver.setVisibility(View.VISIBLE);
                mImageYyUnlock.setVisibility(View.VISIBLE);
                mImageUsePark.setVisibility(View.GONE);
                mTextLockBikeTip.setVisibility(View.GONE);
                mTextYyBikeNumber.setText(String.format(getString(R.string.already_order_bike), order.getVehicleNo()));
            } else if (order.getType() == 2) {
                // Type 2 counts up from the start time instead of down. Order types other than 1
                // and 2 get no timer and keep whatever button visibility was set before.
                startUseTimer(startDate.getTimeInMillis());
                mImageYyOver.setVisibility(View.GONE);
                mImageYyUnlock.setVisibility(View.GONE);
                mImageUsePark.setVisibility(View.VISIBLE);
                mTextLockBikeTip.setVisibility(View.VISIBLE);
                mTextYyBikeNumber.setText(String.format(getString(R.string.already_use_bike), order.getVehicleNo()));
            }

            if (!TextUtils.isEmpty(order.getAwardDesc())) {
                mTextYyHasPraise.setVisibility(View.VISIBLE);
                mTextYyHasPraise.setText(order.getAwardDesc());
            } else {
                mTextYyHasPraise.setVisibility(View.GONE);
            }

            // Common to both types: the bike info panel is hidden, the order panel is shown in
            // place of the use panel, and the alarm button appears.
            mBikeLayout.setVisibility(View.INVISIBLE);
            mOrderLayout.setVisibility(View.VISIBLE);
            mUseOrderLayout.setVisibility(View.INVISIBLE);
            mImageAlarm.setVisibility(View.VISIBLE);
        } else {
            // No order: drop any selection, since the markers it referred to were just cleared.
            mSelectedBicycle = null;
            // 获取一公里内的车辆
            mUseOrderLayout.setVisibility(View.VISIBLE);
            mOrderLayout.setVisibility(View.INVISIBLE);
            // Skipped while the centre is still (0, 0); the next map load or move end triggers the
            // search instead.
            if (mCenterLocation.latitude != 0 && mCenterLocation.longitude != 0) {
                mHomePresenter.findAroundBicycles(getApplicationContext(), mCenterLocation.longitude, mCenterLocation.latitude, 1000);
            }
            mImageAlarm.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cancels each timer that exists and nulls its field, so repeated calls do nothing extra and
     * the start methods begin from scratch.
     */
    private void stopAllTimer() {
        if (mBikePositionTimer != null) {
            mBikePositionTimer.cancel();
            mBikePositionTimer = null;
        }
        if (mOrderTimer != null) {
            mOrderTimer.cancel();
            mOrderTimer = null;
        }
        if (mUseTimer != null) {
            mUseTimer.cancel();
            mUseTimer = null;
        }
    }

    @Override
    public void updateCurrentBikePosition(CurrentOrder order) {
        if (mCurrentBike != null) {
            mCurrentBike.remove();
        }
        AroundBicycleResult.BicycleLocation bicycle = new AroundBicycleResult.BicycleLocation();
        bicycle.setRgn(order.getRegion());
        bicycle.setLat(order.getLat());
        bicycle.setLng(order.getLng());
        bicycle.setNo(order.getVehicleNo());
        bicycle.setId(order.getVehicleId());
        mCurrentBike = addBikeMarker(bicycle);
    }

    /**
     * Shows msg with one button; only the positive button redraws the order state and dismisses
     * the dialog.
     */
    @Override
    public void orderNotExistsOrAlreadyCanceled(String msg) {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        confirmDialog.setArguments(bundle);
        confirmDialog.setCancelButtonVisible(View.GONE);
        confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    updateOrderState();
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "orderDialog");
    }

    /**
     * Asks for a rating of the finished order. Any comment dialog that is still visible is
     * dismissed first. The new one is shown on the fragment manager of DIApplication's front
     * activity, which can be another screen than this one. With no front activity, nothing is
     * shown and no listener is set; an exception from show is only logged.
     */
    @Override
    public void showCommentDialog(final int type, final String orderId, CancelOrderResult result) {
        if (mOrderCommentDialog != null && mOrderCommentDialog.isVisible()) {
            mOrderCommentDialog.dismiss();
            mOrderCommentDialog = null;
        }
        mOrderCommentDialog = new OrderCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("result", result);
        mOrderCommentDialog.setArguments(bundle);

        frontActivity = (AppCompatActivity) ((DIApplication) getApplicationContext()).getFrontActivity();
        if (frontActivity != null) {

            try {
                mOrderCommentDialog.show(frontActivity.getSupportFragmentManager(), "orderCommentDialog");
            } catch (Exception e) {
                Log.d("HomeActivity", "e:" + e);
            }
            // The listener is attached after show, and only the neutral button submits.
            mOrderCommentDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEUTRAL) {
                        String content = mOrderCommentDialog.getComment();
                        float rating = mOrderCommentDialog.getRating();
                        // The float rating is truncated, not rounded: 3.5 stars is sent as 3.
                        mHomePresenter.commentOrder(getApplicationContext(), orderId, (int) rating, content);

                        //清除推送消息
                        JPushInterface.clearAllNotifications(getApplicationContext());

                        mOrderCommentDialog.dismiss();
                        updateOrderState();
                    }
                }
            });
        }
    }


    /**
     * The bundle is the marker's extra info, as set by addBikeMarker. Parking markers carry a
     * POSITION entry and no "bicycle"; a tap on one does nothing.
     */
    private void showBikeNumber(Bundle bundle) {
        if (bundle != null) {
            AroundBicycleResult.BicycleLocation bicycle = bundle.getParcelable("bicycle");
            if (bicycle == null) {
                return;
            }
            // The info window's view is built in code. Sizes are given in dp and multiplied by the
            // screen density, so at density 2.0 the text is 80 px tall with 10 px icon padding.
            FrameLayout layoutInfo = new FrameLayout(this);
            layoutInfo.setBackgroundResource(R.drawable.map_hr_box);
            float density = getResources().getDisplayMetrics().density;
            TextView textBikeInfo = new TextView(this);
            textBikeInfo.setTextColor(0xFFFFFFFF);
            textBikeInfo.setTextSize(16);
            textBikeInfo.setGravity(Gravity.CENTER_VERTICAL);
            textBikeInfo.setCompoundDrawablePadding((int) (5 * density));
            layoutInfo.addView(textBikeInfo);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textBikeInfo.getLayoutParams();
            params.height = (int) (40 * density);
            textBikeInfo.setLayoutParams(params);

            // Bike coordinates are converted with gcj2bd before being placed, the same way
            // addBikeMarker positions the marker.
            LatLng latLng = MathUtils.gcj2bd(MathUtils.parseDouble(bicycle.getLat()), MathUtils.parseDouble(bicycle.getLng()));
            textBikeInfo.setText(bicycle.getNo());
            textBikeInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.map_hr_wifi, 0, R.mipmap.map_hr_more, 0);
            // The bottom bike panel appears only when there is no current order; during an order
            // only the info window opens.
            if (mHomePresenter.getCurrentOrder(this) == null) {
                showBikeInfo(bicycle.getNo(), bicycle.getRgn(), bicycle.getAwardDesc());
            }
            // The bike is selected even during an order, and useBike then treats it as the bike to
            // unlock.
            mSelectedBicycle = bicycle;
            InfoWindow infoWindow = new InfoWindow(layoutInfo, latLng, -45);
            mMapView.getMap().showInfoWindow(infoWindow);
        }
    }

    /**
     * Fills the bottom panel with the number and region behind fixed labels, plus the award text,
     * then shows it; removeSelectedBike hides it again.
     */
    private void showBikeInfo(String bikeNumber, String bikeRegion, String hasPraise) {
        mTextVehicleNumber.setText("自行车：" + bikeNumber);
        mTextVehicleRegion.setText("适用范围：" + bikeRegion);
        mTextHasPraise.setText(hasPraise);
        mBikeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlock entry point. With no bike selected, the user types a bike id into UnlockBicycleDialog
     * and the keyboard is forced open. With a selection, a confirm dialog unlocks that bike. Both
     * paths go through unlockBike(String), which needs a known location.
     */
    @OnClick(R.id.btn_use)
    public void useBike(View v) {
        final InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mSelectedBicycle == null) {
            final UnlockBicycleDialog bicycleDialog = new UnlockBicycleDialog();
            bicycleDialog.show(getSupportFragmentManager(), "unlockBicycleDialog");
            bicycleDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        unlockBike(bicycleDialog.getBikeId());
                    }
                    // Runs for every button, not just the positive one, so the keyboard closes
                    // however the dialog ends.
                    manager.hideSoftInputFromWindow(bicycleDialog.mEditBikeId.getWindowToken(), 0);
                    bicycleDialog.dismiss();
                }
            });
            // 显示软键盘
            manager.showSoftInput(mDrawerLayout, InputMethodManager.SHOW_FORCED);
        } else {
            // The bike is taken now: a map move while the dialog is open clears the selection.
            final String bikeId = mSelectedBicycle.getId();
            final UnlockBicycleConfirmDialog unlockBicycleConfirmDialog = new UnlockBicycleConfirmDialog();
            unlockBicycleConfirmDialog.show(getSupportFragmentManager(), "unlockConfirmDialog");
            unlockBicycleConfirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        unlockBike(bikeId);
                    }
                    unlockBicycleConfirmDialog.dismiss();
                }
            });
        }
    }

    /**
     * Starts an order for the selected bike or, with none selected, for the presenter's nearest
     * bike. The fallback is written into mSelectedBicycle because showOrderBikeDialog reads the
     * bike from there. The request carries the map centre, not the user's location.
     */
    @OnClick(R.id.btn_yuyue)
    public void orderBike(View v) {
        boolean isNearestBike = false;
        if (mSelectedBicycle == null) {
            mSelectedBicycle = mHomePresenter.getNearestBike();
            isNearestBike = true;
        }
        if (mSelectedBicycle == null) {
            // There is neither a selection nor a nearest bike, so only a message is shown.
            showMessage(getString(R.string.around_no_selected_bicycle));
        } else {
            if (isNearestBike) {
                showLoadingDialog(false);
                mHomePresenter.requestConfirmOrderBike(getApplicationContext(), mCenterLocation.longitude, mCenterLocation.latitude, mSelectedBicycle.getId());
            } else {
                showLoadingDialog(false);
                mHomePresenter.requestConfirmOrderBike(getApplicationContext(), mCenterLocation.longitude, mCenterLocation.latitude, mSelectedBicycle.getId());
            }
        }
    }

    /**
     * Asks for confirmation first. The dialog is dismissed on any button, and only the positive
     * one shows the loading dialog and cancels through the presenter.
     */
    @OnClick(R.id.image_yy_over)
    public void cancelOrder(View v) {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", getString(R.string.confirm_cancel_order));
        confirmDialog.setArguments(bundle);
        confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoadingDialog(false, getString(R.string.cancel_ordering));
                    mHomePresenter.cancelOrder(getApplicationContext());
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "orderDialog");
    }

    /**
     * Unlocks the current order's bike. The order is read when the user confirms, not when the
     * dialog opens, so an order cleared in between produces the no-order message instead of a
     * request.
     */
    @OnClick(R.id.image_yy_unlock)
    public void unlockBike(View v) {
        final UnlockBicycleConfirmDialog confirmDialog = new UnlockBicycleConfirmDialog();
        confirmDialog.show(getSupportFragmentManager(), "unlockConfirmDialog");
        confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CurrentOrder currentOrder = mHomePresenter.getCurrentOrder(getApplicationContext());
                    if (currentOrder == null) {
                        showMessage(getString(R.string.no_order_unlock_failed));
                        return;
                    }
                    unlockBike(currentOrder.getVehicleId());
                }
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Sends the request with mCurrentLocation, the converted position. With no location result
     * yet, it shows a message and sends nothing.
     */
    private void unlockBike(String bikeId) {
        if (mCurrentLocation == null) {
            showMessage(getString(R.string.no_location));
        } else {
            showLoadingDialog(false, getString(R.string.unlocking));
            mHomePresenter.unlockBike(getApplicationContext(), bikeId, mCurrentLocation);
        }
    }

    /**
     * Shows the success message; only the neutral button dismisses it.
     */
    @Override
    public void unlockBikeSuccess(String msg) {
        final UnlockBicycleOkDialog unlockBicycleOkDialog = new UnlockBicycleOkDialog();
        unlockBicycleOkDialog.setMessage(msg);
        unlockBicycleOkDialog.show(getSupportFragmentManager(), "unlockOk");
        unlockBicycleOkDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    unlockBicycleOkDialog.dismiss();
                }
            }
        });
    }

    /**
     * With a current order, it shakes the alarm icon, vibrates once and asks the presenter to find
     * the bike; without one, it shows a message.
     */
    @OnClick(R.id.image_alarm)
    public void findBike(View v) {
        if (mHomePresenter.getCurrentOrder(getApplicationContext()) == null) {
            showMessage(getString(R.string.no_order_find_bike_failed));
        } else {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            mImageAlarm.startAnimation(animation);
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{100, 400}, -1); // 等待100毫秒后震动400毫秒，-1表示不重复
            mHomePresenter.findBike(getApplicationContext());
        }
    }

    /**
     * Adds one centred parking marker at the converted position. Its Bundle holds only the
     * POSITION LatLng, which is what clearAllMarker needs to rebuild it and what makes
     * showBikeNumber ignore it. The overlay is kept in mParkingOverlays so showParking can remove
     * it.
     */
    @Override
    public void addParkMark(Park park) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_parking);
        LatLng latLng = MathUtils.gcj2bd(MathUtils.parseDouble(park.getLat()), MathUtils.parseDouble(park.getLng()));
        Bundle bundle = new Bundle();
        bundle.putParcelable(POSITION, latLng);
        mParkingOverlays.add(mMapView.getMap().addOverlay(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f).icon(bitmap).extraInfo(bundle)));
    }

    /**
     * Refreshes the drawer header and menu from the presenter's login user and asks the presenter
     * to refresh the order; onResume calls it on every resume. The avatar falls back to the
     * default image while loading and on error.
     */
    private void bindData() {
        LoginUser loginUser = mHomePresenter.getLoginUser(getApplicationContext());
        mTextUserName.setText(loginUser.getNickName());
        Glide.with(getApplicationContext())
                .load(loginUser.getHeadImg())
                .asBitmap()
                .placeholder(R.mipmap.cebian_admin)
                .error(R.mipmap.cebian_admin)
                .into(new SimpleGlideTarget(mImageUserHead));
        mHomePresenter.refreshOrder(getApplicationContext());
        mImageUserMsg.setVisibility(loginUser.hasUserMessage() ? View.VISIBLE : View.GONE);
        createActionMenu(loginUser);
    }

    /**
     * BaiduMap.clear removes every overlay, parking markers included. Parking state is then reset
     * when there is no order or the order is type 1. For a type 2 order with parking shown, the
     * markers are re-added from the POSITION stored in each old overlay's extra info.
     */
    @Override
    public void clearAllMarker() {
        mMapView.getMap().clear();
        CurrentOrder currentOrder = mHomePresenter.getCurrentOrder(this);
        if (currentOrder == null || currentOrder.getType() == 1) {
            mShowParking = false;
            mParkingOverlays.clear();
            mImageUsePark.setImageResource(R.mipmap.yuyue_icon_parking);
        } else {
            if (mShowParking) {
                // 地图清空后重新添加停车点标记
                final List<Overlay> tempOverlays = new ArrayList<>();
                // The chain has no scheduler, so it runs on this thread before the method returns.
                // New overlays go into tempOverlays and replace the list only in onCompleted, so
                // mParkingOverlays is not changed while it is being iterated.
                Observable.from(mParkingOverlays)
                        .map(new Func1<Overlay, OverlayOptions>() {
                            @Override
                            public OverlayOptions call(Overlay overlay) {
                                OverlayOptions options = null;
                                if (overlay != null) {
                                    Bundle bundle = overlay.getExtraInfo();
                                    if (bundle != null) {
                                        LatLng position = bundle.getParcelable(POSITION);
                                        if (position != null) {
                                            options = new MarkerOptions().position(position)
                                                    .anchor(0.5f, 0.5f)
                                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_parking))
                                                    .extraInfo(bundle);
                                        }
                                    }
                                }
                                // Null for an overlay without a POSITION entry; the subscriber
                                // skips nulls.
                                return options;
                            }
                        })
                        .subscribe(new Action1<OverlayOptions>() {
                            @Override
                            public void call(OverlayOptions options) {
                                if (options != null) {
                                    tempOverlays.add(mMapView.getMap().addOverlay(options));
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable != null) {
                                    throwable.printStackTrace();
                                }
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                mParkingOverlays.clear();
                                mParkingOverlays.addAll(tempOverlays);
                            }
                        });
            }
        }
    }

    /**
     * Adds a centred bike marker whose extra holds the BicycleLocation under "bicycle", the key
     * showBikeNumber reads. The overlay is returned so updateCurrentBikePosition can keep it and
     * later remove it.
     */
    @Override
    public Overlay addBikeMarker(AroundBicycleResult.BicycleLocation bicycleLocation) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_bike);
        Bundle extra = new Bundle();
        extra.putParcelable("bicycle", bicycleLocation);
        LatLng latLng = MathUtils.gcj2bd(MathUtils.parseDouble(bicycleLocation.getLat()), MathUtils.parseDouble(bicycleLocation.getLng()));
        OverlayOptions option = new MarkerOptions()
                .extraInfo(extra)
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(bitmap);
        Overlay overlay = mMapView.getMap().addOverlay(option);
        return overlay;
    }

    /**
     * Clears the selection together with its info window and bottom panel; it runs on a map touch,
     * at the start of a map move and on the toolbar's left button.
     */
    private void removeSelectedBike() {
        if (mDimOverlay != null) {
            mDimOverlay.remove();
        }
        mMapView.getMap().hideInfoWindow();
        mBikeLayout.setVisibility(View.INVISIBLE);
        mSelectedBicycle = null;
    }

    /**
     * IHomeView callback that carries the confirm-order result. The positive button sends the
     * order using the body's bike id plus the captured bike's number, region and coordinates; any
     * other button drops the selection. The dialog is dismissed before either path.
     */
    @Override
    public void showOrderBikeDialog(final ConfirmOrderBikeResult body) {
        // The bike is taken now: a map move while the dialog is open clears the selection.
        final AroundBicycleResult.BicycleLocation bicycle = mSelectedBicycle;
        final ConfirmDialog orderDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("bikeId", body.getBikeId());
        bundle.putString("msg", body.getMsg());
        orderDialog.setArguments(bundle);
        orderDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderDialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showLoadingDialog(false, getString(R.string.ordering));
                    mHomePresenter.requestOrderBike(getApplicationContext(), body.getBikeId(), bicycle.getNo(), bicycle.getRgn(), bicycle.getLng(), bicycle.getLat());
                } else {
                    mSelectedBicycle = null;
                }
            }
        });
        orderDialog.show(getSupportFragmentManager(), "orderDialog");
    }

    private void startOrderTimer(long millis) {
        if (mOrderTimer != null) {
            mOrderTimer.cancel();
        }
        // Ticks every 1000 ms until millis run out and replaces any running countdown. onFinish
        // only shows zero; an expired order is cleared only the next time updateOrderState runs.
        mOrderTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes round up, then split into hours and minutes. For example, 90 minutes 30
                // seconds left shows as 1 hour 31 minutes.
                long leftMinutes;
                if (millisUntilFinished % (60 * 1000) == 0) {
                    leftMinutes = millisUntilFinished / (60 * 1000);
                } else {
                    leftMinutes = millisUntilFinished / (60 * 1000) + 1;
                }
                mOrderLeftTime = leftMinutes / 60 + "小时" + leftMinutes % 60 + "分";
                mTextYyDuration.setText(String.format(getString(R.string.offset_order_end_time), mOrderLeftTime));
            }

            @Override
            public void onFinish() {
                mOrderLeftTime = "0小时0分";
                mTextYyDuration.setText(String.format(getString(R.string.offset_order_end_time), mOrderLeftTime));
            }
        };
        mOrderTimer.start();
    }

    /**
     * millis is the order's start time. The task runs at once and then every minute on the Timer's
     * own thread; it builds the text there and posts only the TextView update to the UI thread.
     * Minutes here round down, unlike the countdown: 125 minutes 40 seconds since the start shows
     * as 2 hours 5 minutes.
     */
    private void startUseTimer(final long millis) {
        if (mUseTimer != null) {
            mUseTimer.cancel();
        }
        mUseTimer = new Timer();
        mUseTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long duration = (System.currentTimeMillis() - millis) / (60 * 1000);
                mOrderLeftTime = duration / 60 + "小时" + duration % 60 + "分";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTextYyDuration.setText(String.format(getString(R.string.use_time), mOrderLeftTime));
                    }
                });
            }
        }, 0, 1 * 60 * 1000);
    }

    /**
     * Asks the presenter for the order bike's position at once and then every 30 seconds, on the
     * Timer's background thread rather than the UI thread.
     */
    private void startBikePositionTimer() {
        if (mBikePositionTimer != null) {
            mBikePositionTimer.cancel();
        }
        mBikePositionTimer = new Timer();
        mBikePositionTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHomePresenter.findBikePosition(getApplicationContext());
            }
        }, 0, 30 * 1000);
    }

    /**
     * Toggles the parking markers. Turning them off removes each overlay from the map and empties
     * the list. Turning them on only changes the icon and asks the presenter for parks around the
     * map centre.
     */
    @OnClick(R.id.image_use_park)
    public void showParking(View v) {
        if (mShowParking) {
            mShowParking = false;
            mImageUsePark.setImageResource(R.mipmap.yuyue_icon_parking);
            Observable.from(mParkingOverlays)
                    .subscribe(new Action1<Overlay>() {
                        @Override
                        public void call(Overlay overlay) {
                            overlay.remove();
                        }
                    });
            mParkingOverlays.clear();
        } else {
            mShowParking = true;
            mImageUsePark.setImageResource(R.mipmap.yuyue_icon_parking_hr);
            mHomePresenter.findAroundParks(getApplicationContext(), mCenterLocation);
        }
    }

    /**
     * Closes the drawer before opening the user info screen.
     */
    @OnClick(R.id.layout_header)
    public void startUserInfoActivity(View v) {
        mDrawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * position indexes mActions, which holds the same rows as the adapter. The drawer closes 200
     * ms after the new activity is started rather than at once.
     */
    @OnItemClick(R.id.menu_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class clazz = mActions.get(position);
        if (clazz != null) {
            Intent data = new Intent(this, clazz);
            startActivity(data);
        }
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        }, 200);
    }

    /**
     * Returns the one presenter this screen uses, the injected mHomePresenter.
     */
    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mHomePresenter};
    }

    @Override
    public void onLeftClick() {
        // Any open info window and bike panel are dropped before the drawer opens or closes.
        removeSelectedBike();
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * The right toolbar button does nothing.
     */
    @Override
    public void onRightClick() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * On each return to this screen, the MapView is resumed, pushed notifications are cleared, and
     * user data and the order are rebound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        //清除推送消息
        JPushInterface.clearAllNotifications(this);

        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Location updates stop with the screen.
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mLocationClient.stop();
        // The java.util.Timer instances keep their own threads running until cancelled, so they
        // are stopped here along with the map and location updates.
        stopAllTimer();
        messageReceiver.getDebugUnregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
