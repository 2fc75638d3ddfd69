/*
 * Holds account and session values as one flat mutable bean. LoginBean itself is an empty wrapper,
 * and DataBean has a plain getter and setter for each field. Nothing validates or transforms
 * input, so fields never set stay 0 or null.
 */
package com.talrolin.fpy.model;

public class LoginBean {

    /**
     * Identifier types are mixed: agent_id and company_id are ints, while com_id, applets_id and
     * city_code are Strings, so comparing a String id with an int one needs Integer.parseInt
     * first, which throws on non-numeric text.
     */
    public static class DataBean {
        private int agent_id;
        private String app_logo;
        private String applets_id;
        private String avatar;
        private String city_code;
        private String city_name;
        private String com_id;
        private String com_key;
        private int company_id;
        private String en_key;
        /**
         * Coordinates are Strings here, unlike the double lat and lng in MapArea. Map use needs
         * Double.parseDouble first, which throws NumberFormatException on blank or non-numeric
         * text and NullPointerException on null.
         */
        private String lat;
        private String lng;
        /**
         * The token is a plain String with no expiry or check here; a null from getToken means it
         * was never set.
         */
        private String token;
        private String wechat_version;

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApplets_id() {
            return applets_id;
        }

        public void setApplets_id(String applets_id) {
            this.applets_id = applets_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCom_id() {
            return com_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public String getCom_key() {
            return com_key;
        }

        public void setCom_key(String com_key) {
            this.com_key = com_key;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getEn_key() {
            return en_key;
        }

        public void setEn_key(String en_key) {
            this.en_key = en_key;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getWechat_version() {
            return wechat_version;
        }

        public void setWechat_version(String wechat_version) {
            this.wechat_version = wechat_version;
        }
    }
}
