/*
 * Response holder for a list of demand entries: the code, msg and time envelope plus a data list.
 * Each entry carries an id, a title, a type name, a business or community name and id, a city, a
 * list of areas, and lists for price, area and door sections together with their names. The city
 * and area references share the Info type, a city_code and name pair. Everything is plain private
 * fields with snake_case getters and setters and no logic.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class DemandDetails {

    private int code;
    private String msg;
    private int time;
    /**
     * DataBean here means the nested DemandDetails.DataBean below, not
     * com.talrolin.fpy.model.DataBean; inside this file the nested name shadows the package class.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, or null until setData has been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String list_title;
        private String list_typename;
        private String info_business_or_community;
        /**
         * The business or community id is a String, while the entry's own id is an int.
         */
        private String info_business_or_community_id;
        /**
         * info_city_info is a single Info, while info_area_info is a list of Info. Both use
         * city_code for their code, so area entries also expose their code through getCity_code.
         */
        private Info info_city_info;
        private List<Info> info_area_info;
        /**
         * Price, area and door each come as two lists, one of section values and one ending in
         * _name. Nothing here checks that a pair has the same length, so code reading a pair
         * together by index must check bounds itself. The getters hand out the stored lists, so
         * edits made through a returned list change this entry.
         */
        private List<String> info_price_section;
        private List<String> info_price_section_name;
        private List<String> info_area_section;
        private List<String> info_area_section_name;
        private List<String> info_door_section;
        private List<String> info_door_section_name;
        /**
         * info_type is an int, so it reads 0 when it has never been set.
         */
        private int info_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getList_typename() {
            return list_typename;
        }

        public void setList_typename(String list_typename) {
            this.list_typename = list_typename;
        }

        public String getInfo_business_or_community() {
            return info_business_or_community;
        }

        public void setInfo_business_or_community(String info_business_or_community) {
            this.info_business_or_community = info_business_or_community;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public Info getInfo_city_info() {
            return info_city_info;
        }

        public void setInfo_city_info(Info info_city_info) {
            this.info_city_info = info_city_info;
        }

        public List<Info> getInfo_area_info() {
            return info_area_info;
        }

        public void setInfo_area_info(List<Info> info_area_info) {
            this.info_area_info = info_area_info;
        }

        public List<String> getInfo_price_section() {
            return info_price_section;
        }

        public void setInfo_price_section(List<String> info_price_section) {
            this.info_price_section = info_price_section;
        }

        public List<String> getInfo_price_section_name() {
            return info_price_section_name;
        }

        public void setInfo_price_section_name(List<String> info_price_section_name) {
            this.info_price_section_name = info_price_section_name;
        }

        public List<String> getInfo_area_section() {
            return info_area_section;
        }

        public void setInfo_area_section(List<String> info_area_section) {
            this.info_area_section = info_area_section;
        }

        public List<String> getInfo_area_section_name() {
            return info_area_section_name;
        }

        public void setInfo_area_section_name(List<String> info_area_section_name) {
            this.info_area_section_name = info_area_section_name;
        }

        public List<String> getInfo_door_section() {
            return info_door_section;
        }

        public void setInfo_door_section(List<String> info_door_section) {
            this.info_door_section = info_door_section;
        }

        public List<String> getInfo_door_section_name() {
            return info_door_section_name;
        }

        public void setInfo_door_section_name(List<String> info_door_section_name) {
            this.info_door_section_name = info_door_section_name;
        }

        public int getInfo_type() {
            return info_type;
        }

        public void setInfo_type(int info_type) {
            this.info_type = info_type;
        }

        public String getInfo_business_or_community_id() {
            return info_business_or_community_id;
        }

        public void setInfo_business_or_community_id(String info_business_or_community_id) {
            this.info_business_or_community_id = info_business_or_community_id;
        }

        /**
         * Info is a non-static inner class, so building one directly needs an enclosing DataBean
         * instance, as in entry.new Info().
         */
        public class Info {

            private String city_code;
            private String name;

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
        }
    }
}
