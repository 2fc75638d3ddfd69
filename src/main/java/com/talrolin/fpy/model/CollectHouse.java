/*
 * Holds one parsed response: an int status code, a message, an int time and a list of DataBean
 * records, each a flat set of text fields describing one house listing. Every member is a plain
 * field with a getter and setter, with no checks, defaults or conversion. Callers fill the outer
 * object, then read records through getData. Because DataBean is an inner class, records are tied
 * to an outer CollectHouse instance rather than standing alone.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class CollectHouse {

    /**
     * Status number of the response; it stays 0 until setCode is called, and nothing in this class
     * tests its value.
     */
    private int code;
    /**
     * Null until setMsg is called.
     */
    private String msg;
    /**
     * setData keeps the caller's list reference and getData returns that same reference, so a
     * change made through either side is seen by both; the field is null until set.
     */
    private List<DataBean> data;
    /**
     * Stays 0 until setTime is called; being an int, it holds values only up to 2147483647.
     */
    private int time;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    /**
     * Non-static inner class, so each record keeps a reference to an enclosing CollectHouse and
     * can only be built through one, as outer.new DataBean(), never by new DataBean() alone.
     */
    public class DataBean {

        private String id;
        private String title;
        private String auction_type;
        private String cover;
        private String area_name;
        private String business_name;
        private String village_name;
        private String build_area;
        private String type_name;
        private String floor;
        /**
         * Every price, area, floor and time field is kept as the text it was given, with no
         * parsing, so empty or non-numeric values pass through unchanged. Each price comes with a
         * separate unit field (initial_price_unit, consult_price_unit, market_price_unit), and
         * joining amount and unit is left to the caller.
         */
        private String initial_price;
        private String auction_status;
        private String discount;
        private String consult_price;
        /**
         * Kept as text with no date parsing or time-zone handling here.
         */
        private String end_time;
        private String initial_price_unit;
        private String consult_price_unit;
        private String market_price;
        private String market_price_unit;

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price_unit() {
            return market_price_unit;
        }

        public void setMarket_price_unit(String market_price_unit) {
            this.market_price_unit = market_price_unit;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getBuild_area() {
            return build_area;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuction_status() {
            return auction_status;
        }

        public void setAuction_status(String auction_status) {
            this.auction_status = auction_status;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setAuction_type(String auction_type) {
            this.auction_type = auction_type;
        }

        public String getAuction_type() {
            return auction_type;
        }

        public void setConsult_price(String consult_price) {
            this.consult_price = consult_price;
        }

        public String getConsult_price() {
            return consult_price;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setInitial_price(String initial_price) {
            this.initial_price = initial_price;
        }

        public String getInitial_price() {
            return initial_price;
        }

        public void setConsult_price_unit(String consult_price_unit) {
            this.consult_price_unit = consult_price_unit;
        }

        public String getConsult_price_unit() {
            return consult_price_unit;
        }

        public void setInitial_price_unit(String initial_price_unit) {
            this.initial_price_unit = initial_price_unit;
        }

        public String getInitial_price_unit() {
            return initial_price_unit;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }
    }
}
