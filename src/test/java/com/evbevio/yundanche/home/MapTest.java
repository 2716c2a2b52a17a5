/*
 * Robolectric tests of the home screen map. One moves the camera away, presses the locate control,
 * and checks that nearby bikes appear around the located point and that tapping a bike marker
 * fills the info window and the vehicle panel. The other reserves a bike under one account, then
 * checks that a second account neither sees that bike on the map nor can unlock it by typing its
 * number. Each test opens its own home screen through the Home helper and closes it at the end.
 */
package com.evbevio.yundanche.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.AroundBicycleResult;
import com.evbevio.yundanche.main.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void locateMeShowsNearbyBikesAndTappedBikeDetails() {
        HomeActivity home = Home.open("13900000201", true);
        BaiduMap map = Home.map(home);
        AppHost.settle();
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(22.6500, 114.2000)));
        // Moving the camera to a distant point must leave no bike markers, so the non-empty wait
        // below can only pass because of the locate press.
        AppHost.waitFor(() -> Home.bikes(home).isEmpty());

        ArrayList<View> found = new ArrayList<>();
        // The locate control is found by its content description "定位" (locate), not by id.
        // found.get(0) throws if no view carries that description.
        home.getWindow().getDecorView().findViewsWithText(found, "定位", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        AppHost.waitFor(() -> !Home.bikes(home).isEmpty());
        // A tolerance of 1e-5 degrees is roughly a metre, so the camera must land on the located
        // point itself, not merely near it.
        assertEquals(22.5431, map.getMapStatus().target.latitude, 1e-5);
        assertEquals(114.0579, map.getMapStatus().target.longitude, 1e-5);

        Marker marker = Home.bikes(home).get(0);
        AroundBicycleResult.BicycleLocation bike = Home.bike(marker);
        assertTrue(map.performMarkerClick(marker));
        // The info window's first child must be a TextView holding the bike number; the casts
        // throw ClassCastException if that layout changes.
        assertEquals(bike.getNo(), ((TextView) ((ViewGroup) map.getInfoWindow().view).getChildAt(0)).getText().toString());
        assertTrue(Home.visible(home, R.id.vehicle_info));
        assertEquals("自行车：" + bike.getNo(), AppHost.text(home, R.id.txt_vehicle_number));
        // Each dot in the pattern matches exactly one character, so the district name before "区"
        // must be two characters long.
        assertTrue(AppHost.text(home, R.id.txt_vehicle_region).matches("适用范围：深圳市..区"));
    }

    @Test
    public void reservedBikeIsNotOfferedToOthers() {
        HomeActivity first = Home.open("13900000202", true);
        Home.reserve(first);
        // The reserved number is recovered by stripping the label prefix from the reservation
        // panel text.
        String taken = AppHost.text(first, R.id.txt_yy_vehicle_number).replace("已预约车辆：", "");
        Home.close(first);

        HomeActivity other = Home.open("13900000203", true);
        // This loop passes trivially if the second account sees no bikes at all.
        for (Marker marker : Home.bikes(other)) {
            assertFalse(taken.equals(Home.bike(marker).getNo()));
        }
        other.findViewById(R.id.btn_use).performClick();
        View dialog = Home.dialog(other, "unlockBicycleDialog");
        ((TextView) dialog.findViewById(R.id.edit_bike_id)).setText(taken);
        AppHost.tap(dialog.findViewById(R.id.btn_sure));
        AppHost.waitFor(() -> Home.snackbar(other) != null);
        assertEquals("该车辆已被他人使用", Home.snackbar(other));
        assertFalse(Home.visible(other, R.id.order_layout));
        Home.close(other);
    }
}
