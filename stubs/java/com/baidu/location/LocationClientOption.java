// Stand-in for the Baidu location SDK's LocationClientOption: holds the options set.
package com.baidu.location;

public class LocationClientOption {

    /**
     * This stub has only Hight_Accuracy, unlike the SDK, which also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    /**
     * In this stub only mIsNeedAddress is read, by LocationClient.start; the other options are
     * kept but change nothing, unlike in the SDK.
     */
    LocationMode mLocationMode;
    String mCoorType;
    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mOpenGps;
    boolean mNeedDeviceDirect;
    boolean mLocationNotify;
    boolean mIsNeedLocationDescribe;
    boolean mIsNeedLocationPoiList;
    boolean mIgnoreKillProcess;
    boolean mIgnoreCacheException;
    boolean mEnableSimulateGps;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        mIsNeedAddress = need;
    }

    public void setOpenGps(boolean open) {
        mOpenGps = open;
    }

    public void setNeedDeviceDirect(boolean need) {
        mNeedDeviceDirect = need;
    }

    public void setLocationNotify(boolean notify) {
        mLocationNotify = notify;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        mIsNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        mIsNeedLocationPoiList = need;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        mIgnoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        mIgnoreCacheException = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        mEnableSimulateGps = enable;
    }
}
