// Stand-in for the Baidu Map SDK's MapView (a map renderer that can't run here): a plain view that keeps its
// BaiduMap and draws a blank background, district polygons, lines, marker icons and the "my location" point at
// their projected places. A tap hits the topmost marker under it (else the map); a drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
    private static final float DOT = 8;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A flat background is all the base map there is: this stub draws no tiles, roads or
        // labels, unlike the SDK's MapView.
        setBackgroundColor(0xFFF5F3EF);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** There are no zoom controls to show. */
    public void showZoomControls(boolean show) {
    }

    /**
     * onResume and onPause do nothing here, whereas the SDK's MapView uses them to resume and
     * pause its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapStatusChangeListener(null);
    }

    /** Where an icon (or the default dot) is drawn: its bottom centre at the point. */
    RectF bounds(LatLng at, BitmapDescriptor icon) {
        Bitmap b = icon == null ? null : icon.bitmap(getResources());
        Point p = map.getProjection().toScreenLocation(at);
        float w = b == null ? 2 * DOT : b.getWidth(), h = b == null ? 2 * DOT : b.getHeight();
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    private void drawIcon(Canvas c, LatLng at, BitmapDescriptor icon, int dotColor) {
        Bitmap b = icon == null ? null : icon.bitmap(getResources());
        RectF r = bounds(at, icon);
        if (b != null) {
            c.drawBitmap(b, null, r, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dotColor);
            c.drawCircle(r.centerX(), r.centerY(), DOT, paint);
        }
    }

    private void drawPath(Canvas c, List<LatLng> points, boolean closed, Paint.Style style, int color, float width) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = map.getProjection().toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (closed) {
            path.close();
        }
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        c.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (Overlay o : map.overlays) {
            if (o.options instanceof PolygonOptions) {
                PolygonOptions p = (PolygonOptions) o.options;
                drawPath(c, p.points, true, Paint.Style.FILL, p.fillColor, 0);
                if (p.stroke != null) {
                    drawPath(c, p.points, true, Paint.Style.STROKE, p.stroke.color, p.stroke.strokeWidth);
                }
            } else if (o.options instanceof PolylineOptions) {
                PolylineOptions p = (PolylineOptions) o.options;
                drawPath(c, p.points, false, Paint.Style.STROKE, p.color, p.width);
            }
        }
        for (Marker m : map.markers()) {
            drawIcon(c, m.position, m.icon, 0xFFE8453C);
        }
        MyLocationData d = map.myLocationData;
        if (map.myLocationEnabled && d != null) {
            MyLocationConfiguration conf = map.myLocationConfiguration;
            drawIcon(c, new LatLng(d.latitude, d.longitude), conf == null ? null : conf.customMarker, 0xFF3694F2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Gestures work only while some marker, map-click or status listener is set, and a drag
        // pans once, on release; there is no pinch or double-tap zoom, unlike the SDK's MapView.
        if (!map.interactive()) {
            return super.onTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX, dy = e.getY() - downY;
            if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                map.tap(e.getX(), e.getY());
            } else {
                Point centre = new Point((int) (getWidth() / 2f - dx), (int) (getHeight() / 2f - dy));
                map.move(new MapStatus(map.getProjection().fromScreenLocation(centre), map.getMapStatus().zoom));
            }
        }
        return true;
    }
}
