/*
 * Read-only bean: DataBean has seven fields with getters but no setters or constructor, so every
 * getter returns null or 0 unless something writes the fields directly.
 */
package com.talrolin.fpy.model;

public class VillageHouse {

    /**
     * 提醒的小区（showCollect，r_type 2）
     */
    public static class DataBean {
        /**
         * id and total_num are ints defaulting to 0; the other five fields are Strings defaulting
         * to null.
         */
        private int id;
        private String name;
        private String cover;
        private String area_name;
        private String address;
        private int total_num;
        private String average_price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getAverage_price() {
            return average_price;
        }
    }
}
