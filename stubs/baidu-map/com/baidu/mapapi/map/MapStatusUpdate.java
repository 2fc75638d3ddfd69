// Stand-in for the Baidu Map SDK's MapStatusUpdate (a map renderer that can't run here): a change to the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The status after this change on that view (zoom not yet clamped). */
    MapStatus apply(MapStatus current, MapView view) {
        if (bounds != null) {
            LatLng c = bounds.getCenter();
            double spanY = (bounds.northeast.latitude - bounds.southwest.latitude) * Projection.M_PER_DEG;
            double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) * Projection.M_PER_DEG * Math.cos(Math.toRadians(c.latitude));
            double mpd = Math.max(spanX / Math.max(view.getWidth(), 1), spanY / Math.max(view.getHeight(), 1))
                    * view.getResources().getDisplayMetrics().density;
            return new MapStatus(c, mpd > 0 ? (float) (18 - Math.log(mpd) / Math.log(2)) : current.zoom);
        }
        return new MapStatus(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
