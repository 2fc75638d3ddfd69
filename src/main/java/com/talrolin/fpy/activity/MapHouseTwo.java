/*
 * Shows housing listings on a Baidu map in two tiers: district bubbles at tier 1 and building
 * bubbles at tier 2 and up, fetched through MainPresenterTwo whenever the camera settles.
 * onMapStatusChangeFinish maps the zoom to a tier with MainMapBean, drops the shown markers when
 * the tier changes, and requests markers for the new centre. getMarkerDataSuccess then feeds
 * addLayerMarkers, which turns one reusable inflated bubble view into a bitmap for each item. A
 * marker tap either outlines a district through DistrictSearch or opens a HouseDetailsDialog,
 * while the filter, metro and business pickers recentre the map or open a VillageDetailsDialog.
 * MainMapBean's two maps hold the shown items and their Marker overlays under the same
 * latitude-plus-longitude string key, so they must be updated together.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.mapMode.MainContarct;
import com.talrolin.fpy.mapMode.MainMapBean;
import com.talrolin.fpy.mapMode.MainPresenterTwo;
import com.talrolin.fpy.mapMode.RegionItem;
import com.talrolin.fpy.model.MapBusiness;
import com.talrolin.fpy.model.MapScreenHouse;
import com.talrolin.fpy.model.Metro;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.LocationHelper;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.PermissionUtilSetting;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.HouseDetailsDialog;
import com.talrolin.fpy.view.LoadingView;
import com.talrolin.fpy.view.MapScreenDialog;
import com.talrolin.fpy.view.VillageDetailsDialog;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view (MainContarct), the listener for both LocationHelper and
 * LocationClient, the district search listener and the RefreshHousing target of the detail
 * dialogs. Every one of these callbacks reads and writes the same fields declared below.
 */
