// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, with extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private final BaiduMap mMap;
    private final Bundle mExtraInfo;

    Overlay(BaiduMap map, Bundle extraInfo) {
        mMap = map;
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void remove() {
        mMap.removeOverlay(this);
    }
}
