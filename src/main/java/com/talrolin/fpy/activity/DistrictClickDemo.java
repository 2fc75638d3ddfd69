/*
 * Looks up a district's boundary by city and district name with Baidu's DistrictSearch. Each
 * returned outline is drawn as a filled polygon, and the map zooms to fit all of them. On each map
 * tap a toast says whether the point lies inside any outline. The outline field is shared:
 * onGetDistrictResult replaces it and the tap listener reads it. MapView lifecycle calls are
 * forwarded from onResume, onPause and onDestroy.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.utils.SpUtils;

import java.util.List;

/**
 * 测试地图：检索城市里一个区县的边界并画在地图上；点地图时提示该点是否在区县内
 */
public class DistrictClickDemo extends BaseActivity {

    private MapView mapView;
    private BaiduMap baiduMap;
    private DistrictSearch districtSearch;
    private EditText districtCity, districtName;
    /**
     * One point list per polygon ring. It is null before any result arrives and after a failed
     * search, and while null, map taps do nothing.
     */
    private List<List<LatLng>> outline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_click_demo);
        mapView = findViewById(R.id.district_map);
        baiduMap = mapView.getMap();
        districtCity = findViewById(R.id.district_city);
        districtName = findViewById(R.id.district_name);
        // The city starts as the saved "city" value, or a fixed default if none is stored. The
        // district field starts with a fixed name.
        districtCity.setText(SpUtils.getString(this, "city", "成都市"));
        districtName.setText("锦江区");
        districtSearch = DistrictSearch.newInstance();
        // Search results arrive asynchronously through this listener, so outline stays null until
        // the first callback.
        districtSearch.setOnDistrictSearchListener(this::onGetDistrictResult);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (outline != null) {
                    boolean inside = false;
                    // A district may return several rings. The point counts as inside if any ring
                    // contains it, and the loop stops at the first hit.
                    for (List<LatLng> points : outline) {
                        if (SpatialRelationUtil.isPolygonContainsPoint(points, latLng)) {
                            inside = true;
                            break;
                        }
                    }
                    // The name shown is the field's current text. This may differ from the
                    // district actually searched if the user edited the field without searching
                    // again.
                    showToast((inside ? "在" : "不在") + districtName.getText().toString().trim() + "内");
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        findViewById(R.id.district_search).setOnClickListener(v -> search());
        // Runs an initial search with the prefilled city and district so the map shows an outline
        // without a tap.
        search();
    }

    private void search() {
        districtSearch.searchDistrict(new DistrictSearchOption()
                .cityName(districtCity.getText().toString().trim())
                .districtName(districtName.getText().toString().trim()));
    }

    /**
     * 清掉上一次的轮廓，画出新的并把地图移到它的范围
     */
    private void onGetDistrictResult(DistrictResult result) {
        // Old polygons and the old outline are cleared before checking the result. A failed search
        // therefore leaves an empty map and inert taps, not a stale boundary.
        baiduMap.clear();
        outline = null;
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPolylines() == null) {
            showToast("没有找到该区县");
            return;
        }
        outline = result.getPolylines();
        // Every vertex of every ring goes into the bounds, so the camera fits the whole district.
        // For example, rings of 10 and 4 points add 14 points.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (List<LatLng> points : outline) {
            baiduMap.addOverlay(new PolygonOptions().points(points).stroke(new Stroke(5, 0xFF3694F2)).fillColor(0x2C3693F2));
            for (LatLng point : points) {
                builder.include(point);
            }
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search instance is released here along with the map view's own teardown.
        districtSearch.destroy();
        mapView.onDestroy();
    }
}
