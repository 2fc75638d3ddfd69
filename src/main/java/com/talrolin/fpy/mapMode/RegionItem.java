/*
 * Holds one map marker's data, shared between area summaries and individual houses. The presenters
 * fill different fields depending on the marker kind. level records which kind the item is, and
 * fields unused for that kind hold empty strings. Being Serializable, an item can be passed along
 * as a whole, which needs every field type to be serializable too.
 */
package com.talrolin.fpy.mapMode;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class RegionItem implements Serializable {
    /**
     * Marker position, built as LatLng(lat, lng) from the server values.
     */
    private LatLng latLng;
    /**
     * Area name for area items; empty for houses.
     */
    private String region_name;
    private String businessName;
    /**
     * House title for house items; empty for areas.
     */
    private String buildmsg;
    /**
     * House id as text; empty for areas.
     */
    private String id;
    /**
     * Area house count as text, e.g. "42"; empty for houses.
     */
    private String regionBuildSum;
    /**
     * Marker kind: 1 for areas, and 2 or 3 for houses depending on which presenter built the item.
     */
    private int level;
    /**
     * Build area for houses from MainPresenterTwo; empty otherwise.
     */
    private String buildSum;
    /**
     * Holds the house's initial price, not a count; empty for areas.
     */
    private String houseCount;
    private String cover;
    private String initial_price_unit;
    /**
     * -1 for areas; the server's value for houses.
     */
    private int is_repeat;
    private float discount;
    private String auction_type;
    private String type_name;

    /**
     * Purely positional with fifteen arguments, mostly Strings, so swapping two String arguments
     * still compiles; level sits between cover and initial_price_unit, unlike the field order.
     */
    public RegionItem(LatLng latLng, String region_name, String businessName, String buildmsg, String id, String regionBuildSum, String buildSum, String houseCount, String cover, int level, String initial_price_unit, int is_repeat, float discount, String auction_type, String type_name) {
        this.latLng = latLng;
        this.region_name = region_name;
        this.businessName = businessName;
        this.buildmsg = buildmsg;
        this.id = id;
        this.regionBuildSum = regionBuildSum;
        this.buildSum = buildSum;
        this.houseCount = houseCount;
        this.cover = cover;
        this.level = level;
        this.initial_price_unit = initial_price_unit;
        this.is_repeat = is_repeat;
        this.auction_type = auction_type;
        this.discount = discount;
        this.type_name = type_name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBuildmsg() {
        return buildmsg;
    }

    public void setBuildmsg(String buildmsg) {
        this.buildmsg = buildmsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionBuildSum() {
        return regionBuildSum;
    }

    public void setRegionBuildSum(String regionBuildSum) {
        this.regionBuildSum = regionBuildSum;
    }

    public String getBuildSum() {
        return buildSum;
    }

    public void setBuildSum(String buildSum) {
        this.buildSum = buildSum;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInitial_price_unit() {
        return initial_price_unit;
    }

    public void setInitial_price_unit(String initial_price_unit) {
        this.initial_price_unit = initial_price_unit;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getAuction_type() {
        return auction_type;
    }

    public void setAuction_type(String auction_type) {
        this.auction_type = auction_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
