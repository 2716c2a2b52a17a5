// Stand-in for the Baidu map SDK's Marker: an overlay with its extra info.
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.mExtraInfo);
    }
}
