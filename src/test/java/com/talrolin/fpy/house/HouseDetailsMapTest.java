/*
 * Tests the house surroundings map screen. The Intent extras carry a village's latitude, longitude
 * and name, and the test reads the POI markers the screen puts on the Baidu map. markers reads the
 * activity's private markerMap by reflection and keys each marker by the POI name stored in its
 * extra info. tap converts a marker's position into screen pixels and sends a press and release
 * there. The test goes through categories, a walking route to a tapped POI, and the dialog that
 * chooses among installed map apps.
 */
package com.talrolin.fpy.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsMapActivity;
import com.talrolin.fpy.model.PoiInfoCurrent;
import com.talrolin.fpy.server.Store;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HouseDetailsMapTest extends AppTestCase {

    /** The POI markers on the map, by name (the screen keeps them in markerMap). */
    @SuppressWarnings("unchecked")
    static Map<String, Marker> markers(HouseDetailsMapActivity a) throws Exception {
        // markerMap is private, so reflection with setAccessible is the only way to read it. Its
        // own keys are ignored: the map built here is keyed by POI name.
        Field f = HouseDetailsMapActivity.class.getDeclaredField("markerMap");
        f.setAccessible(true);
        Map<String, Marker> byName = new java.util.HashMap<>();
        for (Marker m : ((Map<String, Marker>) f.get(a)).values())
            byName.put(((PoiInfoCurrent) m.getExtraInfo().getSerializable("MARKERDATA")).name, m);
        return byName;
    }

    /** A finger tap just above the marker's point (icons stand on it). */
    static void tap(MapView map, Marker m) {
        // The projection turns the marker's latitude and longitude into the view's pixel
        // coordinates.
        Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
        // Down at time 0 and up at time 10 ms at the same point make a short tap rather than a
        // long press or drag. The 4-pixel offset lands on the icon drawn above the point.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
        // Idles the main looper so the map's marker-click handling runs before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nearby POIs by category within 2 km, a tapped one's walking route, and the map-app choice. */
    @Test
    public void surroundingsRouteAndMapApps() throws Exception {
        Store.Village v = store().village(2);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HouseDetailsMapActivity.class)
                .putExtra("lat", "" + v.lat).putExtra("lng", "" + v.lng).putExtra("name", v.name);
        HouseDetailsMapActivity a = launch(HouseDetailsMapActivity.class, i);
        assertEquals("东大街壹号", text(a, R.id.tv_title));
        // POIs arrive asynchronously. The set compared next is the default category's result
        // around village 2.
        waitFor(() -> !names(a).isEmpty());
        assertEquals(new TreeSet<>(Set.of("下东大街站", "春熙路南段站", "红星路二段站")), names(a));

        tap(a.findViewById(R.id.map), markers(a).get("下东大街站"));
        RecyclerView route = a.findViewById(R.id.rec_search);
        // The route list must become visible and hold exactly one row, the tapped station.
        waitFor(() -> route.getVisibility() == View.VISIBLE && route.getChildCount() == 1);
        assertEquals("下东大街站", ((TextView) route.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("距离东大街壹号步行约3分钟，路程约292米",
                ((TextView) route.getChildAt(0).findViewById(R.id.tv_mileage)).getText().toString());

        click(a, R.id.tv_food);
        waitFor(() -> names(a).contains("东大街火锅"));
        assertEquals(new TreeSet<>(Set.of("东大街火锅", "春熙路抄手店")), names(a));
        // Switching category replaces the markers and hides the route list of the earlier tap.
        assertEquals(View.GONE, route.getVisibility());

        click(a, R.id.positioning);
        // With no map package installed, the positioning button only shows a toast.
        assertEquals("当前暂未安装地图", HouseDetailsTest.toast());
        for (String pkg : new String[]{"com.autonavi.minimap", "com.tencent.map"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            // Installing both packages in the shadow package manager makes the screen list two map
            // apps.
            shadowOf(a.getPackageManager()).installPackage(p);
        }
        click(a, R.id.positioning);
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.rec_phone);
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("高德地图", ((TextView) apps.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        apps.getChildAt(1).performClick();
        Intent open = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.tencent.map", open.getPackage());
        // The second row's VIEW intent targets the second package, with a marker URI that starts
        // with the village's coordinates and whose marker parameter ends with its name as title.
        assertTrue(open.getDataString(), open.getDataString().startsWith("qqmap://map/marker?marker=coord:30.64"));
        assertTrue(open.getData().getQueryParameter("marker").endsWith("title:东大街壹号"));
    }

    /**
     * Wraps the reflection's checked exceptions in an AssertionError, so callers such as the
     * waitFor lambdas need not handle them and a failure still carries the cause.
     */
    static Set<String> names(HouseDetailsMapActivity a) {
        try {
            return new TreeSet<>(markers(a).keySet());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
