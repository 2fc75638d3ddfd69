/*
 * Centres a Baidu map on a device location at one of two zoom levels, and loads map markers from a
 * server. Type 1 loads area summaries, and any other type loads house items near a coordinate.
 * Each load starts a new thread that only subscribes an RxJava request, which runs on the io
 * scheduler and is handled on the main thread. There each response becomes a list of RegionItem
 * objects passed to the MainContarct callback. The view is called on both success and error, so
 * every finished request delivers a list, which may be empty. level, lastLng and lastLat are
 * written by the success callbacks and read by callers.
 */
package com.talrolin.fpy.mapMode;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.MapArea;
import com.talrolin.fpy.model.MapHouse;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.view.TipsToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenterTwo {
    private MainContarct mContarct;
    /**
     * Centre of the last house request that succeeded; written only in getMapHouse's success
     * callback and 0.0 until then.
     */
    public double lastLng;
    public double lastLat;
    /**
     * 1 after a successful area load, 2 after a successful house load, 0 before any; read through
     * getZoom.
     */
    int level;
    private Dialog dialog;

    public MainPresenterTwo(MainContarct contarct) {
        mContarct = contarct;
    }

    /**
     * Sets the my-location marker from mLocalLocation with its radius as accuracy, then animates
     * to it at zoom 11 when num is 1 and zoom 14 for every other value.
     */
    public void location(BaiduMap map, BDLocation mLocalLocation, int num) {
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(mLocalLocation.getRadius())
                .latitude(mLocalLocation.getLatitude())
                .longitude(mLocalLocation.getLongitude()).build();
        map.setMyLocationData(data);
        LatLng latLng = new LatLng(mLocalLocation.getLatitude(), mLocalLocation.getLongitude());

        MapStatus.Builder builder1 = new MapStatus.Builder();
        if (num == 1) {
            builder1.target(latLng).zoom(11.0f);
        } else {
            builder1.target(latLng).zoom(14.0f);
        }

        Log.e("dingwei", "定位移动");
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }

    /**
     * Returns at once; the list arrives later through mContarct.getMarkerDataSuccess on the main
     * thread, and lng and lat are used only for the house load.
     */
    public void getMarkerData(Context context, double lng, double lat, int type) {

        new Thread(new Runnable() {
            public void run() {
                // A new list per call keeps each delivery separate from earlier ones; the clear()
                // calls act on this still-empty list.
                List<RegionItem> regionItems = new ArrayList<>();
                if (type == 1) {
                    //加载区域
                    regionItems.clear();
                    getMapArea(context, regionItems);
                } else {
                    //加载楼栋
                    regionItems.clear();
                    getMapHouse(context, regionItems, lng, lat);
                }
            }
        }).start();
    }

    /**
     * Returns the level of the last successful load, not the map's current zoom.
     */
    public int getZoom() {
        return level;
    }

    //获取地图区域数据
    private void getMapArea(Context context, List<RegionItem> regionItems) {
        // The area request is built from an empty parameter map, so it carries no coordinates.
        BaseRequest.getInstance(context)
                .getApiServise(Url.CITY_URL)
                .getMapArea(BaseRequestEntity.newInstance(context).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<MapArea.DataBean>>(context) {
                    @Override
                    public void onSuccess(MReponse<List<MapArea.DataBean>> mReponse) {
                        // The payload goes through JsonUtils.setJson and jsonToArrayList to yield
                        // a list of MapArea.DataBean.
                        List<MapArea.DataBean> data = JsonUtils.jsonToArrayList(JsonUtils.setJson(mReponse.getData()), MapArea.DataBean.class);
                        // Set before the loop, so level becomes 1 even when the response holds no
                        // areas.
                        level = 1;
                        for (int i = 0; i < data.size(); i++) {
                            // Area item: the name fills region_name, house_num as text fills
                            // regionBuildSum (42 becomes "42"), is_repeat is -1 and the house-only
                            // fields are empty.
                            regionItems.add(new RegionItem(new LatLng(
                                    data.get(i).getLat(), data.get(i).getLng()), data.get(i).getName(),
                                    "", "", "", "" + data.get(i).getHouse_num(), "", "", "",
                                    level, "", -1, data.get(i).getDiscount(), data.get(i).getAuction_type(),
                                    data.get(i).getType_name()));
                        }

                        mContarct.getMarkerDataSuccess(regionItems);
                    }

                    @Override
                    public void onCodeError(Boolean code, String message, int ccode) {
                        // The toast appears only when code is true, but the callback below runs
                        // either way.
                        if (code) {
                            TipsToast.newInstance(context).setText(message);

                        }
                        // Delivers the still-empty list on error, so the view is always told that
                        // the request has finished.
                        mContarct.getMarkerDataSuccess(regionItems);
                    }
                });
    }

    //获取楼栋数据
    private void getMapHouse(Context context, List<RegionItem> regionItems, double lng, double lat) {
        HashMap<String, String> map = new HashMap<>();
        // Coordinates are sent as String.valueOf text, e.g. 116.4 becomes "116.4".
        map.put("lng", String.valueOf(lng));
        map.put("lat", String.valueOf(lat));
        BaseRequest.getInstance(context)
                .getApiServise(Url.CITY_URL)
                .getMapHouse(BaseRequestEntity.newInstance(context).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MapHouse.DataBeanX>(context) {
                    @Override
                    public void onSuccess(MReponse<MapHouse.DataBeanX> mReponse) {
                        mReponse.setClassOfT(MapHouse.DataBeanX.class);
                        Log.e("success", "房源数据");
                        // Recorded only on success, so these match the centre of the house markers
                        // last delivered.
                        lastLng = lng;
                        lastLat = lat;
                        // Set before the loop, so level becomes 2 even for an empty house list.
                        level = 2;
                        for (int i = 0; i < mReponse.getData().getData().size(); i++) {
                            // House item: title fills buildmsg, id as text fills id, build area
                            // fills buildSum, initial price fills houseCount, and region_name,
                            // businessName and regionBuildSum stay empty.
                            regionItems.add(new RegionItem(new LatLng(
                                    mReponse.getData().getData().get(i).getLat(),
                                    mReponse.getData().getData().get(i).getLng()), "", "",
                                    mReponse.getData().getData().get(i).getTitle(),
                                    "" + mReponse.getData().getData().get(i).getId(), "",
                                    mReponse.getData().getData().get(i).getBuild_area(), mReponse.getData().getData().get(i).getInitial_price(),
                                    mReponse.getData().getData().get(i).getCover(),
                                    level, mReponse.getData().getData().get(i).getInitial_price_unit(),
                                    mReponse.getData().getData().get(i).getIs_repeat(), mReponse.getData().getData().get(i).getDiscount(), mReponse.getData().getData().get(i).getAuction_type(),
                                    mReponse.getData().getData().get(i).getType_name()));
                        }

                        mContarct.getMarkerDataSuccess(regionItems);
                    }

                    @Override
                    public void onCodeError(Boolean code, String s, int ccode) {
                        // Shows a plain Android Toast only when code is true; the empty list is
                        // delivered regardless.
                        if (code) {
                            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();

                        }
                        mContarct.getMarkerDataSuccess(regionItems);
                    }
                });

    }
}
