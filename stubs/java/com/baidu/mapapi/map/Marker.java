// Stand-in for the Baidu map SDK's Marker: an overlay at a position with an icon.
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.mExtraInfo);
    }
}
