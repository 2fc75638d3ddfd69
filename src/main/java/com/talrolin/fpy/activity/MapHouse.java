/*
 * Shows a Baidu map of property markers whose labels change with the zoom bucket. onCreate binds
 * the views, then initView sets up the map, starts location through MainPresenter and registers
 * the listeners. When a map move finishes, the centre and zoom go to the presenter, which calls
 * back getMarkerDataSuccess. addLayerMarkers then draws each returned item that lies inside the
 * visible polygon and is not already on the map. MainMapBean holds the state both callbacks share:
 * the zoom bucket, the request list, the screen polygon and the cache of shown markers.
 */
package com.talrolin.fpy.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.mapMode.MainContarct;
import com.talrolin.fpy.mapMode.MainMapBean;
import com.talrolin.fpy.mapMode.MainPresenter;
import com.talrolin.fpy.mapMode.RegionItem;
import com.talrolin.fpy.view.MapScreenDialog;
import com.talrolin.fpy.view.VillageDetailsDialog;

import java.util.ArrayList;
import java.util.List;

public class MapHouse extends BaseActivity implements MainContarct {
    /**
     * Map controller taken from the bound MapView in initView and used by both listeners and by
     * marker drawing.
     */
    private BaiduMap mBaiduMap;
    @BindView(R.id.map)
    MapView map;
    /**
     * First column of the subway picker; list2 holds one second-column list per entry here,
     * indexed the same way.
     */
    private List<String> list1 = new ArrayList<>();
    private List<List<String>> list2 = new ArrayList<>();
    private MapScreenDialog mapScreenDialog;
    private VillageDetailsDialog villageDetailsDialog;

    private MainPresenter mMainPresenter;
    /**
     * Shared state between the status listener, the click listener and addLayerMarkers: current
     * zoom bucket, last response, visible polygon and shown-marker cache.
     */
    private MainMapBean mMainMapBean = new MainMapBean();
    /**
     * Bundle key under which each marker stores its RegionItem when drawn and under which the
     * click listener reads it back.
     */
    private static final String mMARKERDATA = "MARKERDATA";

    /**
     * Polygon used as the visible area instead of the screen corners when isCavens is set.
     */
    List<LatLng> points = new ArrayList<>();

    //设置图片
    BitmapDescriptor bitmap = null;

