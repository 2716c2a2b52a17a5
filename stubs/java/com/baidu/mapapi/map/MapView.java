// Stand-in for the Baidu map SDK's MapView (a renderer): a plain view with a solid background.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Empty here, unlike the Baidu MapView, whose zoom-control and lifecycle calls drive its
     * buttons and rendering.
     */
    public void showZoomControls(boolean show) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                mMap.loaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMap.touched(event);
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
