// Stand-in for the Baidu Map SDK's Marker (a map renderer that can't run here): an icon placed on a BaiduMap,
// anchored at its bottom centre.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final Bundle extraInfo;
    final int zIndex;
    BitmapDescriptor icon;

    Marker(BaiduMap map, MarkerOptions o) {
        super(map, o);
        position = o.position;
        extraInfo = o.extraInfo;
        zIndex = o.zIndex;
        icon = o.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.view.invalidate();
        }
    }
}
