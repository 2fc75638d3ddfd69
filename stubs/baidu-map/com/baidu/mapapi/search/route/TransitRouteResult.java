// Stand-in for the Baidu Map SDK's TransitRouteResult (a map search server that can't run here): the stand-in plans walking
// routes only, so none is ever delivered.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
