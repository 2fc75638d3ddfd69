/*
 * Keeps map-page state in public collections that callers fill and read directly, plus two pure
 * helpers that map a zoom value to a level number using fixed thresholds; the two selections are
 * reached only through getters and setters.
 */
package com.talrolin.fpy.mapMode;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图找房页面的状态：当前层级、地图上已有的marker（key 为 "" + 纬度 + 经度）、最近一次请求到的点、选中的点
 */
public class MainMapBean {
    /**
     * 当前层级：1 区域，2 商圈（MapHouseThree）或楼栋（MapHouseTwo），3 楼栋（MapHouseThree）
     */
    public int mZoom;
    /**
     * 画圈找房：可见范围取自画出的点，而不是屏幕四角
     */
    public boolean isCavens;
    /**
     * The two maps start empty and are separate objects, so removing an entry from one leaves the
     * other unchanged.
     */
    public HashMap<String, RegionItem> showMakerLatLngsList = new HashMap<>();
    public HashMap<String, Marker> showMakerLatLngsmap = new HashMap<>();
    public List<RegionItem> mRequestMakerLatLngsList = new ArrayList<>();
    public List<LatLng> mScreenLatLng = new ArrayList<>();
    /**
     * 待选中的楼栋（层级 2 的点加载后标成选中）
     */
    private RegionItem selectMakerLatLng;
    /**
     * 选中的区域（层级 1）
     */
    private RegionItem selectMakerLatLngOne;

    /**
     * 两级：缩放小于 14 为区域，否则为楼栋
     */
    public int zoomTypeTwo(float zoom) {
        // For example, zoom 13.9 gives 1 and zoom 14.0 gives 2, because the threshold at 14 falls
        // to the upper level.
        return zoom < 14 ? 1 : 2;
    }

    /**
     * 三级：缩放小于 14 为区域，小于 17 为商圈，否则为楼栋
     */
    public int zoomTypeThree(float zoom) {
        if (zoom < 14) {
            return 1;
        }
        // Zoom 16.9 gives 2 and 17.0 gives 3; every value from 17 up, however large, stays 3.
        return zoom < 17 ? 2 : 3;
    }

    public RegionItem getSelectMakerLatLng() {
        return selectMakerLatLng;
    }

    public void setSelectMakerLatLng(RegionItem selectMakerLatLng) {
        this.selectMakerLatLng = selectMakerLatLng;
    }

    public RegionItem getSelectMakerLatLngOne() {
        return selectMakerLatLngOne;
    }

    public void setSelectMakerLatLngOne(RegionItem selectMakerLatLngOne) {
        this.selectMakerLatLngOne = selectMakerLatLngOne;
    }
}
