/*
 * Gson-mapped detail response. Its data holds a logo, two description texts and a list of groups,
 * each with a house count, name, area code and a children list. Each child carries an id, initial
 * price, time, room, area, build area, sort and hv_name. AreaFileBean reuses this group type for
 * its own list.
 */
package com.talrolin.fpy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FileDetailBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("time")
    public int time;

    public static class DataBean {

        @SerializedName("logo")
        public String logo;
        @SerializedName("share_list_desc")
        public String shareListDesc;
        @SerializedName("detailed_top_desc")
        public String detailedTopDesc;
        @SerializedName("list")
        public List<ListBean> list;

        public static class ListBean {

            @SerializedName("house_number")
            public String houseNumber;
            @SerializedName("name")
            public String name;
            @SerializedName("area_code")
            public String areaCode;
            /**
             * Callers iterate list and then each group's children; under Gson either list stays
             * null when its key is absent.
             */
            @SerializedName("children")
            public List<ChildrenBean> children;

            public static class ChildrenBean {

                @SerializedName("id")
                public String id;
                @SerializedName("initial_price")
                public String initialPrice;
                @SerializedName("time")
                public String time;
                @SerializedName("room")
                public String room;
                @SerializedName("area")
                public String area;
                @SerializedName("build_area")
                public String buildArea;
                /**
                 * sort arrives as a String, like every field in ChildrenBean, so ordering by it
                 * numerically needs a parse first.
                 */
                @SerializedName("sort")
                public String sort;
                @SerializedName("hv_name")
                public String hvName;
            }
        }

    }
}
