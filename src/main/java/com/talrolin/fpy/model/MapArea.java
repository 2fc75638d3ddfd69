/*
 * Describes one area point as a flat bean: DataBean holds name, type_name and auction_type
 * Strings, a float discount, an int house_num and double coordinates, each with a plain getter and
 * setter.
 */
package com.talrolin.fpy.model;

public class MapArea {

    public static class DataBean {
        private String auction_type;
        /**
         * A float, unlike the String discount in IndexBean's listings, so it feeds arithmetic
         * directly but carries float rounding, e.g. 0.1f widened to double reads
         * 0.10000000149011612.
         */
        private float discount;
        private int house_num;
        /**
         * Primitive doubles, so an unset coordinate reads 0.0 rather than null and cannot be told
         * apart from a real zero.
         */
        private double lat;
        private double lng;
        private String name;
        private String type_name;

        public String getAuction_type() {
            return auction_type;
        }

        public void setAuction_type(String auction_type) {
            this.auction_type = auction_type;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public int getHouse_num() {
            return house_num;
        }

        public void setHouse_num(int house_num) {
            this.house_num = house_num;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
