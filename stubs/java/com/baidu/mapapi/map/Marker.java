// Stand-in for the Baidu map SDK's Marker: an overlay at a position with an icon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.mExtraInfo);
        mPosition = options.mPosition;
        mIcon = options.mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
