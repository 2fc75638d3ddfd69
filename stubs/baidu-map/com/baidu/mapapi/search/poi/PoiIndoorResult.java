// Stand-in for the Baidu Map SDK's PoiIndoorResult (a map search server that can't run here): the stand-in makes
// no indoor searches, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiIndoorResult extends SearchResult {
    public List<PoiInfo> getArrayPoiInfo() {
        return null;
    }
}
