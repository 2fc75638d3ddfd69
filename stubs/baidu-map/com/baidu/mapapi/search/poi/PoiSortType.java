// Stand-in for the Baidu Map SDK's PoiSortType (a map search server that can't run here).
package com.baidu.mapapi.search.poi;

public enum PoiSortType { comprehensive, distance_from_near_to_far }
