// Stand-in for the Baidu Map SDK's Projection (a map renderer that can't run here): screen pixels <-> LatLng
// for the MapView's size and status, at 2^(18 - zoom) metres per dp.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    static final double M_PER_DEG = 111320;
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double mpp() {
        return Math.pow(2, 18 - map.getMapStatus().zoom) / map.view.getResources().getDisplayMetrics().density;
    }

    private double cos() {
        return Math.cos(Math.toRadians(map.getMapStatus().target.latitude));
    }

    public LatLng fromScreenLocation(Point p) {
        LatLng c = map.getMapStatus().target;
        double dx = (p.x - map.view.getWidth() / 2.0) * mpp(), dy = (p.y - map.view.getHeight() / 2.0) * mpp();
        return new LatLng(c.latitude - dy / M_PER_DEG, c.longitude + dx / (M_PER_DEG * cos()));
    }

    public Point toScreenLocation(LatLng l) {
        LatLng c = map.getMapStatus().target;
        double x = map.view.getWidth() / 2.0 + (l.longitude - c.longitude) * M_PER_DEG * cos() / mpp();
        double y = map.view.getHeight() / 2.0 - (l.latitude - c.latitude) * M_PER_DEG / mpp();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
