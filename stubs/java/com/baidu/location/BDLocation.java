// Stand-in for the Baidu location SDK's BDLocation: a position fix (bd09ll) with its address.
package com.baidu.location;

public class BDLocation {

    private final double mLatitude;
    private final double mLongitude;
    private final String mAddr;

    BDLocation(double latitude, double longitude, String addr) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddr = addr;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getDirection() {
        // Always 0, unlike Baidu's, which gives the heading.
        return 0;
    }

    public boolean hasAddr() {
        return mAddr != null;
    }

    public String getAddrStr() {
        return mAddr;
    }
}
