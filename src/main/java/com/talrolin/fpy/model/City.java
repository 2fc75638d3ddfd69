/*
 * Describes a list of cities in DataBean, where each ListBean entry carries a name, a code and two
 * coordinates, all as strings. The outer class only nests these types.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class City {

    public static class DataBean {
        /**
         * Stays null until setList is called. getList returns this same list object, so changes
         * made through it change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String city_name;
            private String city_code;
            /**
             * lat and lng are strings, so callers must parse them before any numeric use. Nothing
             * here checks their format.
             */
            private String lat;
            private String lng;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
