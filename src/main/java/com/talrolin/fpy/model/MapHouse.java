/*
 * Wraps a list of house entries. DataBeanX holds only the list, and each DataBean is one house
 * with an int id, text fields, a float discount, an int is_repeat and double coordinates. Every
 * method just reads or writes one field, so ordering, filtering and null checks are left to the
 * code that fills or reads these beans.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class MapHouse {

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Shares every field with MapScreenHouse.DataBean except is_repeat, yet the two are
         * unrelated types, so an entry of one must be copied field by field to become the other.
         */
        public static class DataBean {
            private String auction_type;
            private String build_area;
            private String cover;
            private float discount;
            /**
             * An int id, while house_id in InteractionRecord is a String, so linking the two needs
             * a conversion such as String.valueOf(id).
             */
            private int id;
            /**
             * The price is a String while discount is a float, so any arithmetic combining them
             * needs Double.parseDouble on the price first.
             */
            private String initial_price;
            private String initial_price_unit;
            /**
             * An int with no named constants here, so callers decide what each value means; unset,
             * it reads 0.
             */
            private int is_repeat;
            /**
             * Primitive doubles, so missing coordinates read 0.0, which is a real latitude and
             * longitude; telling unset entries apart needs a separate check.
             */
            private double lat;
            private double lng;
            private String title;
            private String type_name;

            public String getAuction_type() {
                return auction_type;
            }

            public void setAuction_type(String auction_type) {
                this.auction_type = auction_type;
            }

            public String getBuild_area() {
                return build_area;
            }

            public void setBuild_area(String build_area) {
                this.build_area = build_area;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInitial_price() {
                return initial_price;
            }

            public void setInitial_price(String initial_price) {
                this.initial_price = initial_price;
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

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
