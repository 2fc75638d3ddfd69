/*
 * Centres a Baidu map on a device location at one of three zoom levels, and loads map markers from
 * a server. Type 1 loads area summaries, and any type other than 1 or 2 loads house items near a
 * coordinate. Each load starts a new thread that only builds and subscribes an RxJava request. The
 * request runs on the io scheduler, and its result is handled on the Android main thread: the
 * response is turned into RegionItem objects and passed to the MainContarct callback. The fields
 * level, lastLng and lastLat are written by those success callbacks, so they describe the latest
 * successful response, not the latest request.
 */
package com.talrolin.fpy.mapMode;

import android.content.Context;
import android.util.Log;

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

public class MainPresenterThree {
    private MainContarct mContarct;
    /**
     * Centre of the last house request that succeeded; written only in getMapHouse's success
     * callback and 0.0 until then.
     */
    public double lastLng;
    public double lastLat;
    /**
     * Level of the latest successful load with at least one item: 1 after area data, 3 after house
     * data, 0 before any; read through getZoom.
     */
    int level;

    public MainPresenterThree(MainContarct contarct) {
        mContarct = contarct;
    }

    /**
     * Sets the my-location marker from mLocalLocation, using its radius as accuracy, then animates
     * the camera to it; num 1 gives zoom 11, 2 gives 16, 3 gives 18, and any other value leaves
     * the builder with neither target nor zoom.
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
        } else if (num == 2) {
            builder1.target(latLng).zoom(16.0f);
        } else if (num == 3) {
            builder1.target(latLng).zoom(18.0f);
        }
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }

    /**
     * Returns at once; results arrive later through mContarct.getMarkerDataSuccess on the main
     * thread, and lng and lat are used only by the house load.
     */
    public void getMarkerData(Context context, double lng, double lat, int type) {

        new Thread(new Runnable() {
            public void run() {
                // A fresh list per call, so items from earlier loads never mix in; the clear()
                // calls below act on this still-empty list.
                List<RegionItem> regionItems = new ArrayList<>();
                if (type == 1) {
                    //加载区域
                    regionItems.clear();
                    getMapArea(context, regionItems);
                } else if (type == 2) {
                    //加载商圈

                    regionItems.clear();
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

                        for (int i = 0; i < data.size(); i++) {
                            // Assigned inside the loop, so an empty response leaves level
                            // unchanged while an empty list is still delivered below.
                            level = 1;
                            // Area item: the name fills region_name, house_num as text fills
                            // regionBuildSum (42 becomes "42"), is_repeat is -1 and the house-only
                            // fields are empty strings.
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
                        // Shows a toast only when code is true; mContarct is not notified on this
                        // path.
                        if (code) {
                            TipsToast.newInstance(context).setText(message);
                        }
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
                        // Recorded only on success, so these always match the centre of the house
                        // markers last delivered.
                        lastLng = lng;
                        lastLat = lat;
                        for (int i = 0; i < mReponse.getData().getData().size(); i++) {
                            level = 3;
                            // House item: title fills buildmsg, id as text fills id, initial price
                            // fills houseCount, and region_name, businessName, regionBuildSum and
                            // buildSum stay empty.
                            regionItems.add(new RegionItem(new LatLng(
                                    mReponse.getData().getData().get(i).getLat(),
                                    mReponse.getData().getData().get(i).getLng()), "", "",
                                    mReponse.getData().getData().get(i).getTitle(),
                                    "" + mReponse.getData().getData().get(i).getId(), "",
                                    "", mReponse.getData().getData().get(i).getInitial_price(),
                                    mReponse.getData().getData().get(i).getCover(),
                                    level, mReponse.getData().getData().get(i).getInitial_price_unit(),
                                    mReponse.getData().getData().get(i).getIs_repeat(), mReponse.getData().getData().get(i).getDiscount(), mReponse.getData().getData().get(i).getAuction_type(),
                                    mReponse.getData().getData().get(i).getType_name()));
                        }

                        mContarct.getMarkerDataSuccess(regionItems);
                    }

                    @Override
                    public void onCodeError(Boolean code, String s, int ccode) {
                        if (code) {
                            TipsToast.newInstance(context).setText(s);

                        }
                    }
                });

    }
}
