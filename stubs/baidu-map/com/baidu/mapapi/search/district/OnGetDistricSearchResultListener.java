// Stand-in for the Baidu Map SDK's OnGetDistricSearchResultListener (a map search server that can't run here).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
