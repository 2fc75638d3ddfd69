package com.talrolin.fpy.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.model.LatLng;
import com.contrarywind.view.WheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.MapHouseTwo;
import com.talrolin.fpy.mapMode.RegionItem;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.server.Util;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.HouseDetailsDialog;
import com.talrolin.fpy.view.MapScreenDialog;
import com.talrolin.fpy.view.VillageDetailsDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MapHouseTwoTest extends AppTestCase {

    private static final LatLng CITY = new LatLng(30.6598, 104.0657);
    private MapHouseTwo activity;
    private MapView map;
    private Marker tapped;

    /** Opens the map as the home and list tabs do (at the cached location; business and metro flags from home). */
    private void open() {
        Context c = RuntimeEnvironment.getApplication();
        SpUtils.saveBoolean(true, c, "haveBusiness");
        SpUtils.saveBoolean(true, c, "haveMetro");
        activity = launch(MapHouseTwo.class, new Intent(c, MapHouseTwo.class).putExtra("Lat", "30.6598").putExtra("Lon", "104.0657"));
        map = activity.findViewById(R.id.map);
        map.getMap().setOnMarkerClickListener(m -> {
            tapped = m;
            return false;
        });
    }

    /** Taps the map a few px above the point (icons hang from their bottom centre): the marker's item, or null. */
    private RegionItem tap(LatLng at) {
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        tapped = null;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 6, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 6, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return tapped == null ? null : (RegionItem) tapped.getExtraInfo().getSerializable("MARKERDATA");
    }

    /** A pinch or drag ends here. */
    private void moveTo(LatLng centre, float zoom) {
        map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(centre, zoom));
        waitFor(() -> true);
    }

    private static LatLng at(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /** What the map draws (read from the stand-in): its overlays' options, and the markers' items. */
    private List<Object> drawn() {
        try {
            Field overlays = BaiduMap.class.getDeclaredField("overlays"), options = Overlay.class.getDeclaredField("options");
            overlays.setAccessible(true);
            options.setAccessible(true);
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) overlays.get(map.getMap()))
                out.add(o instanceof Marker ? ((Marker) o).getExtraInfo().getSerializable("MARKERDATA") : options.get(o));
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The markers as "area:count" (level 1) or village ids (level 2); null while some are of another level. */
    private Set<String> markers(int level) {
        Set<String> out = new TreeSet<>();
        for (Object o : drawn()) {
            if (!(o instanceof RegionItem)) continue;
            RegionItem r = (RegionItem) o;
            if (r.getLevel() != level) return null;
            out.add(level == 1 ? r.getRegion_name() + ":" + r.getRegionBuildSum() : "" + store().house(Integer.parseInt(r.getId())).village_id);
        }
        return out;
    }

    /** Chengdu's houses on the map (on the shelf, not ended) within km of the point that pass the test. */
    private List<Store.House> houses(LatLng c, double km, Predicate<Store.House> p) {
        List<Store.House> l = new ArrayList<>();
        for (Store.House h : store().housesOf("510100")) {
            Store.Village v = store().village(h.village_id);
            if (h.shelf && Util.now() < h.end && Util.distance(c.latitude, c.longitude, v.lat, v.lng) <= km * 1000 && p.test(h)) l.add(h);
        }
        return l;
    }

    private Set<String> areas() {
        Set<String> out = new TreeSet<>();
        for (Store.Area a : store().areas)
            if (a.city_id.equals("510100")) out.add(a.name + ":" + houses(CITY, 100, h -> store().areaOf(h) == a).size());
        return out;
    }

    /** The buildings (villages) with houses within 3 km of the point. */
    private Set<String> buildings(LatLng c) {
        Set<String> out = new TreeSet<>();
        for (Store.House h : houses(c, 3, h -> true)) out.add("" + h.village_id);
        return out;
    }

    /** The map shows the buildings around the point, and the count line says how many. */
    private void assertBuildingsAround(LatLng c) {
        waitFor(() -> markers(2) != null && markers(2).containsAll(buildings(c))
                && text(activity, R.id.tv_fyzts).equals("3公里范围内" + buildings(c).size() + "套房源"));
    }

    private void assertCentre(LatLng expected, float zoom) {
        MapStatus s = map.getMap().getMapStatus();
        assertEquals(expected.latitude, s.target.latitude, 1e-6);
        assertEquals(expected.longitude, s.target.longitude, 1e-6);
        assertEquals(zoom, s.zoom, 0.01);
    }

    private static Dialog showing(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static List<View> views(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), p));
        return out;
    }

    private static View withText(View root, String text) {
        return views(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).get(0);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Picks the named item in each wheel of the picker showing, then confirms. */
    private void pick(String... names) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = views(picker, WheelView.class::isInstance);
        for (int i = 0; i < names.length; i++) {
            WheelView w = (WheelView) wheels.get(i);
            w.setCurrentItem(Arrays.asList(w.getDisplayedValues()).indexOf(names[i]));
        }
        withText(picker, "确定").performClick();
        waitFor(() -> true);
    }

    /** Confirms the filter: the count the new results dialog shows, or null when the panel stays open. */
    private static String confirm(Dialog filter) {
        Dialog before = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.determine).performClick();
        if (filter.isShowing()) return null;
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof VillageDetailsDialog);
        return text(ShadowDialog.getLatestDialog(), R.id.tv_num);
    }

    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** Area bubbles, buildings, a building's houses, business/metro pickers, the filter with paging, locate me. */
    @Test
    public void findsHousesOnTheMap() {
        open();
        // city zoom: a bubble per area with its house count; a tap outlines the area and zooms in to its buildings
        waitFor(() -> areas().equals(markers(1)));
        Store.Area gx = store().area("510109");
        LatLng gxAt = at(gx.lat, gx.lng);
        assertEquals("高新区", tap(gxAt).getRegion_name());
        assertBuildingsAround(gxAt);
        assertEquals(1, drawn().stream().filter(PolygonOptions.class::isInstance).count());
        assertCentre(gxAt, 15);

        // a building with two houses lists both; a row opens its house
        Store.Village v = store().village(10);
        assertEquals(1, tap(at(v.lat, v.lng)).getIs_repeat());
        Dialog details = showing(HouseDetailsDialog.class);
        assertEquals("为你找到2套房", text(details, R.id.tv_number));
        assertEquals(View.GONE, activity.findViewById(R.id.liner_screen).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_dw).getTop() > activity.findViewById(R.id.view_head).getBottom());
        View row = ((RecyclerView) details.findViewById(R.id.details_recycle)).getChildAt(1);
        row.findViewById(R.id.item_details).performClick();
        Intent house = nextStarted(activity);
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        Store.House shown = store().house(Integer.parseInt(house.getStringExtra("id")));
        assertEquals(shown.title, ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        details.findViewById(R.id.ll_back).performClick();
        assertFalse(details.isShowing());

        // a business district and a metro station move the map there and load the buildings around
        click(activity, R.id.business);
        pick("锦江区", "春熙路");
        Store.Business b = store().business("5101041");
        assertCentre(at(b.lat, b.lng), 15);
        assertBuildingsAround(at(b.lat, b.lng));
        click(activity, R.id.metro);
        pick("1号线", "金融城");
        Store.Station st = store().metros.get(0).stations.get(3);
        LatLng stAt = at(st.lat, st.lng);
        assertCentre(stAt, 15);
        assertBuildingsAround(stAt);

        // the filter: a stage chip and a typed price range, then reset; a wider radius fills two pages of 10
        store().settings.put("map_house", "20");
        click(activity, R.id.screen);
        Dialog filter = showing(MapScreenDialog.class);
        RecyclerView stages = filter.findViewById(R.id.recycle_stage);
        waitFor(() -> stages.getChildCount() == 3);
        withText(stages, "二拍").performClick();
        type(filter, R.id.min_price, "100");
        type(filter, R.id.max_price, "200");
        int n = houses(stAt, 20, h -> h.type.equals("2") && h.initial_price >= 100 && h.initial_price <= 200).size();
        assertEquals("为你找到" + n + "套房", confirm(filter));
        Dialog found = ShadowDialog.getLatestDialog();
        click(activity, R.id.screen);
        filter.findViewById(R.id.unlimited).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != found && ShadowDialog.getLatestDialog() instanceof VillageDetailsDialog);
        Dialog all = ShadowDialog.getLatestDialog();
        int total = houses(stAt, 20, h -> true).size();
        assertEquals("为你找到" + total + "套房", text(all, R.id.tv_num));
        RecyclerView list = all.findViewById(R.id.recycle_house);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == total);

        // locate me: a refusal offers the settings; allowed there, the map centres on the location fix
        click(activity, R.id.tv_dw);
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        nextStarted(activity); // the system's permission request
        int[] denied = new int[ask.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        AlertDialog offer = (AlertDialog) showing(AlertDialog.class);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !offer.isShowing());
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor(() -> true);
        assertCentre(stAt, 15);
        click(activity, R.id.tv_dw);
        assertCentre(CITY, 15);
    }

    /** The presenter's rules: below zoom 14 areas, from 14 the buildings around the centre (kept while panning). */
    @Test
    public void zoomPicksWhatToLoad() {
        open();
        waitFor(() -> areas().equals(markers(1)));
        Store.Area gx = store().area("510109"), ch = store().area("510108");
        LatLng gxAt = at(gx.lat, gx.lng), chAt = at(ch.lat, ch.lng);
        moveTo(gxAt, 13.9f);
        assertEquals(areas(), markers(1));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fyzts).getVisibility());
        moveTo(gxAt, 14);
        waitFor(() -> buildings(gxAt).equals(markers(2)));
        assertBuildingsAround(gxAt);
        moveTo(chAt, 14);
        assertBuildingsAround(chAt);
        assertTrue(markers(2).containsAll(buildings(gxAt)));
        moveTo(gxAt, 13);
        waitFor(() -> areas().equals(markers(1)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fyzts).getVisibility());
    }

    /** A city without houses: no area bubbles; zoomed in, the empty reply still switches to buildings (0). */
    @Test
    public void emptyCity() {
        SpUtils.saveString("610100", RuntimeEnvironment.getApplication(), "CacheCityId");
        open();
        Store.City xa = store().city("610100");
        moveTo(at(xa.lat, xa.lng), 15);
        waitFor(() -> text(activity, R.id.tv_fyzts).equals("3公里范围内0套房源"));
        assertEquals(0, drawn().size());
    }

    /** The filter's typed ranges: both bounds or neither, max above min; a range and the chips replace each other. */
    @Test
    public void filterChecksTypedRanges() {
        store().settings.put("map_house", "20");
        open();
        click(activity, R.id.screen);
        Dialog filter = showing(MapScreenDialog.class);
        RecyclerView prices = filter.findViewById(R.id.recycle_price);
        waitFor(() -> prices.getChildCount() > 0);
        type(filter, R.id.min_price, "100");
        assertNull(confirm(filter));
        assertEquals("请填写完整，或选择其他条件", ShadowToast.getTextOfLatestToast());
        type(filter, R.id.max_price, "100");
        assertNull(confirm(filter));
        assertEquals("最大值必须大于最小值", ShadowToast.getTextOfLatestToast());
        type(filter, R.id.max_price, "200");
        type(filter, R.id.min_size, "90");
        type(filter, R.id.max_size, "50");
        ShadowToast.reset();
        assertNull(confirm(filter));
        assertEquals("最大值必须大于最小值", ShadowToast.getTextOfLatestToast());
        // sizes emptied again mean no size range (even after the failed check)
        type(filter, R.id.min_size, "");
        type(filter, R.id.max_size, "");
        int inRange = houses(CITY, 20, h -> h.initial_price >= 100 && h.initial_price <= 200).size();
        assertEquals("为你找到" + inRange + "套房", confirm(filter));
        // reopened, the range is kept; a chip tap drops it and selects the chip
        click(activity, R.id.screen);
        assertEquals("100", text(filter, R.id.min_price));
        assertEquals("200", text(filter, R.id.max_price));
        View chip = withText(prices, "100万以下");
        chip.performClick();
        waitFor(() -> text(filter, R.id.min_price).isEmpty() && text(filter, R.id.max_price).isEmpty());
        assertTrue(chip.isSelected());
        assertEquals("为你找到" + houses(CITY, 20, h -> h.initial_price <= 100).size() + "套房", confirm(filter));
    }
}
