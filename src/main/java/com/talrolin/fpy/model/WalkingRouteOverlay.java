/*
 * Draws a walking route on a Baidu map as three overlays: a straight line from the route's start
 * to its end, plus a marker at each end. It keeps the overlays the map returns so they can be
 * removed or recognised later. Callers set the route with setData and then call addToMap or
 * zoomToSpanPaddingBounds; both do nothing while no route is set. addToMap first clears what an
 * earlier call drew, so repeated calls never stack duplicates. onMarkerClick checks that same
 * overlay list, and subclasses change the end icons by overriding the two marker getters.
 */
package com.talrolin.fpy.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层：起点、终点标注和两点间的路线。子类可替换起终点图标
 */
public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap baiduMap;
    private WalkingRouteLine routeLine;
    /**
     * Overlays added by the latest addToMap; removeFromMap removes each one from the map and then
     * empties this list.
     */
    private List<Overlay> overlays = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        this.routeLine = line;
    }

    /**
     * 起点图标，null 为地图默认
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，null 为地图默认
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Only the start and terminal locations are used, so the line drawn is straight and the bounds
     * cover just those two points; routeLine must be non-null.
     */
    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        points.add(routeLine.getStarting().getLocation());
        points.add(routeLine.getTerminal().getLocation());
        return points;
    }

    public void addToMap() {
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        List<OverlayOptions> options = new ArrayList<>();
        options.add(new PolylineOptions().points(points()).width(10).color(0xFF3694F2));
        options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker()));
        options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker()));
        for (OverlayOptions option : options) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 缩放地图使整条路线居中可见，四周留白（按再缩小一级留出）
     */
    public void zoomToSpanPaddingBounds(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (routeLine == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points()) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        // The second update reads the zoom the map now reports and sets one level less around the
        // bounds' centre, which leaves a margin around both ends.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(bounds.getCenter(), baiduMap.getMapStatus().zoom - 1));
    }

    /**
     * 点到本图层的起终点标注时消费该点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
