// Stand-in for the Baidu Map SDK's DistrictSearchOption (a map search server that can't run here).
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
    String cityName = "";
    String districtName = "";

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        this.districtName = districtName;
        return this;
    }
}
