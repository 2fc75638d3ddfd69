/*
 * Carries option sets in DataBean: a city_code plus four option lists. Each option pairs a name
 * with either a key or a city_code, plus a select flag. The select flag is a plain boolean that
 * starts false and changes only through setSelect, so which options count as chosen is decided by
 * whatever code scans the lists.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class Demand {

    public static class DataBean {
        /**
         * area_arr and area_list hold different element types. AreaArrBean is identified by key,
         * while AreaListBean is identified by city_code.
         */
        private List<AreaArrBean> area_arr;
        private List<AreaListBean> area_list;
        /**
         * AreaListBean entries carry their own city_code, and nothing here checks that it matches
         * this one.
         */
        private String city_code;
        private List<DoorArrBean> door_arr;
        private List<PriceArrBean> price_arr;

        public List<AreaArrBean> getArea_arr() {
            return area_arr;
        }

        public void setArea_arr(List<AreaArrBean> area_arr) {
            this.area_arr = area_arr;
        }

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public void setArea_list(List<AreaListBean> area_list) {
            this.area_list = area_list;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public List<DoorArrBean> getDoor_arr() {
            return door_arr;
        }

        public void setDoor_arr(List<DoorArrBean> door_arr) {
            this.door_arr = door_arr;
        }

        public List<PriceArrBean> getPrice_arr() {
            return price_arr;
        }

        public void setPrice_arr(List<PriceArrBean> price_arr) {
            this.price_arr = price_arr;
        }

        /**
         * AreaArrBean, DoorArrBean and PriceArrBean have the same three fields but are distinct
         * types. A list of one cannot be passed where another is expected without copying its
         * entries.
         */
        public static class AreaArrBean {
            private String key;
            private String name;
            /**
             * select reads false until setSelect(true) is called.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class AreaListBean {
            private String city_code;
            private String name;
            private boolean select;

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * AreaListBean exposes select through getSelect, while the other three option beans
             * use isSelect. Code that calls the accessor by name must use the right one for each
             * type.
             */
            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class DoorArrBean {
            private String key;
            private String name;
            private boolean select;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class PriceArrBean {
            private String key;
            private String name;
            private boolean select;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
