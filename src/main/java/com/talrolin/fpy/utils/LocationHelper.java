/*
 * Wraps a Baidu LocationClient for a single high-accuracy fix. The constructor builds the client
 * from getLocOption and registers one listener. start() begins locating and stores a caller-chosen
 * type, and each result is forwarded with that type to the LocationCallBack set through
 * setCallBack. stop() detaches the listener and drops the client, so an instance can't be
 * restarted afterward.
 */
package com.talrolin.fpy.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    /**
     * 百度定位服务
     */
    private LocationClient locationClient;

    /**
     * 实例化本类
     */
    private static LocationHelper helper;

    /**
     * 定位监听
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Results are dropped without notice when no callback is set or the location is null;
            // type is read when the result arrives, not when start() ran.
            if (callBack != null && bdLocation != null)
                callBack.callBack(bdLocation, type);
        }
    };

    /**
     * 定位信息回调
     */
    private LocationCallBack callBack;

    /**
     * Caller-defined value echoed back to the callback; this class only stores and forwards it.
     */
    private int type;

    /**
     * 定位回调
     */
    public interface LocationCallBack {
        /**
         * 定位信息回调
         *
         * @param locationInfo 定位信息
         * @param type         定位服务的类型
         */
        void callBack(BDLocation locationInfo, int type);
    }

    public LocationHelper(Context context) {
        locationClient = new LocationClient(context, getLocOption());
        locationClient.registerLocationListener(mListener);
    }

    /**
     * 开始定位，并记录定位服务的类型
     *
     * @param type 定位服务的类型
     */
    public void start(int type) {
        // The client is started before type is stored. Calling start() after stop() fails because
        // locationClient is then null.
        locationClient.start();
        this.type = type;
    }

    public void stop() {
        // The null check makes every stop() call after the first do nothing.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(mListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    private LocationClientOption getLocOption() {
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Results come in gcj02 coordinates.
        mOption.setCoorType("gcj02");
        mOption.setScanSpan(0);//设置发起定位请求的间隔，0 即仅定位一次
        mOption.setIsNeedAddress(true);//设置是否需要地址信息
        mOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
        mOption.setLocationNotify(false);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);//设置是否在stop的时候不杀死定位服务进程
        mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        mOption.setIsNeedLocationPoiList(false);//设置是否需要POI结果
        mOption.SetIgnoreCacheException(false);//设置是否忽略缓存异常
        mOption.setOpenGps(true);//设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
        return mOption;
    }

    public LocationCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }
}
