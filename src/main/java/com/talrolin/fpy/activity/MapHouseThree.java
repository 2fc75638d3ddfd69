/*
 * Shows a map screen that loads house markers around the map centre and lets the user zoom, filter
 * and pick subway stations. onCreate binds the views, builds the presenter, sets up the map and
 * listeners in initView, and starts the subway list download. Marker data comes back from
 * MainPresenterThree through getMarkerDataSuccess and is drawn by addLayerMarkers. The shared
 * MainMapBean holds the current level (mZoom), the markers already drawn and the screen outline.
 * Each time the map stops moving, the level is recomputed and new markers are requested when the
 * level changes or, at level 3, when the centre has moved far enough.
 */
package com.talrolin.fpy.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.mapMode.MainContarct;
import com.talrolin.fpy.mapMode.MainMapBean;
import com.talrolin.fpy.mapMode.MainPresenterThree;
import com.talrolin.fpy.mapMode.RegionItem;
import com.talrolin.fpy.model.MapScreenHouse;
import com.talrolin.fpy.model.Metro;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.LocationHelper;
import com.talrolin.fpy.view.HouseDetailsDialog;
import com.talrolin.fpy.view.MapScreenDialog;
import com.talrolin.fpy.view.VillageDetailsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity acts as the presenter's view (MainContarct) and as the receiver of one-shot
 * positioning results from LocationHelper.
 */
