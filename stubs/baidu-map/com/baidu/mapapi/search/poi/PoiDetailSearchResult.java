// Stand-in for the Baidu Map SDK's PoiDetailSearchResult (a map search server that can't run here): the stand-in
// makes no detail searches, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    public List<PoiInfo> getPoiDetailInfoList() {
        return null;
    }
}
