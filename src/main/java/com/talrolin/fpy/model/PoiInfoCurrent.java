/*
 * Builds a Serializable subclass of the Baidu map PoiInfo by copying twelve public fields from an
 * existing instance; object fields are assigned by reference, so both instances share them.
 */
package com.talrolin.fpy.model;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

public class PoiInfoCurrent extends PoiInfo implements Serializable{
    /**
     * A null poiInfo throws NullPointerException on the first field read.
     */
    public PoiInfoCurrent(PoiInfo poiInfo) {
        this.location = poiInfo.location;
        this.address = poiInfo.address;
        this.area = poiInfo.area;
        this.city = poiInfo.city;
        this.detail = poiInfo.detail;
        this.direction = poiInfo.direction;
        this.name = poiInfo.name;
        this.hasCaterDetails = poiInfo.hasCaterDetails;
        this.isPano = poiInfo.isPano;
        this.distance = poiInfo.distance;
        this.parentPoiInfo = poiInfo.parentPoiInfo;
        this.uid = poiInfo.uid;
}}