public class MapHouseThree extends BaseActivity implements MainContarct, LocationHelper.LocationCallBack {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.liner_screen)
    LinearLayout linerScreen;
    /**
     * Created in onCreate before initView, because initView may already request marker data
     * through it.
     */
    private MainPresenterThree mMainPresenter;
    private BaiduMap mBaiduMap;
    private VillageDetailsDialog villageDetailsDialog;
    private MapScreenDialog mapScreenDialog;
    /**
     * Subway line names, in the same order as listX and listChildren, used as the first picker
     * column.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Raw subway lines from the server; the picker looks up a selected name here to find the
     * station coordinates.
     */
    private List<Metro.DataBean> listX = new ArrayList<>();
    /**
     * Station names per line; entry k belongs to listData entry k, so the three lists must be
     * rebuilt together.
     */
    private List<List<String>> listChildren = new ArrayList<>();
    /**
     * Bundle key under which each marker carries its RegionItem, read back in the marker click
     * listener.
     */
    private static final String mMARKERDATA = "MARKERDATA";
    /**
     * Bubble layout that is inflated once and reused to render every marker icon; tvTitle and
     * tvDesc are its text views.
     */
    private LinearLayout liner;
    private TextView tvTitle;
    private TextView tvDesc;
    private HouseDetailsDialog houseDetailsDialog;
    /**
     * Map centre after the last finished move; the filter request is sent for this point.
     */
    private LatLng latLngCurrent;
    /**
     * Screen outline used by addLayerMarkers in place of the visible corners when isCavens is set.
     */
    List<LatLng> points = new ArrayList<>();
    private MainMapBean mMainMapBean = new MainMapBean();

    /**
     * Skips the reload on the first finished map move, which comes from the initial positioning.
     */
    private boolean isFirst = true;
    /**
     * Picker rows of the last chosen subway line and station, restored when the picker opens
     * again.
     */
    private int position1 = 0;
    private int position2 = 0;
    /**
     * Replaced on every startLocation call and stopped after its callback or when the activity is
     * destroyed.
     */
    private LocationHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_house);
        // Binding must come before initView, which reads the bound MapView.
        ButterKnife.bind(this);
        mMainPresenter = new MainPresenterThree(this);
        initView();
        // Loads subway data in the background so the picker has rows when the user opens it.
        getMetro();


    }

    private void initView() {
        mBaiduMap = map.getMap();
        // Limits zoom to levels 11 through 19, so every zoom passed to zoomTypeThree stays in that
        // range.
        mBaiduMap.setMaxAndMinZoomLevel(19, 11);
        //去掉地图上的缩放图标
        View child = map.getChildAt(1);
        // Hides child 1 of the MapView only when it is a zoom control or an image, leaving other
        // layouts untouched.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        //初始化筛选弹框
        mapScreenDialog = new MapScreenDialog(MapHouseThree.this);

        Bundle bundle = getIntent().getExtras();
        // When started with "Lat" and "Lon" extras, the map is centred there at zoom 11 and level
        // 1 markers are requested. Double.parseDouble throws if either extra is missing or not a
        // number.
        if (bundle != null) {
            String lat = bundle.getString("Lat");
            String lon = bundle.getString("Lon");
            location(mBaiduMap, Double.parseDouble(lat), Double.parseDouble(lon), 1);
            // getMarkerData takes longitude before latitude, unlike location.
            mMainPresenter.getMarkerData(MapHouseThree.this, Double.parseDouble(lon), Double.parseDouble(lat), 1);

        }
        // Turns on the location layer so the point set by location() is drawn.
        mBaiduMap.setMyLocationEnabled(true);
        intListener();
    }

    private void intListener() {
        //marker点的点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers added by addLayerMarkers always carry their RegionItem under mMARKERDATA
                // in extraInfo.
                RegionItem myItem = (RegionItem) marker.getExtraInfo().getSerializable(mMARKERDATA);
                // At level 3 a click centres the marker and opens its house details. At level 2 it
                // zooms to 18 on the marker, and at level 1 it zooms to 16. The zoom change then
                // reaches onMapStatusChangeFinish, which switches the level and reloads.
                if(mMainMapBean.mZoom==3){
                  MapStatus mMapStatus = new MapStatus.Builder().target(myItem.getLatLng()).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                    // A new dialog opens when there is none, and a showing one is replaced with
                    // the clicked marker's data. A dialog that exists but is not showing is left
                    // as it is. The filter bar is hidden while the details are open.
                    if (null == houseDetailsDialog) {
                        houseDetailsDialog = new HouseDetailsDialog(MapHouseThree.this, myItem.getCover(), myItem.getBuildmsg(), myItem.getHouseCount(), myItem.getId(), myItem.getBuildSum(), myItem.getInitial_price_unit(), myItem.getDiscount() + "", myItem.getAuction_type(), myItem.getType_name(), mBaiduMap, myItem.getLatLng(), myItem.getIs_repeat());
                        houseDetailsDialog.show();
                        linerScreen.setVisibility(View.GONE);
                    } else if (houseDetailsDialog.isShowing()) {
                        houseDetailsDialog.dismiss();
                        houseDetailsDialog = null;
                        houseDetailsDialog = new HouseDetailsDialog(MapHouseThree.this, myItem.getCover(), myItem.getBuildmsg(), myItem.getHouseCount(), myItem.getId(), myItem.getBuildSum(), myItem.getInitial_price_unit(), myItem.getDiscount() + "", myItem.getAuction_type(), myItem.getType_name(), mBaiduMap, myItem.getLatLng(), myItem.getIs_repeat());
                        houseDetailsDialog.show();
                        linerScreen.setVisibility(View.GONE);
                    }
                }else if (mMainMapBean.mZoom==2){

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.zoom(18).target(marker.getPosition()).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }else if (mMainMapBean.mZoom==1){
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.zoom(16).target(marker.getPosition()).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
        //点击地图对对话框进行取消
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on open map or on a point of interest closes whichever details dialog is
                // open and brings back the filter bar. Nulling the field lets the next marker
                // click create a fresh dialog.
                if (houseDetailsDialog != null && houseDetailsDialog.isShowing()) {
                    houseDetailsDialog.dismiss();
                    houseDetailsDialog = null;
                    linerScreen.setVisibility(View.VISIBLE);
                }
                if (villageDetailsDialog != null && villageDetailsDialog.isShowing()) {
                    villageDetailsDialog.dismiss();
                    villageDetailsDialog = null;
                    linerScreen.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                if (houseDetailsDialog != null && houseDetailsDialog.isShowing()) {
                    houseDetailsDialog.dismiss();
                    houseDetailsDialog = null;
                    linerScreen.setVisibility(View.VISIBLE);
                }
                if (villageDetailsDialog != null && villageDetailsDialog.isShowing()) {
                    villageDetailsDialog.dismiss();
                    villageDetailsDialog = null;
                    linerScreen.setVisibility(View.VISIBLE);

                }
            }
        });
        // 监听地图变化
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

            // 地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 得到中心点坐标
                LatLng mCurrent = mapStatus.target;
                // Stored so the filter dialog searches around the spot the user is looking at.
                latLngCurrent = mapStatus.target;
                // 得到比例尺缩放
                int mZoomLevel = mMainMapBean.zoomTypeThree(mapStatus.zoom);
                // The previous level is kept before mZoom is overwritten, so the change can be
                // detected below.
                int laterZoom = mMainMapBean.mZoom;
                // 如果地址类型有变化，则清除原来覆盖物
                if (mZoomLevel != mMainMapBean.mZoom && !mMainMapBean.isCavens) {
                    map.getMap().clear();
                    mMainMapBean.showMakerLatLngsList.clear();
                }
                mMainMapBean.mZoom = mZoomLevel;
                //第一次进入是定位进入，不用再获取数据
                if (!isFirst) {
                    // A level change always reloads. Within level 3 a reload happens only when the
                    // centre is more than 1000 m from the presenter's last request point, or
                    // exactly 0 m from it. For example, a 1500 m pan reloads, but a 400 m pan
                    // keeps the current markers.
                    if (laterZoom != mZoomLevel) {
                        mMainPresenter.getMarkerData(MapHouseThree.this, mCurrent.longitude, mCurrent.latitude, mZoomLevel);
                    } else if (mZoomLevel == 3) {
                        int dis = getDistance(mCurrent.longitude, mCurrent.latitude, mMainPresenter.lastLng, mMainPresenter.lastLat);
                        Log.e("dis",""+dis);
                        if(dis>1000){
                                        mMainPresenter.getMarkerData(MapHouseThree.this, mCurrent.longitude, mCurrent.latitude, mZoomLevel);
                        }else if(dis==0){
                            mMainPresenter.getMarkerData(MapHouseThree.this, mCurrent.longitude, mCurrent.latitude, mZoomLevel);
                        }
                    }
                } else {
                    isFirst = false;
                }
            }
        });
    }

    /**
     * Builds the two points as (lat, lng) from arguments given as (lng, lat), and truncates the
     * metre distance toward zero, so 999.9 m becomes 999.
     */
    private int getDistance(double lng,double lat,double lastLng,double lastLat) {
        LatLng p1LL = new LatLng(lat,lng);
        LatLng p2LL = new LatLng(lastLat,lastLng);
        return (int) DistanceUtil.getDistance(p1LL, p2LL);
    }





    //获取覆盖点的数据
    @Override
    public void getMarkerDataSuccess(List<RegionItem> latLngsList) {
        // The latest response replaces the stored request list, but markers already on the map are
        // kept. Only new coordinates are added, unless a level change has cleared the map.
        mMainMapBean.mRequestMakerLatLngsList.clear();
        mMainMapBean.mRequestMakerLatLngsList.addAll(latLngsList);
        addLayerMarkers(latLngsList);
    }

    //添加散点
    private void addLayerMarkers(List<RegionItem> list) {
        // Fills mScreenLatLng with the custom outline, or with the map positions of the view's
        // four corners in the order top-left, bottom-left, bottom-right, top-right. Without a
        // projection the list stays empty.
        mMainMapBean.mScreenLatLng.clear();
        if (mMainMapBean.isCavens) {
            mMainMapBean.mScreenLatLng.addAll(points);
        } else {
            if (mBaiduMap.getProjection() != null) {
                int scaleControlViewHeight = map.getMeasuredHeight();
                int scaleControlViewWidth = map.getMeasuredWidth();
                LatLng geoPoint = mBaiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                mMainMapBean.mScreenLatLng.add(geoPoint);
                geoPoint = mBaiduMap.getProjection().fromScreenLocation(new Point(0, scaleControlViewHeight));
                mMainMapBean.mScreenLatLng.add(geoPoint);
                geoPoint = mBaiduMap.getProjection().fromScreenLocation(new Point(scaleControlViewWidth, scaleControlViewHeight));
                mMainMapBean.mScreenLatLng.add(geoPoint);
                geoPoint = mBaiduMap.getProjection().fromScreenLocation(new Point(scaleControlViewWidth, 0));
                mMainMapBean.mScreenLatLng.add(geoPoint);
            }
        }
        // The bubble view is inflated only on the first call; later calls rewrite its texts and
        // background.
        if (null == tvTitle) {
            View inflate = View.inflate(this, R.layout.item_bubbo, null);
            liner = (LinearLayout) inflate.findViewById(R.id.liner);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_bubbo);
            tvDesc = (TextView) inflate.findViewById(R.id.tv_desc);
        }

        // The background is chosen from the presenter's zoom, not from mMainMapBean.mZoom. Levels
        // 1 and 2 share one shape, and any other value uses the level 3 image.
        if (mMainPresenter.getZoom() == 1) {
            liner.setBackgroundResource(R.drawable.shape_map_p);
        } else if (mMainPresenter.getZoom() == 2) {
            liner.setBackgroundResource(R.drawable.shape_map_p);
        } else {
            liner.setBackgroundResource(R.mipmap.map_location_bg);
        }

        for (int i = 0; i < list.size(); i++) {
            LatLng position = list.get(i).getLatLng();
            // The key joins the latitude and longitude text, for example 31.2 and 121.5 give
            // "31.2121.5". An item whose key is already drawn is skipped, so repeated loads do not
            // stack markers.
            if (mMainMapBean.showMakerLatLngsList.get("" + position.latitude + position.longitude) == null) {
                // At level 1 the bubble shows the region name and its build count. At level 2 it
                // shows the business name and build count. At level 3 it shows the build message
                // with the house count and price unit. For any other zoom the bubble keeps its
                // previous texts.
                if (mMainPresenter.getZoom() == 1) {
                    tvTitle.setText(list.get(i).getRegion_name());
                    tvDesc.setText(list.get(i).getRegionBuildSum()+getString(R.string.set));
                } else if (mMainPresenter.getZoom() == 2) {
                    tvTitle.setText(list.get(i).getBusinessName());
                    tvDesc.setText(list.get(i).getBuildSum()+getString(R.string.set));
                } else if (mMainPresenter.getZoom() == 3) {
                    tvTitle.setText(list.get(i).getBuildmsg());
                    tvDesc.setText(list.get(i).getHouseCount() + list.get(i).getInitial_price_unit());
                }

                // The icon is a snapshot of the shared view taken right after its texts are set,
                // so each marker keeps its own label.
                bitmap = BitmapDescriptorFactory.fromView(liner);
                ptionMarker = new MarkerOptions().icon(bitmap)
                        .position(list.get(i).getLatLng());
                ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
                //传递至监听事件
                Bundle bundle = new Bundle();
                bundle.putSerializable(mMARKERDATA, list.get(i));
                // Flat markers with zIndex set to the list position, so later items in the
                // response sit above earlier ones.
                ptionMarker.flat(true).extraInfo(bundle).zIndex(i);
                //往地图上添加marker
                mBaiduMap.addOverlay(ptionMarker);
                //位置相同会覆盖
                mMainMapBean.showMakerLatLngsList.put("" + position.latitude + position.longitude, list.get(i));
            }
        }
    }


    /**
     * Reused for each marker built in addLayerMarkers; they hold only the last marker made.
     */
    BitmapDescriptor bitmap = null;
    MarkerOptions ptionMarker = null;


    @OnClick({R.id.screen, R.id.metro, R.id.back, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen:
                setMapScreenDialog();
                break;
            case R.id.metro:
                ShowPickerView();
                break;
            case R.id.back:
                finishThis();
                break;
            case R.id.location:
                // Type 3 is handed back in callBack and used as the level for the marker request,
                // so this button loads level 3 markers.
                startLocation(3);
                break;
        }
    }

    /**
     * 筛选
     */
    private void setMapScreenDialog() {
        // Falls back to the present centre when no map move has finished yet.
        if (null == latLngCurrent) {
            latLngCurrent = mBaiduMap.getMapStatus().target;
        }
        mapScreenDialog.show();
        // The listener is replaced on every open. The left and right buttons send the same request
        // with the chosen filters.
        mapScreenDialog.setDialogListener(new MapScreenDialog.OnDialogListener() {
            @Override
            public void onLeft(String initial_price, String build_area, String discount, String au_type, String door_model) {
                // latLngCurrent is set in onMapStatusChangeFinish, or from the current map status
                // when the filter opens before any change has finished.
                getMapScreenHouse(initial_price, build_area, discount, au_type, door_model, latLngCurrent.latitude + "", latLngCurrent.longitude + "");

            }

            @Override
            public void onRight(String initial_price, String build_area, String discount, String au_type, String door_model) {
                getMapScreenHouse(initial_price, build_area, discount, au_type, door_model, latLngCurrent.latitude + "", latLngCurrent.longitude + "");
            }
        });

    }

    /**
     * 筛选结果
     */
    private void getMapScreenHouse(String initial_price, String build_area, String discount, String au_type, String door_model, String lat, String lng) {
        showLoading(getString(R.string.loading));
        // The door model value is sent under the "bedroom" key, together with the search centre as
        // text.
        HashMap<String, String> params = new HashMap<>();
        params.put("initial_price", initial_price);
        params.put("build_area", build_area);
        params.put("discount", discount);
        params.put("au_type", au_type);
        params.put("bedroom", door_model);
        params.put("lng", lng);
        params.put("lat", lat);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getMapScreenHouse(BaseRequestEntity.newInstance(this).getDatas(params))
                .subscribeOn(Schedulers.io())//在子线程中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread())//UI 线程处理返回接口
                .subscribe(new BaseObserver1<MapScreenHouse.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<MapScreenHouse.DataBeanX> mapScreenHouse) {
                        mapScreenHouse.setClassOfT(MapScreenHouse.DataBeanX.class);
                        // The result opens a village dialog only when none exists. If one is
                        // already set, the new data is not shown, and the loading indicator is
                        // hidden either way.
                        if (null == villageDetailsDialog) {
                            villageDetailsDialog = new VillageDetailsDialog(MapHouseThree.this, mBaiduMap,3);
                            villageDetailsDialog.show();
                            linerScreen.setVisibility(View.GONE);
                            villageDetailsDialog.getDateString(initial_price, build_area, discount, au_type, door_model, lng,lat, mapScreenHouse.getData());
                        }
                        hideLoading();
                    }

                    // Errors only show a toast when the observer asks for the message.
                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            showToast(msg);
                        }
                    }
                });
    }


    /**
     * 地铁
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MapHouseThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                for (int i = 0; i < listX.size(); i++) {
                    if (listX.get(i).getName().equals(listData.get(options1))) {
                        position1 = options1;
                        for (int j = 0; j < listX.get(i).getChildren().size(); j++) {
                            if (listX.get(i).getChildren().get(j).getName().equals(listChildren.get(options1).get(options2))) {
                                position2 = options2;
                                location(mBaiduMap, Double.parseDouble(listX.get(i).getChildren().get(j).getLat()), Double.parseDouble(listX.get(i).getChildren().get(j).getLng()), 3);
                            }
                        }
                    }
                }
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))//设置分割线的颜色
                .setTitleText("地铁找房")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0f)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Two columns: lines and their stations. Selection starts at the rows saved from the last
        // pick, which are 0 and 0 at first.
        pvOptions.setPicker(listData, listChildren);//二级选择器
        pvOptions.setSelectOptions(position1, position2);
        pvOptions.show();
    }


    private void getMetro() {
        BaseRequest.getInstance(this).getApiServise(Url.METRO_URL)
                .getMetro(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())//在子线程中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread())//UI 线程处理返回接口
                .subscribe(new BaseObserver1<List<Metro.DataBean>>(MapHouseThree.this) {
                    @Override
                    public void onSuccess(MReponse<List<Metro.DataBean>> metro) {
                        // The response data is serialised to JSON and parsed back into typed beans
                        // before use.
                        List<Metro.DataBean> list = JsonUtils.jsonToArrayList(JsonUtils.setJson(metro.getData()), Metro.DataBean.class);
                        // All three lists are cleared and refilled from the same response, so
                        // their indexes stay aligned. Until this succeeds the picker has no rows.
                        listData.clear();
                        listChildren.clear();
                        listX.clear();
                        listX.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            listData.add(list.get(i).getName());
                        }
                        List<String> listTemp = new ArrayList<>();
                        listTemp.clear();
                        listTemp.addAll(listData);
                        // One station name list is built per line, in line order, matching
                        // listData index for index.
                        for (int k = 0; k < listTemp.size(); k++) {
                            List<String> sencondAgeList = new ArrayList<>();
                            for (int i = 0; i < list.get(k).getChildren().size(); i++) {
                                sencondAgeList.add(list.get(k).getChildren().get(i).getName());
                            }
                            listChildren.add(sencondAgeList);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * 定位
     */
    private void location(BaiduMap baiduMap, double latitude, double longitude, int type) {
        // Moves the location marker to the given point and animates the camera there. Type 1 uses
        // zoom 11, the minimum allowed in initView, and any other type uses zoom 18.
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude).longitude(longitude).build();
        baiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        if (type == 1) {
            builder.target(ll).zoom(11.0f);
        } else {
            builder.target(ll).zoom(18f);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 地图定位
     */
    public void startLocation(int type) {
        // A new helper is made per request; callBack stops it after the first result.
        helper = new LocationHelper(this);
        helper.setCallBack(this);
        helper.start(type);
    }

    @Override
    public void callBack(BDLocation bdLocation, int type) {
        if (bdLocation != null) {
            int errorCode = bdLocation.getLocType();
            //成功
            if (2 != errorCode && errorCode != 62) {
                Log.e("dingwei","定位移动1223" );
                mMainPresenter.location(mBaiduMap,bdLocation,type);
                mMainPresenter.getMarkerData(MapHouseThree.this, bdLocation.getLongitude(), bdLocation.getLatitude(), type);
            } else {
                showToast("定位失败");
            }
        } else {
            showToast("定位失败");
        }
        // Stopped on every path, so each startLocation yields at most this one callback.
        helper.stop();
    }

    @Override
    protected void onPause() {
        // MapView must receive the activity's lifecycle calls to pause, resume and release its
        // rendering.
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
        // Stopping positioning first prevents a callback into a destroyed activity.
        if (helper != null) {
            helper.stop();
        }
        map.onDestroy();
        super.onDestroy();
        // Open dialogs are dismissed so no window outlives the activity.
        if (null != mapScreenDialog) {
            mapScreenDialog.dismiss();
            mapScreenDialog = null;
        }
        if (null != houseDetailsDialog) {
            houseDetailsDialog.dismiss();
            houseDetailsDialog = null;
        }
        if (null != villageDetailsDialog) {
            villageDetailsDialog.dismiss();
            villageDetailsDialog = null;
        }
    }
}