    /**
     * Bubble layout inflated once in addLayerMarkers and reused as the template for every marker
     * bitmap.
     */
    private LinearLayout liner;
    private TextView tvTitle, tvDesc;
    // 定义Marker覆盖物
    MarkerOptions ptionMarker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_house);
        // Binding must come before initView, which reads the injected map field.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mMainPresenter = new MainPresenter(this);
        mBaiduMap = map.getMap();
        // Zoom is kept between 11 and 21, so zoomType only ever sees values in that range.
        mBaiduMap.setMaxAndMinZoomLevel(21, 11);
        //地图的缩放按钮
        View zoom = map.getChildAt(1);
        // Child 1 of the MapView is hidden only if it is an ImageView or ZoomControls, so any
        // other child at that index is left visible.
        if (zoom instanceof ImageView || zoom instanceof ZoomControls) {
            zoom.setVisibility(View.INVISIBLE);
        }
        mapScreenDialog = new MapScreenDialog(this);

        //地图上显示楼盘详情
        villageDetailsDialog = new VillageDetailsDialog(this, mBaiduMap, 0);
        mMainPresenter.startLocation(mBaiduMap, this);
        mBaiduMap.setMyLocationEnabled(true); // 显示我的位置，需要定位权限
        intListener();
    }

    private void intListener() {
        //点击标注
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //标注点的信息
                RegionItem markerData = (RegionItem) marker.getExtraInfo().getSerializable(mMARKERDATA);
                // mZoom is the bucket from the last finished move. Bucket 3 opens the details
                // dialog, bucket 2 zooms to 19.5 on the marker and bucket 1 zooms to 15.5.
                if (mMainMapBean.mZoom == 3) {
                    villageDetailsDialog.show();
                } else if (mMainMapBean.mZoom == 2) {
                    //缩放19.5
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.zoom(19.5f).target(marker.getPosition()).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                } else if (mMainMapBean.mZoom == 1) {
                    //缩放15.5
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.zoom(15.5f).target(marker.getPosition()).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                }
                return false;
            }
        });

        //地图状态改变
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            public void onMapStatusChange(MapStatus mapStatus) {
            }

            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Target is the map centre after a pan or zoom and becomes the query position.
                LatLng latLng = mapStatus.target; //缩放地图时，latlng仍以中心位置计算
                int zoomtype = mMainMapBean.zoomType(mapStatus.zoom);
                // Overlays and the cache are cleared only when the bucket changes, so panning
                // within one bucket keeps the existing markers and relies on the cache to skip
                // duplicates.
                if ((zoomtype != mMainMapBean.mZoom) && (!mMainMapBean.isCavens)) {
                    map.getMap().clear();
                    mMainMapBean.showMakerLatLngsList.clear();
                }
                // Assigned after the comparison so the old bucket can be checked first.
                mMainMapBean.mZoom = zoomtype;
                System.out.println("mMainMapBean.mZoom==222-" + mMainMapBean.mZoom);
                // Passes the raw float zoom rather than the bucket; results arrive through
                // getMarkerDataSuccess.
                mMainPresenter.getMarkerData(mBaiduMap.getMapStatus().zoom, MapHouse.this, latLng.longitude, latLng.latitude);
            }
        });

    }

    @Override
    public void getMarkerDataSuccess(List<RegionItem> latLngsList) {
        // Replaces the request list instead of appending to it, while markers from earlier
        // responses stay on the map and in showMakerLatLngsList.
        mMainMapBean.mRequestMakerLatLngsList.clear();
        mMainMapBean.mRequestMakerLatLngsList.addAll(latLngsList);
        addLayerMarkers();
    }


    /*  * 根据地图范围，计算覆盖物添加逻辑*/
    private void addLayerMarkers() {
        // Rebuilt on every response. If the projection is null and isCavens is off, the polygon
        // stays empty.
        mMainMapBean.mScreenLatLng.clear();
        if (mMainMapBean.isCavens) {
            mMainMapBean.mScreenLatLng.addAll(points);
        } else if (mBaiduMap.getProjection() != null) {
            int width = map.getMeasuredWidth();
            int height = map.getMeasuredHeight();
            // Corners are added in the order (0,0), (0,h), (w,h), (w,0), forming a ring round the
            // view; a 1080x1920 view gives (0,0), (0,1920), (1080,1920) and (1080,0).
            LatLng leftBottom = mBaiduMap.getProjection().fromScreenLocation(new Point(0, 0));
            mMainMapBean.mScreenLatLng.add(leftBottom);
            leftBottom = mBaiduMap.getProjection().fromScreenLocation(new Point(0, height));
            mMainMapBean.mScreenLatLng.add(leftBottom);
            leftBottom = mBaiduMap.getProjection().fromScreenLocation(new Point(width, height));
            mMainMapBean.mScreenLatLng.add(leftBottom);
            leftBottom = mBaiduMap.getProjection().fromScreenLocation(new Point(width, 0));
            mMainMapBean.mScreenLatLng.add(leftBottom);
        }

        // tvTitle doubles as the "already inflated" flag, so the inflation runs once per activity.
        if (tvTitle == null) {
            View view = View.inflate(this, R.layout.item_bubbo, null);
            liner = view.findViewById(R.id.liner);
            tvTitle = view.findViewById(R.id.tv_bubbo);
            tvDesc = view.findViewById(R.id.tv_desc);
        }

        /**
         * 初始化地图的气泡显示，根据缩放类型设置背景
         */
        if (mMainPresenter.getZoom() == 1) {
            liner.setBackgroundResource(R.drawable.shape_map_p);

        } else if (mMainPresenter.getZoom() == 2) {
            liner.setBackgroundResource(R.drawable.shape_map_p);
        } else {
            liner.setBackgroundResource(R.mipmap.map_location_bg);
        }

        for (int i = 0; i < mMainMapBean.mRequestMakerLatLngsList.size(); i++) {
            LatLng mMakerLatLng = mMainMapBean.mRequestMakerLatLngsList.get(i).getLatLng();
            //判断当前覆盖物是否已经存在
            if (mMainMapBean.showMakerLatLngsList.get("" + mMakerLatLng.latitude + mMakerLatLng.longitude) == null) {
                //判断覆盖物是否在地图显示范围内
                if (SpatialRelationUtil.isPolygonContainsPoint(mMainMapBean.mScreenLatLng, mMainMapBean.mRequestMakerLatLngsList.get(i).getLatLng())) {
                    // The label fields depend on the presenter zoom: region name for 1, business
                    // name for 2, building info with house count for anything else.
                    if (mMainPresenter.getZoom() == 1) {//区域
                        tvTitle.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getRegion_name());
                        tvDesc.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getRegionBuildSum() + getString(R.string.set));
                    } else if (mMainPresenter.getZoom() == 2) {//商圈
                        tvTitle.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getBusinessName());
                        tvDesc.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getBuildSum() + getString(R.string.set));
                    } else {//楼盘
                        tvTitle.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getBuildmsg());
                        tvDesc.setText(mMainMapBean.mRequestMakerLatLngsList.get(i).getHouseCount()+"万");
                    }
                    // The snapshot is taken after the texts are set, so each marker gets its own
                    // bitmap although the view is shared.
                    bitmap = BitmapDescriptorFactory.fromView(liner);
                    //构建MarkerOption，用于在地图上添加Marker
                    ptionMarker = new MarkerOptions().icon(bitmap).position(mMainMapBean.mRequestMakerLatLngsList.get(i).getLatLng());
                    ptionMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
                    // The RegionItem must be Serializable because the click listener reads it back
                    // with getSerializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(mMARKERDATA, mMainMapBean.mRequestMakerLatLngsList.get(i));
                    ptionMarker.extraInfo(bundle); //存该Marker的data
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(ptionMarker);
                    // 记录已显示的覆盖物
                    mMainMapBean.showMakerLatLngsList.put("" + mMakerLatLng.latitude + mMakerLatLng.longitude, mMainMapBean.mRequestMakerLatLngsList.get(i));
                    ptionMarker.zIndex(i); // 设置Marker覆盖物的Z轴,数值越大显示越靠上
                }
            }
        }

    }

    @OnClick({R.id.back, R.id.screen, R.id.metro, R.id.location})
    public void onViewClicked(View view) {
        // Routes the four bound buttons; location re-runs the same locate call as initView.
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.screen:
                mapScreenDialog.show();
                break;
            case R.id.metro:
                ShowPickerView();
                break;
            case R.id.location:
                mMainPresenter.startLocation(mBaiduMap, this);
                break;
        }
    }

    /**
     * Builds a linked two-column picker; a selection only shows the chosen pair in a toast.
     */
    private void ShowPickerView() {// 弹出条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both list1 and list2, and options2 indexes the inner list.
                String a = list1.get(options1);
                String b = list2.get(options1).get(options2);
                showToast("a:" + a + "b:" + b);
            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTitleText("地铁找房")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(3f)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(list1, list2);//二级选择器
        pvOptions.show();
    }


    private void initData() {
        // Adds "0" to "9". Each list2 slot holds the list1 object itself, so after the loop every
        // second column shows all ten values.
        for (int i = 0; i < 10; i++) {
            list1.add("" + i);
            list2.add(i, list1);
        }
    }

    @Override
    protected void onPause() {
        // The MapView gets the lifecycle call before the activity's own.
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
        // The map is destroyed first; then any open dialogs are dismissed and their references
        // dropped.
        map.onDestroy();
        super.onDestroy();
        if (mapScreenDialog != null) {
            mapScreenDialog.dismiss();
            mapScreenDialog = null;
        }
        if (villageDetailsDialog != null) {
            villageDetailsDialog.dismiss();
            villageDetailsDialog = null;
        }
    }
}
