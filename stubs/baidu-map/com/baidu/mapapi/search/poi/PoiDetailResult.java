// Stand-in for the Baidu Map SDK's PoiDetailResult (a map search server that can't run here): the stand-in makes
// no detail searches, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
