// Stand-in for the Baidu Location SDK's LocationClientOption (a location device that can't run here): the
// stand-in makes one fix per start() whatever is asked, so these settings change nothing.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) {}
    public void setCoorType(String type) {}
    public void setScanSpan(int millis) {}
    public void setIsNeedAddress(boolean b) {}
    public void setIsNeedLocationDescribe(boolean b) {}
    public void setNeedDeviceDirect(boolean b) {}
    public void setLocationNotify(boolean b) {}
    public void setIgnoreKillProcess(boolean b) {}
    public void setIsNeedLocationPoiList(boolean b) {}
    public void SetIgnoreCacheException(boolean b) {}
    public void setOpenGps(boolean b) {}
    public void setIsNeedAltitude(boolean b) {}
}
