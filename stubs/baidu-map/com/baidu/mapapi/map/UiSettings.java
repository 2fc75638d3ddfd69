// Stand-in for the Baidu Map SDK's UiSettings (a map renderer that can't run here): the plain MapView has no
// gestures or compass to switch, so these do nothing.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setAllGesturesEnabled(boolean b) {}
    public void setScrollGesturesEnabled(boolean b) {}
    public void setCompassEnabled(boolean b) {}
    public void setZoomGesturesEnabled(boolean b) {}
    public void setDoubleClickZoomEnabled(boolean b) {}
    public void setEnlargeCenterWithDoubleClickEnable(boolean b) {}
    public void setOverlookingGesturesEnabled(boolean b) {}
    public void setRotateGesturesEnabled(boolean b) {}
    public void setTwoTouchClickZoomEnabled(boolean b) {}
}
