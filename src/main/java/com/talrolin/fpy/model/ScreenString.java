/*
 * Groups a set of filter selections: eight lists of strings, an orderby string and an
 * isSelectDefault flag. The two constructors differ only in whether features is given. The lists
 * are stored by reference, so later edits to a caller's list show through the getters.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class ScreenString {
    /**
     * No field is checked for null or emptiness; a list passed in as null stays null and is handed
     * back as null by its getter.
     */
    private List<String> initial_price;
    private List<String> area_id;
    private List<String> discount;
    private List<String> auction_status;
    private List<String> features;
    private List<String> au_type;
    private List<String> bedroom;
    private List<String> doorModelList;
    private String orderby;
    /**
     * Because of the is prefix, its accessors are isSelectDefault and setSelectDefault rather than
     * getIsSelectDefault.
     */
    private boolean isSelectDefault;

    /**
     * Leaves features null, so code reading getFeatures after this constructor must allow for
     * null; setFeatures can fill it in later.
     */
    public ScreenString(List<String> initial_price, List<String> area_id, List<String> discount, List<String> auction_status, List<String> au_type, List<String> bedroom, List<String> doorModelList, String orderby, boolean isSelectDefault) {
        this.initial_price = initial_price;
        this.area_id = area_id;
        this.discount = discount;
        this.auction_status = auction_status;
        this.au_type = au_type;
        this.bedroom = bedroom;
        this.doorModelList = doorModelList;
        this.orderby = orderby;
        this.isSelectDefault = isSelectDefault;
    }

    /**
     * Every list parameter has the same type, so arguments passed in the wrong order still
     * compile; here features sits between auction_status and au_type, matching the field order.
     */
    public ScreenString(List<String> initial_price, List<String> area_id, List<String> discount, List<String> auction_status, List<String> features, List<String> au_type, List<String> bedroom, List<String> doorModelList, String orderby, boolean isSelectDefault) {
        this.initial_price = initial_price;
        this.area_id = area_id;
        this.discount = discount;
        this.auction_status = auction_status;
        this.features = features;
        this.au_type = au_type;
        this.bedroom = bedroom;
        this.doorModelList = doorModelList;
        this.orderby = orderby;
        this.isSelectDefault = isSelectDefault;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<String> getDoorModelList() {
        return doorModelList;
    }

    public void setDoorModelList(List<String> doorModelList) {
        this.doorModelList = doorModelList;
    }

    public List<String> getInitial_price() {
        return initial_price;
    }

    public void setInitial_price(List<String> initial_price) {
        this.initial_price = initial_price;
    }

    public List<String> getArea_id() {
        return area_id;
    }

    public void setArea_id(List<String> area_id) {
        this.area_id = area_id;
    }

    public List<String> getDiscount() {
        return discount;
    }

    public void setDiscount(List<String> discount) {
        this.discount = discount;
    }

    public List<String> getAuction_status() {
        return auction_status;
    }

    public void setAuction_status(List<String> auction_status) {
        this.auction_status = auction_status;
    }

    public List<String> getAu_type() {
        return au_type;
    }

    public void setAu_type(List<String> au_type) {
        this.au_type = au_type;
    }

    public List<String> getBedroom() {
        return bedroom;
    }

    public void setBedroom(List<String> bedroom) {
        this.bedroom = bedroom;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public boolean isSelectDefault() {
        return isSelectDefault;
    }

    public void setSelectDefault(boolean selectDefault) {
        isSelectDefault = selectDefault;
    }
}
