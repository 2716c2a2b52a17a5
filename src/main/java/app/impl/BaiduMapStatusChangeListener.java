package app.impl;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * Empty map status listener, so callers override only the events they need.
 */
public class BaiduMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    /**
     * Each method is empty, so an override needs no super call.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }
}
