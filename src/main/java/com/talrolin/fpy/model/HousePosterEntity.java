/*
 * Groups the data for one poster in DataBean: an Agent with name and phone, a House with
 * descriptive and price fields, and a WxCode holding a url. Each part stays null until its setter
 * runs, so code reading them checks agent, house and wx_code separately. Every value in House is a
 * String, including the price and area fields, so any formatting or arithmetic happens outside
 * this class.
 */
package com.talrolin.fpy.model;

public class HousePosterEntity {

    public static class DataBean {
        private Agent agent;
        private House house;
        /**
         * The accessors keep the underscore in the name: getWx_code and setWx_code.
         */
        private WxCode wx_code;

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public House getHouse() {
            return house;
        }

        public void setHouse(House house) {
            this.house = house;
        }

        public WxCode getWx_code() {
            return wx_code;
        }

        public void setWx_code(WxCode wx_code) {
            this.wx_code = wx_code;
        }

        /**
         * Agent holds a name and a phone as strings, and either may be null.
         */
        public static class Agent {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * All nine House fields are Strings with no defaults, so a missing value reads null rather
         * than an empty string.
         */
        public static class House {
            private String area_name;
            /**
             * auction_status is free text here, and no set of allowed values is enforced.
             */
            private String auction_status;
            /**
             * build_area is a String like every other field here, so numeric use needs parsing
             * first.
             */
            private String build_area;
            /**
             * end_time is text; nothing parses it or compares it with the current time.
             */
            private String end_time;
            private String house_desc;
            /**
             * The price and its unit are stored apart. A caller that shows them together joins the
             * two strings and must handle either one being null.
             */
            private String initial_price;
            private String initial_price_unit;
            private String title;
            private String village_name;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAuction_status() {
                return auction_status;
            }

            public void setAuction_status(String auction_status) {
                this.auction_status = auction_status;
            }

            public String getBuild_area() {
                return build_area;
            }

            public void setBuild_area(String build_area) {
                this.build_area = build_area;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getHouse_desc() {
                return house_desc;
            }

            public void setHouse_desc(String house_desc) {
                this.house_desc = house_desc;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }
        }

        /**
         * WxCode wraps a single url, and its getter returns it as stored, without validation.
         */
        public static class WxCode {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
