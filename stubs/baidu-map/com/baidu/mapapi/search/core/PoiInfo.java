// Stand-in for the Baidu Map SDK's PoiInfo (a map search server that can't run here): one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class PoiInfo implements Serializable {
    public String name;
    public String uid;
    public String address;
    public String city;
    public String area;
    public String direction;
    public LatLng location;
    /** Metres from the search centre. */
    public int distance;
    public int detail;
    public boolean hasCaterDetails;
    public boolean isPano;
    public ParentPoiInfo parentPoiInfo;

    /** The place this one lies in; the stand-in's data has none. */
    public static class ParentPoiInfo implements Serializable {
    }
}