public class MapHouseTwo extends BaseActivity implements MainContarct, LocationHelper.LocationCallBack,
        LoadingView.RefreshHousing, BDLocationListener, OnGetDistricSearchResultListener {

    /**
     * Bundle key under which each marker's RegionItem is stored as extra info when the marker is
     * built, and read back in the marker click listener.
     */
    private static final String mMARKERDATA = "MARKERDATA";
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.business_line)
    TextView businessLine;
    @BindView(R.id.metro)
    TextView metro;
    @BindView(R.id.metro_line)
    TextView metroLine;
    @BindView(R.id.tv_fyzts)
    TextView tvFuzts;
    @BindView(R.id.liner_screen)
    LinearLayout linerScreen;

    /**
     * Controller taken from the bound MapView in initView. Every overlay, camera move and listener
     * goes through it.
     */
    private BaiduMap mBaiduMap;
    private LocationHelper helper;
    /**
     * Metro picker data. listX holds the raw lines, listData their names and listChildren the
     * station names for each line. The three lists are index-aligned, so listChildren.get(i)
     * belongs to listData.get(i).
     */
    private List<String> listData = new ArrayList<>();
    private List<Metro.DataBean> listX = new ArrayList<>();
    private List<List<String>> listChildren = new ArrayList<>();
    /**
     * Business-area picker data, with the same index alignment as the metro lists: listXB holds
     * the raw areas, listDataB their names and listChildrenB the names of their children.
     */
    private List<String> listDataB = new ArrayList<>();
    private List<MapBusiness.DataBean> listXB = new ArrayList<>();
    private List<List<String>> listChildrenB = new ArrayList<>();
    /**
     * Shared map state: the current tier (mZoom), the isCavens flag, the selected items, the
     * request list, the screen area and the two shown-marker maps keyed by coordinate string.
     */
    private MainMapBean mMainMapBean = new MainMapBean();
    /**
     * Tier from the last settled camera change. getMarkerDataSuccess compares it with the
     * presenter's zoom to drop responses that belong to another tier.
     */
    private int zoom;
    /**
     * Centre of the last settled camera change, set in onMapStatusChangeFinish. It stays null
     * until that first fires, and it is read by the district result handler and the filter dialog.
     */
    private LatLng latLngCurrent;
    private MainPresenterTwo mMainPresenter;
    /**
     * Copied into mMainMapBean.mScreenLatLng in place of the four visible screen corners whenever
     * isCavens is set.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Lets the first settled camera change after creation pass without a marker request.
     */
    private boolean isFirst = true;
    /**
     * Last picked indices, restored when a picker reopens: position1 and position2 belong to the
     * metro picker, position3 and position4 to the business picker.
     */
    private int position1 = 0;
    private int position2 = 0;
    private int position3 = 0;
    private int position4 = 0;
    /**
     * Last fix from onReceiveLocation. While both values are still 0, the locate button starts the
     * location client instead of reusing them.
     */
    private double lat, lon;
    /**
     * Dialog that sends the user to the app settings after location permission is denied without a
     * rationale.
     */
    private AlertDialog mDialog;

    private LocationClient mLocationClient = null;
    private DistrictSearch mDistrictSearch = null;
    /**
     * District item last tapped at tier 1. Once its outline has been drawn, its position is used
     * for the tier-2 marker request.
     */
    private RegionItem itemStair;
    /**
     * Loaded in initView. When true, the Lat and Lon extras of the intent are ignored, and the
     * stored value is reset to false right after reading.
     */
    private Boolean isOpenAccess = false;
    /**
     * Id of the building whose detail dialog was last set up. A tap on a marker with the same id
     * leaves the open dialog alone.
     */
    private String id = "-1";
    /**
     * District outline polygons. All of them are removed before a new outline is drawn.
     */
    private List<Overlay> overlays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_house);
        ButterKnife.bind(this);
        // The presenter must exist before initView, because initView may request markers straight
        // away.
        mMainPresenter = new MainPresenterTwo(this);
        initView();
        // The listing-count label stays hidden until markers arrive for tier 2 or above.
        tvFuzts.setVisibility(View.GONE);
        // A stored flag decides whether the business button is shown. When it is, the data is
        // prefetched silently (isShow false), so the first tap can open the picker without a
        // network call.
        if (SpUtils.getBoolean(this, "haveBusiness", false)) {
            getMapBusiness(false);
        } else {
            business.setVisibility(View.GONE);
            businessLine.setVisibility(View.GONE);
        }
        // Same rule for the metro button: prefetch silently when the flag is set, otherwise hide
        // the button and its divider.
        if (SpUtils.getBoolean(this, "haveMetro", false)) {
            getMetro(false);
        } else {
            metro.setVisibility(View.GONE);
            metroLine.setVisibility(View.GONE);
        }
    }


    private void initView() {
        //判断网络是否可用
        if (!OftenUtils.isNetworkAvailable(this)) {
            // Only a toast is shown when the network is unavailable; the map is still set up.
            showToast(getString(R.string.net_error));
        }
        mBaiduMap = map.getMap();
        // Zoom is clamped between 11 and 19, so location type 1 (zoom 11) shows the widest view
        // allowed.
        mBaiduMap.setMaxAndMinZoomLevel(19f, 11f);
        //禁止地图旋转，保持正北方向
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Hides the map view's second child when it is an image or a zoom control.
        View child = map.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mapScreenDialog = new MapScreenDialog(this);
        // initView also runs again from onActivityResult, so everything in it must tolerate being
        // set up a second time.
        Bundle bundle = getIntent().getExtras();
        isOpenAccess = SpUtils.getBoolean(getApplicationContext(), "isOpenAccess", false);
        // When a bundle is passed, both extras must be present and numeric, because
        // Double.parseDouble rejects null or non-numeric text.
        if (bundle != null && !isOpenAccess) {
            String lat = bundle.getString("Lat");
            String lon = bundle.getString("Lon");
            // Centres at zoom 11 and asks for tier-1 markers around that point. Note that
            // getMarkerData takes longitude before latitude.
            location(mBaiduMap, Double.parseDouble(lat), Double.parseDouble(lon), 1);
            //请求marker
            mMainPresenter.getMarkerData(this, Double.parseDouble(lon), Double.parseDouble(lat), 1);
        }
        //重置isOpenAccess
        SpUtils.saveBoolean(false, getApplicationContext(), "isOpenAccess");
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        map.showZoomControls(false);
        //注册监听
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);

        intListener();
        //创建行政区县检索实例
        mDistrictSearch = DistrictSearch.newInstance();
        //设置检索监听器
        mDistrictSearch.setOnDistrictSearchListener(this);
    }

    /**
     * 检索结果回调
     * 绘制区域的边界并请求该区域的marker
     *
     * @param districtResult
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Earlier outlines are removed even when the new search failed, so a failed search leaves
        // no outline on the map.
        if (overlays != null && overlays.size() > 0) {
            //清除覆盖物
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
        }
        // When the result is null or reports an error, nothing else happens: no outline is drawn
        // and no markers are requested.
        if (districtResult != null && districtResult.error == SearchResult.ERRORNO.NO_ERROR) {

            List<List<LatLng>> polyLines = districtResult.getPolylines();
            // Null polylines end the handler before any camera move or marker request.
            if (polyLines == null) {
                return;
            }
            // Every point of every outline widens the bounds used for the first camera update.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> latLngs : polyLines) {
                //闭合区域的一个线
                OverlayOptions ooPolygon = new PolygonOptions()
                        .points(latLngs)
                        .stroke(new Stroke(5, 0xFF3694F2))
                        .fillColor(0x2C3693F2);
                // Each closed ring becomes a polygon with a stroke width of 5 and a fill colour,
                // and is kept so the next result can remove it.
                Overlay polygon = mBaiduMap.addOverlay(ooPolygon);
                overlays.add(polygon);

                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }
            }
            // The camera fits the outline bounds and then recentres at zoom 15 on the selected
            // district's point. setStair sets that point before it starts the search.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(update);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(mMainMapBean.getSelectMakerLatLngOne().getLatLng(), 15);
            mBaiduMap.setMapStatus(msu);
            // When both tier values still say 1 and isCavens is off, they are forced to 2 and
            // every shown marker is dropped, so the tier-2 response below is drawn on an empty
            // map.
            if (zoom == 1 && mMainMapBean.mZoom == 1) {
                if (!mMainMapBean.isCavens) {
                    zoom = 2;
                    mMainMapBean.mZoom = 2;
                    clearMarker();
                    mMainMapBean.showMakerLatLngsList.clear();
                    mMainMapBean.showMakerLatLngsmap.clear();
                }
            }
            Log.i("MapStatusChangeFinish2", "zoom=======" + zoom + "mMainMapBean.mZoom" + mMainMapBean.mZoom);
            // latLngCurrent is dereferenced here, so at least one camera change must have settled
            // before a district result arrives.
            Log.i("latLngCurrent1", "latLngCurrent.latitude=======" + latLngCurrent.latitude + "latLngCurrent.longitude" + latLngCurrent.longitude);
            // Asks for tier-2 markers around the tapped district's point, or around the last map
            // centre when no district item is held.
            if (itemStair != null) {
                mMainPresenter.getMarkerData(this, itemStair.getLatLng().longitude, itemStair.getLatLng().latitude, 2);
            } else {
                mMainPresenter.getMarkerData(this, latLngCurrent.longitude, latLngCurrent.latitude, 2);
            }

        }
    }

    private void intListener() {
        //marker 点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击之后，里面的图标变成 选中的图标
                if (zoom >= 2) {
                    setSecondLevel(marker);
                } else {
                    setStair(marker);
                }
                // A tap on any marker closes the filter results dialog if one exists.
                if (villageDetailsDialog != null)
                    villageDetailsDialog.dismiss();
                //获取Bundle信息
                Bundle bundle = marker.getExtraInfo();
                // The RegionItem stored under mMARKERDATA when this marker was built; the house
                // dialog is built from its fields.
                RegionItem myItem = (RegionItem) bundle.getSerializable(mMARKERDATA);
                // mMainMapBean.mZoom is set from zoom in onMapStatusChangeFinish, so this branch
                // follows the same tier as the check above.
                if (mMainMapBean.mZoom == 2) {
                    //设置地图中心点
                    //定义地图状态
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(myItem.getLatLng())
                            .build();
                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    //改变地图状态
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);

                    // The first tap creates the dialog. An item with is_repeat equal to 0 shows it
                    // at once; any other value waits for the LoadingView callback and then posts
                    // show() to the UI thread.
                    if (houseDetailsDialog == null) {
                        houseDetailsDialog = new HouseDetailsDialog(MapHouseTwo.this, myItem.getCover(),
                                myItem.getBuildmsg(), myItem.getHouseCount(),
                                myItem.getId(), myItem.getBuildSum(), myItem.getInitial_price_unit(),
                                myItem.getDiscount() + "",
                                myItem.getAuction_type(), myItem.getType_name(), mBaiduMap, myItem.getLatLng(), myItem.getIs_repeat());
                        if (myItem.getIs_repeat() == 0) {
                            houseDetailsDialog.show();
                        } else {
                            houseDetailsDialog.setLoading(new LoadingView.ShowLoading() {
                                @Override
                                public void isShowLoad(Boolean isShow) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            houseDetailsDialog.show();
                                        }
                                    });
                                }
                            });
                        }
                        // The filter bar is hidden while a house dialog is open; dismissDialog
                        // shows it again.
                        linerScreen.setVisibility(View.GONE);
                    } else {
                        // A tap on a different building replaces the dialog only when the current
                        // one is showing. When it exists but is hidden, it is kept as it is.
                        if (!id.equals(myItem.getId())) {
                            if (houseDetailsDialog.isShowing()) {
                                houseDetailsDialog.dismiss();
                                houseDetailsDialog = null;
                                houseDetailsDialog = new HouseDetailsDialog(MapHouseTwo.this, myItem.getCover(), myItem.getBuildmsg(), myItem.getHouseCount(),
                                        myItem.getId(), myItem.getBuildSum(), myItem.getInitial_price_unit(), myItem.getDiscount() + "",
                                        myItem.getAuction_type(), myItem.getType_name(), mBaiduMap, myItem.getLatLng(), myItem.getIs_repeat());
                                if (myItem.getIs_repeat() == 0) {
                                    houseDetailsDialog.show();
                                } else {
                                    houseDetailsDialog.setLoading(new LoadingView.ShowLoading() {
                                        @Override
                                        public void isShowLoad(Boolean isShow) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    houseDetailsDialog.show();
                                                }
                                            });
                                        }
                                    });
                                }
                                linerScreen.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The refresh listener is set again on every tap, so the dialog always calls
                    // back into this activity.
                    houseDetailsDialog.setRefreshHousing(MapHouseTwo.this);
                    id = myItem.getId();
                } else if (mMainMapBean.mZoom == 1) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.zoom(15).target(marker.getPosition()).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    linerScreen.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        //map点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // A tap on the map or on a point of interest closes any open detail dialog and resets
            // the marker icons.
            @Override
            public void onMapClick(LatLng latLng) {

                dismissDialog();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                dismissDialog();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only the settled state matters here; the start and change callbacks above do
                // nothing.
                LatLng target = mapStatus.target;
                latLngCurrent = mapStatus.target;
                Log.i("latLngCurrent", "latLngCurrent.latitude=======" + latLngCurrent.latitude + "latLngCurrent.longitude" + latLngCurrent.longitude);
                //获取到每一个级别的缩放比例
                zoom = mMainMapBean.zoomTypeTwo(mapStatus.zoom);
                // The previous tier is kept so the code below can tell a tier change from a pan.
                int laterZoom = mMainMapBean.mZoom;
                // On a tier change, unless isCavens is set, every marker overlay is removed and
                // both shown-marker maps are emptied, so addLayerMarkers redraws everything for
                // the new tier.
                if (zoom != mMainMapBean.mZoom) {
                    if (!mMainMapBean.isCavens) {
                        Log.i("MapStatusChangeFinish", "zoom=======" + zoom + "mMainMapBean.mZoom" + mMainMapBean.mZoom);
                        clearMarker();
                        mMainMapBean.showMakerLatLngsList.clear();
                        mMainMapBean.showMakerLatLngsmap.clear();
                    }
                }
                mMainMapBean.mZoom = zoom;
                Log.i("MapStatusChangeFinish1", "zoom=======" + zoom + "mMainMapBean.mZoom" + mMainMapBean.mZoom);
                // The first settled change after creation only clears isFirst; no request is made.
                if (!isFirst) {
                    if (laterZoom != zoom) {
                        mMainPresenter.getMarkerData(MapHouseTwo.this, target.longitude, target.latitude, zoom);
                    } else {
                        // Metres between the new centre and the presenter's last request point
                        // (lastLng, lastLat), truncated to an int.
                        int dis = getDistance(target.longitude, target.latitude, mMainPresenter.lastLng, mMainPresenter.lastLat);
                        Log.e("dis", dis + "");
                        // The threshold is the stored "Distance", 1000 by default. With that
                        // default, a 1500 m pan takes the first branch, an unmoved camera the
                        // second and a 300 m pan the third. All three branches send the same
                        // request.
                        if (dis > SpUtils.getInt(MapHouseTwo.this, "Distance", 1000)) {
                            mMainPresenter.getMarkerData(MapHouseTwo.this, target.longitude, target.latitude, zoom);
                        } else if (dis == 0) {
                            mMainPresenter.getMarkerData(MapHouseTwo.this, target.longitude, target.latitude, zoom);
                        } else {
                            mMainPresenter.getMarkerData(MapHouseTwo.this, target.longitude, target.latitude, zoom);
                        }
                    }
                } else {
                    isFirst = false;
                }
            }
        });
    }

    /**
     * One item_bubbo layout is inflated once and reused for every marker. Its background and texts
     * are set, then fromView snapshots it, so those setters must run right before each fromView
     * call. A null tvTitle means the layout has not been inflated yet.
     */
    private BitmapDescriptor bitmap = null;
    MarkerOptions ptionMarker = null;
    private TextView tvTitle, tvDesc, tvPoint;
    private LinearLayout marker, liner;

    /**
     * Highlights a tapped district marker, starts the outline search for its district and redraws
     * the marker from the shared bubble view.
     */
    private void setStair(Marker marker1) {
        if (tvTitle == null) {
            View view = View.inflate(this, R.layout.item_bubbo, null);
            marker = (LinearLayout) view.findViewById(R.id.ll_marker);
            liner = (LinearLayout) view.findViewById(R.id.liner);
            tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }
        //修改成选中的颜色
        liner.setBackgroundResource(R.mipmap.map_bg_org);
        //获取值；
        itemStair = mMainMapBean.showMakerLatLngsList.get("" + marker1.getPosition().latitude + marker1.getPosition().longitude);

        if (itemStair != null) {
            // The city name comes from preferences, with "成都市" as the default. The region name
            // "简阳市" is sent as "简阳县", and any other region name is sent unchanged. The result
            // arrives in onGetDistrictResult.
            mDistrictSearch.searchDistrict(new DistrictSearchOption()
                    .cityName(SpUtils.getString(this, "city", "成都市"))
                    .districtName(itemStair.getRegion_name().equals("简阳市") ? "简阳县" : itemStair.getRegion_name()));
            //替换
            marker1.remove();
            // Must be set before the search result arrives, because onGetDistrictResult recentres
            // on this item.
            mMainMapBean.setSelectMakerLatLngOne(itemStair);
            String region = itemStair.getRegion_name();

            // Names longer than 4 characters are cut to their first 3 plus "...": a 5-character
            // name shows 3 characters and the dots, while a 4-character name is kept whole.
            if (region.length() > 4) {
                region = region.substring(0, 3) + "...";
            }
            tvTitle.setText(region);
            tvDesc.setText(itemStair.getRegionBuildSum() + getString(R.string.set));
            bitmap = BitmapDescriptorFactory.fromView(marker);
            ptionMarker = new MarkerOptions().icon(bitmap).position(itemStair.getLatLng());
            ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            Bundle bundle = new Bundle();
            bundle.putSerializable(mMARKERDATA, itemStair);
            ptionMarker.extraInfo(bundle);
            Marker markers = (Marker) mBaiduMap.addOverlay(ptionMarker);
            mMainMapBean.showMakerLatLngsmap.put("" + itemStair.getLatLng().latitude + itemStair.getLatLng().longitude, markers);

        }

    }

    /**
     * Highlights the tapped building marker and redraws every other shown marker as unselected.
     */
    private void setSecondLevel(Marker marker) {
        if (tvTitle == null) {
            View view = View.inflate(this, R.layout.item_bubbo, null);
            this.marker = (LinearLayout) view.findViewById(R.id.ll_marker);
            liner = (LinearLayout) view.findViewById(R.id.liner);
            tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }
        // Looked up before the loop, using the same latitude-plus-longitude key that
        // addLayerMarkers wrote.
        RegionItem item = mMainMapBean.showMakerLatLngsList.get("" + marker.getPosition().latitude + marker.getPosition().longitude);
        //拿到Map里的所有的key值
        for (String key : mMainMapBean.showMakerLatLngsmap.keySet()) {
            //首先判断是否是当前点击的
            if (!key.equals("" + marker.getPosition().latitude + marker.getPosition().longitude)) {
                // 其余的恢复成未选中的颜色
                liner.setBackgroundResource(R.mipmap.map_location_bg);
                if (mMainMapBean.showMakerLatLngsList.get(key) != null) {
                    tvTitle.setText(mMainMapBean.showMakerLatLngsList.get(key).getBuildmsg());
                    tvDesc.setText(mMainMapBean.showMakerLatLngsList.get(key).getHouseCount() + mMainMapBean.showMakerLatLngsList.get(key).getInitial_price_unit());
                }
                bitmap = BitmapDescriptorFactory.fromView(this.marker);
                mMainMapBean.showMakerLatLngsmap.get(key).setIcon(bitmap);
            }
        }
        //找到相同的删除，在进行添加item
        //判断数据是否存在
        if (item != null) {
            // 先删除，再添加到原地；
            marker.remove();
            liner.setBackgroundResource(R.mipmap.map_loaction_bgor);
            tvTitle.setText(item.getBuildmsg());
            tvDesc.setText(item.getHouseCount() + item.getInitial_price_unit());
            bitmap = BitmapDescriptorFactory.fromView(this.marker);
            ptionMarker = new MarkerOptions().icon(bitmap).position(item.getLatLng());
            ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            Bundle bundle = new Bundle();
            bundle.putSerializable(mMARKERDATA, item);
            ptionMarker.extraInfo(bundle);
            Marker markers = (Marker) mBaiduMap.addOverlay(ptionMarker);
            mMainMapBean.showMakerLatLngsmap.put("" + item.getLatLng().latitude + item.getLatLng().longitude, markers);
            mMainMapBean.showMakerLatLngsList.put("" + item.getLatLng().latitude + item.getLatLng().longitude, item);
        }


    }

    /**
     * Takes longitude before latitude for both points and returns the DistanceUtil result cast to
     * int, which cuts off the fraction; for example, 1234.9 becomes 1234.
     */
    private int getDistance(double startLon, double startLat, double endLon,
                            double endLat) {
        LatLng p1LL = new LatLng(startLat, startLon);
        LatLng p2LL = new LatLng(endLat, endLon);
        return (int) DistanceUtil.getDistance(p1LL, p2LL);
    }

    /**
     * A response is used only when the presenter's zoom matches the current tier, so a late
     * response for a tier the user has already left is dropped.
     */
    @Override
    public void getMarkerDataSuccess(List<RegionItem> latLngsList) {
        //加载数据
        if (zoom == mMainPresenter.getZoom()) {
            //清除查询的地图新富，，然后在添加新的数据。
            mMainMapBean.mRequestMakerLatLngsList.clear();
            mMainMapBean.mRequestMakerLatLngsList.addAll(latLngsList);
            addLayerMarkers();
        }

    }

    /**
     * Draws a marker for every requested item that is not yet shown, updates the count label and
     * restores any pending selection.
     */
    private void addLayerMarkers() {
        // The count label is shown only for tier 2 and up.
        if (zoom > 1) {
            tvFuzts.setVisibility(View.VISIBLE);
        } else {
            tvFuzts.setVisibility(View.GONE);
        }
        // Radius from the "map_house" preference, "3" by default. The fractional part is cut off,
        // so "2.5" gives "2公里范围内N套房源", where N is the number of items in the latest response, not
        // the number of shown markers.
        String kilometre = SpUtils.getString(this, "map_house", "3");
        if (kilometre.contains(".")) {
            int point = kilometre.indexOf(".");
            tvFuzts.setText(kilometre.substring(0, point) + "公里范围内" + mMainMapBean.mRequestMakerLatLngsList.size() + "套房源");
        } else {
            tvFuzts.setText(kilometre + "公里范围内" + mMainMapBean.mRequestMakerLatLngsList.size() + "套房源");
        }
        //判断是否存在数据，
        mMainMapBean.mScreenLatLng.clear();

        if (mMainMapBean.isCavens) {
            mMainMapBean.mScreenLatLng.addAll(points);
        } else {
            if (mBaiduMap.getProjection() != null) {
                // Here w holds the measured height and h the measured width. The corners are
                // top-left (0,0), bottom-left (0,height), bottom-right (width,height) and
                // top-right (width,0) in pixels; before layout, all four collapse to the top-left
                // point.
                int w = map.getMeasuredHeight();
                int h = map.getMeasuredWidth();
                LatLng lb = mBaiduMap.getProjection().fromScreenLocation(new Point(0, 0));//地图左上角
                mMainMapBean.mScreenLatLng.add(lb);
                lb = mBaiduMap.getProjection().fromScreenLocation(new Point(0, w));//地图左下角
                mMainMapBean.mScreenLatLng.add(lb);
                lb = mBaiduMap.getProjection().fromScreenLocation(new Point(h, w));//地图右下角
                mMainMapBean.mScreenLatLng.add(lb);
                lb = mBaiduMap.getProjection().fromScreenLocation(new Point(h, 0));//地图右上角
                mMainMapBean.mScreenLatLng.add(lb);
            }
        }
        if (tvTitle == null) {
            View view = View.inflate(this, R.layout.item_bubbo, null);
            marker = (LinearLayout) view.findViewById(R.id.ll_marker);
            liner = (LinearLayout) view.findViewById(R.id.liner);
            tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }

        //设置图标
        //添加Marker到地图
        if (mMainPresenter.getZoom() == 1) {
            //修改成原本的颜色
            liner.setBackgroundResource(R.mipmap.map_bg);
        } else {
            //修改成原本的颜色
            liner.setBackgroundResource(R.mipmap.map_location_bg);
        }
        // Only items whose key is not in showMakerLatLngsList get a new marker. An overlapping
        // area fetched twice therefore keeps its existing markers instead of stacking duplicates.
        for (int i = 0; i < mMainMapBean.mRequestMakerLatLngsList.size(); i++) {
            LatLng latLng = mMainMapBean.mRequestMakerLatLngsList.get(i).getLatLng();
            if (mMainMapBean.showMakerLatLngsList.get("" + latLng.latitude + latLng.longitude) == null) {
                //地图上还没有该marker
                Log.i("MapTwowu", "" + latLng.latitude + latLng.longitude);
                if (mMainPresenter.getZoom() == 1) {
                    // At tier 1, the district chosen in setStair keeps the selected background
                    // when its marker is redrawn after a refetch.
                    if (mMainMapBean.getSelectMakerLatLngOne() != null &&
                            ("" + mMainMapBean.getSelectMakerLatLngOne().getLatLng().latitude + mMainMapBean.getSelectMakerLatLngOne().getLatLng().longitude).equals("" + latLng.latitude + latLng.longitude)) {
                        //修改成选中的颜色
                        liner.setBackgroundResource(R.mipmap.map_bg_org);
                    } else {
                        //修改成原本的颜色
                        liner.setBackgroundResource(R.mipmap.map_bg);
                    }
                    String region = mMainMapBean.mRequestMakerLatLngsList.get(i).getRegion_name();
                    if (region.length() > 4) {
                        region = region.substring(0, 3) + "...";
                    }
                    tvTitle.setText(region);
                    tvDesc.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getRegionBuildSum() + getString(R.string.set));
                } else if (mMainPresenter.getZoom() >= 2) {
                    tvTitle.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getBuildmsg());
                    tvDesc.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getHouseCount() + mMainMapBean.mRequestMakerLatLngsList.get(i).getInitial_price_unit());
                }
                //得到bitmap
                bitmap = BitmapDescriptorFactory.fromView(marker);
                ptionMarker = new MarkerOptions().icon(bitmap).position(mMainMapBean.mRequestMakerLatLngsList.get(i).getLatLng());
                Bundle bundle = new Bundle();
                bundle.putSerializable(mMARKERDATA, mMainMapBean.mRequestMakerLatLngsList.get(i));
                // The zIndex is the item's index in the response, so later items draw above
                // earlier ones.
                ptionMarker.extraInfo(bundle).zIndex(i);
                Marker markers = (Marker) mBaiduMap.addOverlay(ptionMarker);
                mMainMapBean.showMakerLatLngsmap.put("" + latLng.latitude + latLng.longitude, markers);
                mMainMapBean.showMakerLatLngsList.put("" + latLng.latitude + latLng.longitude, mMainMapBean.mRequestMakerLatLngsList.get(i));
            }

        }
        // A selection left by refreshHousing while at tier 1 or below is applied here once its
        // tier-2 marker exists. Its marker is replaced by a highlighted one, and the selection is
        // then cleared so it is applied only once.
        if (mMainPresenter.getZoom() >= 2 && mMainMapBean.getSelectMakerLatLng() != null
                && mMainMapBean.showMakerLatLngsmap.get("" + mMainMapBean.getSelectMakerLatLng().getLatLng().latitude + mMainMapBean.getSelectMakerLatLng().getLatLng().longitude) != null) {
            mMainMapBean.showMakerLatLngsmap.get("" + mMainMapBean.getSelectMakerLatLng().getLatLng().latitude + mMainMapBean.getSelectMakerLatLng().getLatLng().longitude).remove();
            if (tvTitle == null) {
                View view = View.inflate(this, R.layout.item_bubbo, null);
                marker = (LinearLayout) view.findViewById(R.id.ll_marker);
                liner = (LinearLayout) view.findViewById(R.id.liner);
                tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
                tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                tvPoint = (TextView) view.findViewById(R.id.tv_point);
            }
            liner.setBackgroundResource(R.mipmap.map_loaction_bgor);
            tvTitle.setText(mMainMapBean.getSelectMakerLatLng().getBuildmsg());
            tvDesc.setText(mMainMapBean.getSelectMakerLatLng().getHouseCount() + mMainMapBean.getSelectMakerLatLng().getInitial_price_unit());
            bitmap = BitmapDescriptorFactory.fromView(marker);
            ptionMarker = new MarkerOptions().icon(bitmap).position(mMainMapBean.getSelectMakerLatLng().getLatLng());
            ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            Bundle bundle = new Bundle();
            bundle.putSerializable(mMARKERDATA, mMainMapBean.getSelectMakerLatLng());
            ptionMarker.extraInfo(bundle);
            Marker markers = (Marker) mBaiduMap.addOverlay(ptionMarker);
            mMainMapBean.showMakerLatLngsmap.put("" + mMainMapBean.getSelectMakerLatLng().getLatLng().latitude + mMainMapBean.getSelectMakerLatLng().getLatLng().longitude, markers);
            mMainMapBean.showMakerLatLngsList.put("" + mMainMapBean.getSelectMakerLatLng().getLatLng().latitude + mMainMapBean.getSelectMakerLatLng().getLatLng().longitude, mMainMapBean.getSelectMakerLatLng());
            mMainMapBean.setSelectMakerLatLng(null);
        }
    }

    /**
     * 将指定的房源marker设为选中，其余恢复成未选中
     */
    public void refreshHousing(RegionItem item, boolean isOnePoint) {
        if (tvTitle == null) {
            View view = View.inflate(this, R.layout.item_bubbo, null);
            marker = (LinearLayout) view.findViewById(R.id.ll_marker);
            liner = (LinearLayout) view.findViewById(R.id.liner);
            tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }
        // Every other shown marker is redrawn unselected from its own item's texts.
        for (String key : mMainMapBean.showMakerLatLngsmap.keySet()) {
            if (!key.equals("" + item.getLatLng().latitude + item.getLatLng().longitude)) {
                liner.setBackgroundResource(R.mipmap.map_location_bg);
                if (mMainMapBean.showMakerLatLngsList.get(key) != null) {
                    tvTitle.setText(mMainMapBean.showMakerLatLngsList.get(key).getBuildmsg());
                    tvDesc.setText(mMainMapBean.showMakerLatLngsList.get(key).getHouseCount() + mMainMapBean.showMakerLatLngsList.get(key).getInitial_price_unit());
                }
                bitmap = BitmapDescriptorFactory.fromView(marker);
                mMainMapBean.showMakerLatLngsmap.get(key).setIcon(bitmap);
            }
        }
        // The item's old marker, if any, is removed before the highlighted one is added under the
        // same key.
        if (mMainMapBean.showMakerLatLngsmap.get("" + item.getLatLng().latitude + item.getLatLng().longitude) != null) {
            mMainMapBean.showMakerLatLngsmap.get("" + item.getLatLng().latitude + item.getLatLng().longitude).remove();
        }
        liner.setBackgroundResource(R.mipmap.map_loaction_bgor);
        tvTitle.setText(item.getBuildmsg());
        tvDesc.setText(item.getHouseCount() + item.getInitial_price_unit());
        bitmap = BitmapDescriptorFactory.fromView(marker);
        ptionMarker = new MarkerOptions().icon(bitmap).position(item.getLatLng());
        ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
        Bundle bundle = new Bundle();
        bundle.putSerializable(mMARKERDATA, item);
        ptionMarker.extraInfo(bundle);
        Marker markers = (Marker) mBaiduMap.addOverlay(ptionMarker);
        mMainMapBean.showMakerLatLngsmap.put("" + item.getLatLng().latitude + item.getLatLng().longitude, markers);
        mMainMapBean.showMakerLatLngsList.put("" + item.getLatLng().latitude + item.getLatLng().longitude, item);
        // At tier 1 or below the item is also kept as the pending selection, which addLayerMarkers
        // highlights once tier-2 markers arrive.
        if (zoom <= 1) {
            mMainMapBean.setSelectMakerLatLng(item);
        }
    }


    /**
     * Handles the back, business, metro, filter and locate buttons; the business, metro and filter
     * buttons need the network first.
     */
    @OnClick({R.id.back, R.id.business, R.id.metro, R.id.screen, R.id.tv_dw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finishThis();
                break;
            case R.id.business:
                if (OftenUtils.isNetworkAvailable(this)) {
                    // The data is fetched with isShow true when either list is empty, and the
                    // picker opens from the success callback; otherwise the cached lists are used.
                    if (listDataB.size() == 0 || listChildrenB.size() == 0) {
                        getMapBusiness(true);
                    } else {
                        showBusiness();
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.metro://地铁
                if (OftenUtils.isNetworkAvailable(this)) {
                    // Same rule for the metro picker, which opens from the metro success callback
                    // after a fetch.
                    if (listData.size() == 0 || listChildren.size() == 0) {
                        getMetro(true);
                    } else {
                        ShowPickerView();
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.screen://筛选
                if (OftenUtils.isNetworkAvailable(this)) {
                    setMapScreenDialog();
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.tv_dw://定位
                //请求定位
                RxPermissions.getInstance(this)
                        .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_WIFI_STATE)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                if (permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    if (permission.granted) {
                                        //已有经纬度直接定位，否则开始定位
                                        if (lat > 0 || lon > 0) {
                                            location(mBaiduMap, lat, lon, 2);
                                        } else {
                                            mLocationClient.start();
                                        }
                                    } else {
                                        // When Android reports that no rationale should be shown
                                        // after a denial, the user is offered the app's system
                                        // settings page instead of another request.
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(MapHouseTwo.this, permission.name)) {
                                            AlertDialog.Builder builder =
                                                    new AlertDialog.Builder(MapHouseTwo.this);

                                            builder.setTitle("设置")
                                                    .setMessage("点击允许" + PermissionUtilSetting.getPermission(permission.name) + "才可以使用我们的app哦")
                                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            // The flag makes the initView call from
                                                            // onActivityResult skip the intent coordinates.
                                                            // Request code 2 returns to onActivityResult.
                                                            SpUtils.saveBoolean(true, getApplicationContext(), "isOpenAccess");
                                                            if (mDialog != null && mDialog.isShowing())
                                                                mDialog.dismiss();
                                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                            intent.setData(uri);
                                                            startActivityForResult(intent, 2);
                                                        }
                                                    })
                                                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            if (mDialog != null && mDialog.isShowing())
                                                                mDialog.dismiss();
                                                        }
                                                    });
                                            mDialog = builder.create();
                                            mDialog.setCanceledOnTouchOutside(false);
                                            mDialog.show();
                                        }
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 定位
     *
     * @param bdLocation
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Location types 2 and 62 are treated as failures. Any other type stores the fix and
        // centres the map at zoom 15.
        if (bdLocation != null) {
            int code = bdLocation.getLocType();
            if (2 != code && code != 62) {
                lat = bdLocation.getLatitude();    //获取纬度信息
                lon = bdLocation.getLongitude();    //获取经度信息
                //地图定位
                location(mBaiduMap, lat, lon, 2);
            } else {
                showToast("定位失败");
            }
        } else {
            showToast("定位失败");
        }
    }

    private MapScreenDialog mapScreenDialog;

    /**
     * Opens the filter dialog and, on either confirm button, closes the house dialog and requests
     * filtered listings around the last map centre.
     */
    private void setMapScreenDialog() {
        // Before any camera change has settled, the current map centre fills latLngCurrent so the
        // filter request has coordinates.
        if (null == latLngCurrent) {
            latLngCurrent = mBaiduMap.getMapStatus().target;
        }
        mapScreenDialog.show();


        // The listener is replaced on every open. Both buttons take the same path.
        mapScreenDialog.setDialogListener(new MapScreenDialog.OnDialogListener() {
            @Override
            public void onLeft(String initial_price, String build_area, String discount, String au_type, String door_model) {
                if (houseDetailsDialog != null) {
                    houseDetailsDialog.dismiss();
                    houseDetailsDialog = null;
                    resetMarker();
                }
                // The filter is centred on the last map centre recorded by
                // onMapStatusChangeFinish, or on the map's centre when none has finished yet.
                getMapScreenHouse(initial_price, build_area, discount, au_type, door_model, latLngCurrent.latitude + "", latLngCurrent.longitude + "");
            }

            @Override
            public void onRight(String initial_price, String build_area, String discount, String au_type, String door_model) {
                if (houseDetailsDialog != null) {
                    houseDetailsDialog.dismiss();
                    houseDetailsDialog = null;
                    resetMarker();
                }
                getMapScreenHouse(initial_price, build_area, discount, au_type, door_model, latLngCurrent.latitude + "", latLngCurrent.longitude + "");
            }
        });
    }

    private VillageDetailsDialog villageDetailsDialog;
    private HouseDetailsDialog houseDetailsDialog;

    /**
     * 获取地图筛选
     *
     * @param initial_price
     * @param build_area
     * @param door_model
     */
    private void getMapScreenHouse(String initial_price, String build_area, String discount, String au_type,
                                   String door_model, String lat, String lng) {
        // The loading indicator shown here is hidden in both the success and the error callback.
        showLoading(getString(R.string.loading));
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("initial_price", initial_price);
        stringHashMap.put("build_area", build_area);
        stringHashMap.put("discount", discount);
        stringHashMap.put("au_type", au_type);
        // The door model is sent under the key "bedroom", and the coordinates as decimal strings.
        stringHashMap.put("bedroom", door_model);
        stringHashMap.put("lng", lng);
        stringHashMap.put("lat", lat);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getMapScreenHouse(BaseRequestEntity.newInstance(this).getDatas(stringHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MapScreenHouse.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<MapScreenHouse.DataBeanX> mapScreenHouse) {
                        // The class is set on the response before getData reads it.
                        mapScreenHouse.setClassOfT(MapScreenHouse.DataBeanX.class);
                        hideLoading();
                        // An existing results dialog is closed, with marker icons reset, before a
                        // new one replaces it, so at most one is kept.
                        if (villageDetailsDialog != null) {
                            villageDetailsDialog.dismiss();
                            villageDetailsDialog = null;
                            resetMarker();
                        }
                        if (villageDetailsDialog == null) {
                            // The new dialog receives the filters, the coordinates and the
                            // response data. The filter bar is hidden while it is open.
                            villageDetailsDialog = new VillageDetailsDialog(MapHouseTwo.this, mBaiduMap, 2);
                            villageDetailsDialog.show();
                            linerScreen.setVisibility(View.GONE);
                            villageDetailsDialog.getDateString(initial_price, build_area, discount, au_type, door_model, lng, lat, mapScreenHouse.getData());

                        }
                        villageDetailsDialog.setRefreshHousing(MapHouseTwo.this);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int errorCode) {
                        // The server's message is shown when the response flags it for display;
                        // otherwise a generic network error is shown.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });

    }

    /**
     * 地铁弹框
     */
    private void ShowPickerView() {// 弹出选择器
        // Opens the two-level metro picker. A selection is matched back to listX by name, and the
        // map centres at zoom 15 on the chosen station.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                for (int i = 0; i < listX.size(); i++) {
                    // The line is found by comparing names with listData at the chosen index, so
                    // duplicate line names would all match.
                    if (listX.get(i).getName().equals(listData.get(options1))) {
                        position1 = options1;
                        if (listX.get(i).getChildren() != null && listX.get(i).getChildren().size() > 0) {
                            for (int j = 0; j < listX.get(i).getChildren().size(); j++) {
                                if (listX.get(i).getChildren().get(j).getName()
                                        .equals(listChildren.get(options1).get(options2))) {
                                    // The station's lat and lng strings must parse as doubles,
                                    // otherwise Double.parseDouble throws.
                                    position2 = options2;
                                    //进行定位
                                    location(mBaiduMap, Double.parseDouble(listX.get(i).getChildren().get(j).getLat()),
                                            Double.parseDouble(listX.get(i).getChildren().get(j).getLng()), 2);
                                }
                            }
                        } else {
                            // A line without stations still records the second index; the only
                            // entry there is the placeholder, so the map does not move.
                            position2 = options2;
                        }

                    }
                }
            }
        }).setLineSpacingMultiplier(3f)
                .setDividerColor(getResources().getColor(R.color.line))
                .setTitleText("地铁找房")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // The picker is built again on every open, with the cached lists and the last picked
        // indices.
        pvOptions.setPicker(listData, listChildren);
        pvOptions.setSelectOptions(position1, position2);
        pvOptions.show();
    }


    /**
     * 弹出商圈选择器
     */
    private void showBusiness() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                for (int i = 0; i < listXB.size(); i++) {
                    if (listXB.get(i).getName().equals(listDataB.get(options1))) {
                        position3 = options1;
                        for (int j = 0; j < listXB.get(i).getChildren().size(); j++) {
                            if (listXB.get(i).getChildren().get(j).getName()
                                    .equals(listChildrenB.get(options1).get(options2))) {
                                // The chosen child's coordinates centre the map at zoom 15.
                                position4 = options2;
                                //进行定位
                                location(mBaiduMap, Double.parseDouble(listXB.get(i).getChildren().get(j).getLat()),
                                        Double.parseDouble(listXB.get(i).getChildren().get(j).getLng()), 2);
                            }
                        }
                    }
                }
            }
        }).setDividerColor(getResources().getColor(R.color.line))
                .setTitleText("商圈找房")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3f)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // The last picked indices are restored, so the picker reopens where the user left it.
        pvOptions.setPicker(listDataB, listChildrenB);
        pvOptions.setSelectOptions(position3, position4);
        pvOptions.show();
    }

    /**
     * 地铁
     */
    private void getMetro(boolean isShow) {
        // With isShow true (button path) a spinner shows and the picker opens after loading. With
        // false (prefetch from onCreate) only a flagged server message is shown on error.
        if (isShow) {
            showLoading(R.string.loading);
        }
        BaseRequest.getInstance(this).getApiServise(Url.METRO_URL)
                .getMetro(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<Metro.DataBean>>(this) {

                    @Override
                    public void onSuccess(MReponse<List<Metro.DataBean>> metro) {
                        // The data goes through JsonUtils to build a typed list of Metro.DataBean.
                        List<Metro.DataBean> listXs = JsonUtils.jsonToArrayList(JsonUtils.setJson(metro.getData())
                                , Metro.DataBean.class);
                        if (isShow) {
                            hideLoadingSleep();
                        }
                        // All three lists are cleared and rebuilt together, which keeps their
                        // indices aligned.
                        listData.clear();
                        listChildren.clear();
                        listX.clear();
                        listX.addAll(listXs);
                        for (int i = 0; i < listXs.size(); i++) {
                            listData.add(listXs.get(i).getName());
                        }
                        List<String> listTemp = new ArrayList<>();
                        listTemp.clear();
                        listTemp.addAll(listData);
                        for (int k = 0; k < listTemp.size(); k++) {
                            List<String> listChildrenTemp = new ArrayList<>();
                            // A line with no stations gets the single placeholder "暂无数据", so the
                            // picker's second column is never empty.
                            if (listXs.get(k).getChildren() != null && listXs.get(k).getChildren().size() > 0) {
                                for (int m = 0; m < listXs.get(k).getChildren().size(); m++) {
                                    listChildrenTemp.add(listXs.get(k).getChildren().get(m).getName());
                                }
                            } else {
                                listChildrenTemp.add("暂无数据");
                            }

                            // Appended in the same order as listData, so listChildren.get(k) stays
                            // paired with listData.get(k).
                            listChildren.add(listChildrenTemp);
                        }
                        if (isShow) {
                            ShowPickerView();
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int errorCode) {
                        if (isShow) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isShowMsg)
                                showToast(msg);
                        }
                    }
                });
    }

    /**
     * 商圈集合
     */

    private void getMapBusiness(boolean isShow) {
        // Works like getMetro for business areas, except that no placeholder is added: an area
        // with an empty children list gets an empty inner list.
        if (isShow) {
            showLoading(R.string.loading);
        }
        BaseRequest.getInstance(this).getApiServise(Url.BUSINESS_URL)
                .getMapBusiness(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<MapBusiness.DataBean>>(this) {

                    @Override
                    public void onSuccess(MReponse<List<MapBusiness.DataBean>> mapBusiness) {
                        List<MapBusiness.DataBean> listXs = JsonUtils.jsonToArrayList(JsonUtils.setJson(mapBusiness.getData())
                                , MapBusiness.DataBean.class);
                        if (isShow) {
                            hideLoadingSleep();
                        }
                        listDataB.clear();
                        listChildrenB.clear();
                        listXB.clear();
                        listXB.addAll(listXs);
                        for (int i = 0; i < listXs.size(); i++) {
                            listDataB.add(listXs.get(i).getName());
                        }
                        List<String> listTemp = new ArrayList<>();
                        listTemp.clear();
                        listTemp.addAll(listDataB);
                        for (int k = 0; k < listTemp.size(); k++) {
                            List<String> listChildrenTemp = new ArrayList<>();
                            // getChildren() is read without a null check, so each area must come
                            // back with a non-null children list.
                            for (int m = 0; m < listXs.get(k).getChildren().size(); m++) {
                                listChildrenTemp.add(listXs.get(k).getChildren().get(m).getName());
                            }
                            listChildrenB.add(listChildrenTemp);
                        }
                        if (isShow) {
                            showBusiness();
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int errorCode) {
                        if (isShow) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isShowMsg)
                                showToast(msg);
                        }
                    }
                });

    }

    /**
     * Sets the location dot and animates the camera there. TYPE 1 uses zoom 11, 2 uses zoom 15 and
     * 3 uses zoom 18; any other value builds a status with no target or zoom set.
     */
    private void location(BaiduMap baiduMap, double lat, double lon, int TYPE) {
        MyLocationData data = new MyLocationData.Builder()
                .latitude(lat)
                .longitude(lon)
                .build();
        baiduMap.setMyLocationData(data);
        //定位到当前位置
        LatLng ll = new LatLng(lat, lon);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        if (TYPE == 1) {
            builder.target(ll).zoom(11.0f);

        } else if (TYPE == 2) {
            builder.target(ll).zoom(15.0f);
        } else if (TYPE == 3) {
            builder.target(ll).zoom(18.0f);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * A new LocationHelper is made on every call, and callBack stops it after the first result.
     */
    public void startLocation(int type) {
        helper = new LocationHelper(this);
        helper.setCallBack(this);
        helper.start(type);
    }

    /**
     * Same failure codes as onReceiveLocation. On success the presenter centres the map, and the
     * type is also passed as the tier of the marker request.
     */
    @Override
    public void callBack(BDLocation bdLocation, int type) {
        if (bdLocation != null) {
            int code = bdLocation.getLocType();
            if (2 != code && code != 62) {
                mMainPresenter.location(mBaiduMap, bdLocation, type);
                mMainPresenter.getMarkerData(this, bdLocation.getLongitude(), bdLocation.getLatitude(), type);
            } else {
                showToast("定位失败");
            }
        } else {
            showToast("定位失败");
        }
        // The helper is stopped after every result, whether it failed or not.
        helper.stop();
    }

    /**
     * 生命周期
     */

    @Override
    protected void onPause() {
        // The MapView gets the activity's lifecycle events, as the map SDK requires.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map view is destroyed.
        if (helper != null)
            helper.stop();
        if (mLocationClient != null)
            mLocationClient.stop();
        //在销毁地图前停止定位
        map.onDestroy();

        super.onDestroy();
        // The filter dialog and any detail dialogs are closed, and the district search is
        // destroyed because it holds its own resources.
        if (mapScreenDialog != null) {
            mapScreenDialog.dismiss();
            mapScreenDialog = null;
        }
        dismissDialog();
        if (mDistrictSearch != null) {
            mDistrictSearch.destroy();//必须得手动销毁
        }
    }

    /**
     * 回调定位
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, whatever the request code. It stops the client, destroys the
        // search and runs initView again, which builds new instances and listeners.
        super.onActivityResult(requestCode, resultCode, data);
        if (mLocationClient != null)
            mLocationClient.stop();
        if (mDistrictSearch != null)
            mDistrictSearch.destroy();
        initView();
    }


    /**
     * Called by the detail dialogs to move the highlight to another building.
     */
    @Override
    public void refresh(RegionItem item, boolean isOnePoint) {
        refreshHousing(item, isOnePoint);
    }

    /**
     * Called by the detail dialogs to close whichever detail dialog is open.
     */
    @Override
    public void dismiss() {
        dismissDialog();
    }

    /**
     * Only a dialog that is showing triggers the reset: marker icons are restored, the dialog is
     * dropped so the next tap builds a new one, and the filter bar is shown again.
     */
    private void dismissDialog() {
        if (houseDetailsDialog != null) {
            if (houseDetailsDialog.isShowing()) {
                resetMarker();
                houseDetailsDialog.dismiss();
                houseDetailsDialog = null;
                linerScreen.setVisibility(View.VISIBLE);
            }
        }
        if (villageDetailsDialog != null) {
            if (villageDetailsDialog.isShowing()) {
                resetMarker();
                villageDetailsDialog.dismiss();
                villageDetailsDialog = null;
                linerScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets marker icons only at tier 2 and up; tier-1 district bubbles are left unchanged.
     */
    private void resetMarker() {
        if (zoom >= 2) {
            //把所有marker恢复成未选中的图标
            if (tvTitle == null) {
                View view = View.inflate(this, R.layout.item_bubbo, null);
                marker = (LinearLayout) view.findViewById(R.id.ll_marker);
                liner = (LinearLayout) view.findViewById(R.id.liner);
                tvTitle = (TextView) view.findViewById(R.id.tv_bubbo);
                tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                tvPoint = (TextView) view.findViewById(R.id.tv_point);
            }
            //拿到Map里的所有的key值
            for (String key : mMainMapBean.showMakerLatLngsmap.keySet()) {
                liner.setBackgroundResource(R.mipmap.map_location_bg);

                if (mMainMapBean.showMakerLatLngsList.get(key) != null) {
                    tvTitle.setText(mMainMapBean.showMakerLatLngsList.get(key).getBuildmsg());
                    tvDesc.setText(mMainMapBean.showMakerLatLngsList.get(key).getHouseCount() + mMainMapBean.showMakerLatLngsList.get(key).getInitial_price_unit());
                }
                bitmap = BitmapDescriptorFactory.fromView(this.marker);
                mMainMapBean.showMakerLatLngsmap.get(key).setIcon(bitmap);
            }
        }
    }

    /**
     * Removes every marker overlay from the map but leaves the map entries in place, so callers
     * clear both shown-marker maps right after it.
     */
    private void clearMarker() {
        if (mMainMapBean.showMakerLatLngsmap != null && mMainMapBean.showMakerLatLngsmap.size() > 0) {
            Iterator<Marker> iterator = mMainMapBean.showMakerLatLngsmap.values().iterator();
            while (iterator.hasNext()) {
                Marker marker = iterator.next();
                marker.remove();

            }
        }
    }
}
