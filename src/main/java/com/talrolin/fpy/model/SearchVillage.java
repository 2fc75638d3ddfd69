/*
 * Wraps a count and a list of DataBean records, each with an id, a name, a cover, an area, price
 * text, an int total_num and years text. Access goes through plain getters and setters that store
 * what they are given, and the list is null until setData runs.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class SearchVillage {

    public static class DataBeanX {
        /**
         * Set independently of data and never checked against data.size().
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record; id and total_num are ints defaulting to 0, and the other five fields are
         * Strings defaulting to null.
         */
        public static class DataBean {
            /**
             * The price is kept as text, so sorting by it needs parsing first; in string order
             * "10000" sorts before "9000".
             */
            private String average_price;
            private String city_area;
            private String cover;
            private int id;
            private String name;
            private int total_num;
            /**
             * years is a String, so any year arithmetic needs it parsed first.
             */
            private String years;

            public String getAverage_price() {
                return average_price;
            }

            public void setAverage_price(String average_price) {
                this.average_price = average_price;
            }

            public String getCity_area() {
                return city_area;
            }

            public void setCity_area(String city_area) {
                this.city_area = city_area;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }
        }
    }
}
