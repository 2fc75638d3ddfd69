/*
 * Shows a map centred on one house, with markers for nearby places in one of six categories and a
 * walking route from the house to a tapped place. Tapping a category tab runs a nearby search
 * through the Baidu map SDK, and its callback clears the map and redraws the house marker plus one
 * icon-and-name marker per place. Tapping a place marker starts a walking route search, whose
 * callback draws the first route, fills a one-row list with its time and distance and redraws the
 * tapped marker in the selected style. Markers and place data sit in two maps under a key built
 * from latitude and longitude, and every restyle uses the icon of the category last searched.
 */
package com.talrolin.fpy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.model.PoiInfoCurrent;
import com.talrolin.fpy.model.WalkingRouteOverlay;
import com.talrolin.fpy.utils.Map3Util;
import com.talrolin.fpy.view.PhoneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源周边配套地图界面
 */
public class HouseDetailsMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.img_unfold)
    ImageView imgUnfold;
    /**
     * Adapter over the shared lines list, created in setAdapter; updateRouteResult notifies it
     * after refilling lines.
     */
    private CommonAdapter adapter;
    private BaiduMap mBaiduMap;
    /**
     * House coordinates parsed from the intent extras; they stay 0.0 when the activity starts
     * without extras.
     */
    private double lat;
    private double lng;
    private PoiSearch mPoiSearch;
    private String villageName;
    private RoutePlanSearch mSearch;
    private RouteLine mRouteLine = null;
    private WalkingRouteOverlay overlay;
    /**
     * Bundle key under which each place marker carries its PoiInfoCurrent in the marker's extra
     * info.
     */
    private static final String mMARKERDATA = "MARKERDATA";
    /**
     * Place markers keyed by latitude and longitude concatenated as text, e.g. 31.2 and 121.5 give
     * "31.2121.5"; the house marker and route overlay markers are never stored here.
     */
    private Map<String, Marker> markerMap = new HashMap<>();
    /**
     * Place data under the same keys as markerMap, so a clicked marker's position can be turned
     * back into its place.
     */
    private Map<String, PoiInfoCurrent> poiInfoCurrentMap = new HashMap<>();
    /**
     * Views of the most recently inflated marker layout; removeRoad and onMarkerClick reuse them
     * as a template to render the normal icon for every marker.
     */
    private LinearLayout llMarker;
    private TextView tvContent;
    /**
     * Holds at most the one route drawn by updateRouteResult; it is the adapter's data, so
     * clearing it empties the list.
     */
    List<RouteLine> lines = new ArrayList<>();
    private PhoneDialog phoneDialog;
    /**
     * Last place marker clicked, kept so updateRouteResult can swap it for a selected-style copy
     * when the route arrives.
     */
    private Marker marker;
    /**
     * Category of the last search; it picks the icon drawn on every marker until the next search
     * sets it.
     */
    private SurroundingEnum surroundingEnum = SurroundingEnum.bus;
    /**
     * Labels of the installed map apps, in the order they were found; the dialog's position
     * argument indexes this list.
     */
    List<String> strings = new ArrayList<>();
    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_subway)
    TextView tvSubway;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rec_search)
    RecyclerView recSearch;
    BitmapDescriptor bitmap = null;
    /**
     * Options of the last marker built by setMarcker; the list item reads its place name from
     * here.
     */
    MarkerOptions ptionMarker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details_map);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because init reads the bound views.
        init();
    }

    private void init() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String lat1 = bundle.getString("lat", "0");
            String lng1 = bundle.getString("lng", "0");
            // Double.parseDouble throws on text that is not a number, so the extras must hold
            // numeric strings or be absent.
            lat = Double.parseDouble(lat1);
            lng = Double.parseDouble(lng1);
            villageName = bundle.getString("name");
            tvTitle.setText(villageName);
        }

        mBaiduMap = map.getMap();
        // Allowed zoom range is 11 to 21; the starting zoom of 16 lies inside it.
        mBaiduMap.setMaxAndMinZoomLevel(21, 11);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The zoom control sits at child index 1 of the MapView; it is hidden only if that child
        // has one of the two expected types.
        View child = map.getChildAt(1);//隐藏缩放图标
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.setOnMarkerClickListener(this);

        //关闭地图的缩放图标
        map.showZoomControls(false);

        //初始化搜索服务
        setPoiSearch();

        //初始化导航；
        setPlanSearch();
        // Selects the bus tab, which also starts the first nearby search and shows the loading
        // state.
        setSelect(tvBus);
        setOnSelect(tvSubway);
        setOnSelect(tvEducation);
        setOnSelect(tvFood);
        setOnSelect(tvShopping);
        setOnSelect(tvHospital);

        //设置recyclerView
        setAdapter(lines);

        //地图的事件监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                removeRoad();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                removeRoad();
            }
        });
    }

    /**
     * Removes the drawn route, empties and hides the route list, and re-renders every place marker
     * in the normal style. The template views are only touched inside the loop, which runs only
     * when markerMap holds markers, and every marker in it was made by setMarcker, which set those
     * views.
     */
    private void removeRoad() {
        if (overlay != null) {
            overlay.removeFromMap();
        }
        lines.clear();
        recSearch.setVisibility(View.GONE);
        for (String key : markerMap.keySet()) {
            llMarker.setBackgroundResource(R.drawable.map_surrounding);
            if (surroundingEnum == SurroundingEnum.bus) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_bus, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.subway) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_subway, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.education) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_education, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.food) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_food, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.shopping) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_shop, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.hospital) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_hospital, 0, 0, 0);
            }
            tvContent.setTextColor(Color.BLACK);
            if (markerMap.get(key) != null) {
                tvContent.setText(poiInfoCurrentMap.get(key).name);
            }
            // One bitmap is rendered per marker because the shared template's text changes for
            // each key.
            bitmap = BitmapDescriptorFactory.fromView(llMarker);
            markerMap.get(key).setIcon(bitmap);
        }
    }

    /**
     * 设置检索服务
     */
    public void setPoiSearch() {

        mPoiSearch = PoiSearch.newInstance();
        final OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                // Starts from an empty map: drops the marker table and every overlay, then re-adds
                // the house marker before the place markers.
                markerMap.clear();
                mBaiduMap.clear();
                location();
                // markerMap is already empty here, so this only removes the route and hides the
                // list.
                removeRoad();
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR) {
                    hideLoading(getString(R.string.net_error));
                    return;
                } else if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    // Each place becomes a normal-style marker; a search returns at most one page
                    // of 20 places, as set in serach.
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        setMarcker(poiResult.getAllPoi().get(i), false);
                    }
                    hideLoading();
                } else {
                    hideLoading("暂无数据");
                }
                // Re-centres on the house at zoom 16 on every outcome except the server error
                // branch, which returns first.
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16.0f);
                mBaiduMap.setMapStatus(msu);
            }

            @Override
            public void onGetPoiDetailResult(final PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                Log.i("onGetPoiDetailResult", poiDetailSearchResult.getPoiDetailInfoList() != null ? poiDetailSearchResult.getPoiDetailInfoList().size() + "" : "");
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Log.i("onGetPoiIndoorResult", poiIndoorResult.getArrayPoiInfo() != null ? poiIndoorResult.getArrayPoiInfo().size() + "" : "");

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);

    }

    /**
     * 设置导航检索服务
     */
    public void setPlanSearch() {
        // Route search service whose walking results drive the route overlay and list; the other
        // route types are ignored.
        mSearch = RoutePlanSearch.newInstance();
        //地图上加载指定的线路图层
        OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                // Errors are checked in order: ambiguous address, not found or null, server error,
                // then any other non-success code, each ending the loading state with a message.
                if (walkingRouteResult != null && walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义

                    hideLoading("起终点或途经点地址有岐义，通过result.getSuggestAddrInfo()接口获取建议查询信息");
                } else {

                    if (walkingRouteResult == null || walkingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                        hideLoading("抱歉，未找到结果");
                    } else if (walkingRouteResult.error == SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR) {
                        hideLoading(getString(R.string.net_error));
                    } else {
                        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                            List<WalkingRouteLine> walkingRouteLines = walkingRouteResult.getRouteLines();
                            if (walkingRouteLines != null && walkingRouteLines.size() > 0) {
                                recSearch.setVisibility(View.VISIBLE);
                                // Only the first of the returned routes is shown.
                                mRouteLine = walkingRouteLines.get(0);
                                updateRouteResult();
                            } else {
                                hideLoading("抱歉，未找到结果");
                            }
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };

        mSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);
    }

    /**
     * 更新一览图层数据
     */
    private void updateRouteResult() {
        // Rebuilds the overlay from scratch so only one route is ever on the map; the list then
        // shows this single route.
        lines.clear();
        //画路线图层
        if (overlay != null) {
            overlay.removeFromMap();
        }
        overlay = new MyTransitRouteOverlay(mBaiduMap);
        lines.add(mRouteLine);
        // The overlay is registered as the map's marker click listener once a route is shown.
        mBaiduMap.setOnMarkerClickListener(overlay);

        overlay.setData((WalkingRouteLine) mRouteLine);
        overlay.addToMap();
        // Fits the route into view with padding of 100 and 500 on the two pairs of sides.
        overlay.zoomToSpanPaddingBounds(100, 500, 100, 500);
        hideLoading();
        adapter.notifyDataSetChanged();
        // Precondition: this runs only after onMarkerClick, so marker is the last clicked POI
        // marker. It is removed here and setMarcker(..., true) re-adds it with the white icon and
        // blue background.
        PoiInfoCurrent infoCurrent = poiInfoCurrentMap.get("" + marker.getPosition().latitude + marker.getPosition().longitude);
        marker.remove();
        setMarcker(infoCurrent, true);
    }

    /**
     * Builds the route list over the given list, which is the lines field, so updates to lines
     * show after notifyDataSetChanged.
     */
    private void setAdapter(final List<RouteLine> list) {
        adapter = new CommonAdapter<RouteLine>(list, R.layout.item_surround_info_item, this) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, int position, RouteLine item) {
                ViewHolder vw = ((ViewHolder) holder);
                // The place name comes from the last marker built by setMarcker rather than from
                // the route item.
                PoiInfoCurrent poiInfoCurrent = (PoiInfoCurrent) ptionMarker.getExtraInfo().getSerializable(mMARKERDATA);

                vw.tvName.setText(poiInfoCurrent.name);
                // Combines the house name with the route's formatted walking time and distance.
                vw.tvMileage.setText("距离" + villageName + "步行约" + getTotalTime(item) + "，路程约" + getTotalDistance(item));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is switched off; the list holds a single route.
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recSearch.setLayoutManager(layoutManager);
        recSearch.setAdapter(adapter);

    }

    /**
     * 导航总时长
     */
    private String getTotalTime(RouteLine totalLine) {
        int time = totalLine.getDuration();
        String timeStr = "";//用于最后返回时间
        if (time / 3600 == 0) {
            timeStr = time / 60 + "分钟";
        } else {
            timeStr = time / 3600 + "小时" + time % 3600 / 60 + "分钟";
        }
        return timeStr;
    }

    /**
     * 导航总距离
     */
    private String getTotalDistance(RouteLine totalLine) {

        int dis = totalLine.getDistance();
        String distance = "";//用于最后返回距离
        if (dis / 1000 == 0) {
            distance = dis + "米";
        } else {
            distance = String.format("%.1f", dis / 1000.0f) + "公里";//保留一位小数
        }
        return distance;
    }

    /**
     * 定位当前地址:标注一个位置
     */
    private void location() {
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.house_details_location_xxx);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(true)//设置是否可拖拽
                .flat(true);//// 设置是否允许平贴地图
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.marker = marker;
        // Null for the house marker or any marker without a stored place, which skips the route
        // search below.
        PoiInfoCurrent infoCurrent = poiInfoCurrentMap.get("" + marker.getPosition().latitude + marker.getPosition().longitude);
        // Every marker except the clicked one goes back to the normal style. The clicked one is
        // left alone because updateRouteResult replaces it.
        for (String key : markerMap.keySet()) {
            if (!key.equals("" + marker.getPosition().latitude + marker.getPosition().longitude)) {
                llMarker.setBackgroundResource(R.drawable.map_surrounding);
                if (surroundingEnum == SurroundingEnum.bus) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_bus, 0, 0, 0);
                } else if (surroundingEnum == SurroundingEnum.subway) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_subway, 0, 0, 0);
                } else if (surroundingEnum == SurroundingEnum.education) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_education, 0, 0, 0);
                } else if (surroundingEnum == SurroundingEnum.food) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_food, 0, 0, 0);
                } else if (surroundingEnum == SurroundingEnum.shopping) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_shop, 0, 0, 0);
                } else if (surroundingEnum == SurroundingEnum.hospital) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_hospital, 0, 0, 0);
                }
                tvContent.setTextColor(Color.BLACK);
                if (markerMap.get(key) != null) {
                    tvContent.setText(poiInfoCurrentMap.get(key).name);
                }
                bitmap = BitmapDescriptorFactory.fromView(llMarker);
                markerMap.get(key).setIcon(bitmap);
            }
        }

        if (infoCurrent != null) {
            //新建规划导航，并设置参数
            PlanNode stNode = PlanNode.withLocation(new LatLng(lat, lng));
            PlanNode enNode = PlanNode.withLocation(infoCurrent.location);

            mSearch.walkingSearch((new WalkingRoutePlanOption())
                    .from(stNode)
                    .to(enNode));
            showLoading(getString(R.string.loading));
            // The clicked marker stays on the map. updateRouteResult replaces it in the selected
            // style under the same key.
        }

        return false;
    }

    /**
     * 地图标注信息
     */
    private void setMarcker(PoiInfo allPoi, boolean isSelect) {
        PoiInfoCurrent poiInfoCurrent = new PoiInfoCurrent(allPoi);
        View view = View.inflate(this, R.layout.surrounding_item, null);
        // The inflated views become the shared template fields that later restyles reuse.
        llMarker = (LinearLayout) view.findViewById(R.id.ll_marker);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        if (isSelect) {
            tvContent.setTextColor(Color.WHITE);
            llMarker.setBackgroundResource(R.drawable.map_surrounding_blue);
            if (surroundingEnum == SurroundingEnum.bus) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_bus_w, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.subway) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_subway_w, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.education) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_education_w, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.food) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_food_w, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.shopping) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_shop_w, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.hospital) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_hospital_w, 0, 0, 0);
            }
        } else {
            tvContent.setTextColor(Color.BLACK);
            llMarker.setBackgroundResource(R.drawable.map_surrounding);
            if (surroundingEnum == SurroundingEnum.bus) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_bus, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.subway) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_subway, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.education) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_education, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.food) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_food, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.shopping) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_shop, 0, 0, 0);
            } else if (surroundingEnum == SurroundingEnum.hospital) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.poi_hospital, 0, 0, 0);
            }
        }
        tvContent.setText(poiInfoCurrent.name);
        bitmap = BitmapDescriptorFactory.fromView(llMarker);

        ptionMarker = new MarkerOptions().icon(bitmap).position(poiInfoCurrent.location);
        // The grow animation plays as the marker is added.
        ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
        Bundle bundle = new Bundle();
        bundle.putSerializable(mMARKERDATA, poiInfoCurrent);
        ptionMarker.extraInfo(bundle);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(ptionMarker);
        markerMap.put("" + poiInfoCurrent.location.latitude + poiInfoCurrent.location.longitude, marker);
        poiInfoCurrentMap.put("" + poiInfoCurrent.location.latitude + poiInfoCurrent.location.longitude, poiInfoCurrent);
    }

    /**
     * Turns a tab label into a nearby search and records its category. A label matching no tab
     * falls back to a bus-stop keyword with an empty tag.
     */
    private void serach(String serach) {
        String key = "";
        String tag = "";

        if (serach.equals(tvBus.getText().toString())) {
            // Only the bus search sets a tag on top of the keyword; the other categories search by
            // keyword alone.
            key = "交通设施";
            tag = "公交车站";
            surroundingEnum = SurroundingEnum.bus;
        } else if (serach.equals(tvSubway.getText().toString())) {
            key = "地铁";
            tag = "";
            surroundingEnum = SurroundingEnum.subway;
        } else if (serach.equals(tvEducation.getText().toString())) {
            key = "教育培训";
            tag = "";
            surroundingEnum = SurroundingEnum.education;
        } else if (serach.equals(tvFood.getText().toString())) {
            key = "美食";
            tag = "";
            surroundingEnum = SurroundingEnum.food;
        } else if (serach.equals(tvShopping.getText().toString())) {
            key = "购物";
            tag = "";
            surroundingEnum = SurroundingEnum.shopping;
        } else if (serach.equals(tvHospital.getText().toString())) {
            key = "医疗";
            tag = "";
            surroundingEnum = SurroundingEnum.hospital;
        } else {
            key = "公交车站";
            surroundingEnum = SurroundingEnum.bus;
        }
        // Searches within 2000 metres of the house, limited to that circle, nearest first, first
        // page only, at most 20 places.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(lat, lng))
                .keyword(key)
                .tag(tag)
                .radius(2000)
                .sortType(PoiSortType.distance_from_near_to_far)
                .radiusLimit(true)
                .pageNum(0)
                .pageCapacity(20));
    }

    /**
     * Category tabs select one tab and deselect the other five; selecting runs a new search even
     * if the tab was already selected.
     */
    @OnClick({R.id.back, R.id.positioning, R.id.img_unfold, R.id.tv_bus, R.id.tv_subway,
            R.id.tv_education, R.id.tv_food, R.id.tv_shopping, R.id.tv_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.positioning:
                // Rebuilds the list of installed map apps on each tap, checked by package name, so
                // the labels match the dialog rows.
                strings.clear();
                if (Map3Util.isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
                    strings.add("百度地图");
                }
                if (Map3Util.isAvilible(this, "com.autonavi.minimap")) {//传入指定应用包名
                    strings.add("高德地图");
                }
                if (Map3Util.isAvilible(this, "com.tencent.map")) {//传入指定应用包名
                    strings.add("腾讯地图");
                }
                if (strings.size() > 0) {
                    phoneDialog = new PhoneDialog(this, strings);
                    phoneDialog.show();
                } else {
                    showToast("当前暂未安装地图");
                }
                //地图
                setDialog();
                break;
            case R.id.img_unfold:
                // The route list can be shown or hidden only while a route is present.
                if (lines.size() > 0) {
                    if (recSearch.getVisibility() == View.VISIBLE) {
                        recSearch.setVisibility(View.GONE);
                    } else {
                        recSearch.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_bus:
                setSelect(tvBus);
                setOnSelect(tvSubway);
                setOnSelect(tvEducation);
                setOnSelect(tvFood);
                setOnSelect(tvShopping);
                setOnSelect(tvHospital);
                break;
            case R.id.tv_subway:
                setOnSelect(tvBus);
                setSelect(tvSubway);
                setOnSelect(tvEducation);
                setOnSelect(tvFood);
                setOnSelect(tvShopping);
                setOnSelect(tvHospital);
                break;
            case R.id.tv_education:
                setOnSelect(tvBus);
                setOnSelect(tvSubway);
                setSelect(tvEducation);
                setOnSelect(tvFood);
                setOnSelect(tvShopping);
                setOnSelect(tvHospital);
                break;
            case R.id.tv_food:
                setOnSelect(tvBus);
                setOnSelect(tvSubway);
                setOnSelect(tvEducation);
                setSelect(tvFood);
                setOnSelect(tvShopping);
                setOnSelect(tvHospital);
                break;
            case R.id.tv_shopping:
                setOnSelect(tvBus);
                setOnSelect(tvSubway);
                setOnSelect(tvEducation);
                setOnSelect(tvFood);
                setSelect(tvShopping);
                setOnSelect(tvHospital);
                break;
            case R.id.tv_hospital:
                setOnSelect(tvBus);
                setOnSelect(tvSubway);
                setOnSelect(tvEducation);
                setOnSelect(tvFood);
                setOnSelect(tvShopping);
                setSelect(tvHospital);
                break;
            default:
                break;
        }
    }

    private void setDialog() {
        if (phoneDialog != null) {
            phoneDialog.setOpenMapListener(new PhoneDialog.OpenMapListener() {
                @Override
                public void openMap(int pos) {
                    // The chosen row's label picks which map app opens, each getting the house
                    // coordinates as text and the house name.
                    if (strings.get(pos).equals("百度地图")) {
                        Map3Util.goBaiduMap(HouseDetailsMapActivity.this, lat + "", lng + "", villageName);
                    } else if (strings.get(pos).equals("高德地图")) {
                        Map3Util.goGaodeMap(HouseDetailsMapActivity.this, lat + "", lng + "", villageName);
                    } else if (strings.get(pos).equals("腾讯地图")) {
                        Map3Util.goTencentMap(HouseDetailsMapActivity.this, lat + "", lng + "", villageName);
                    }
                }
            });
        }
    }

    /**
     * Selected tabs use 19 text size against 18 for the others; the trimmed label chooses the
     * search in serach.
     */
    private void setSelect(TextView tv) {
        tv.setSelected(true);
        tv.setTextSize(19);
        showLoading(getString(R.string.loading));
        serach(tv.getText().toString().trim());
    }

    private void setOnSelect(TextView tv) {
        tv.setSelected(false);
        tv.setTextSize(18);
    }

    static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mileage)
        TextView tvMileage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onResume() {
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both search services are released after the map view, so no result callback outlives the
        // activity.
        map.onDestroy();
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * Route overlay that draws the start with the same icon as the house marker and the end with
     * its own end icon.
     */
    private static class MyTransitRouteOverlay extends WalkingRouteOverlay {

        private MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.house_details_location_xxx);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
        }
    }
}
