/*
 * Gson-mapped per-city response. Next to agent and wx_code objects shaped like AreaFileBean's,
 * data lists one entry per area with its code, name, minimum and average price and house count.
 * Unlike AreaFileBean, the list uses its own nested ListBean rather than FileDetailBean's.
 */
package com.talrolin.fpy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityFileBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("time")
    public int time;

    public static class DataBean {

        @SerializedName("agent")
        public AgentBean agent;
        @SerializedName("wx_code")
        public WxCodeBean wxCode;
        @SerializedName("list")
        public List<ListBean> list;

        public static class AgentBean {

            @SerializedName("phone")
            public String phone;
            @SerializedName("name")
            public String name;
        }

        public static class WxCodeBean {

            @SerializedName("url")
            public String url;
        }

        public static class ListBean {

            @SerializedName("area_code")
            public String areaCode;
            @SerializedName("area_name")
            public String areaName;
            /**
             * The prices and house_number are kept as strings exactly as received, so convert them
             * before comparing: as text, "900" sorts after "1000".
             */
            @SerializedName("min_price")
            public String minPrice;
            @SerializedName("avg_price")
            public String avgPrice;
            @SerializedName("house_number")
            public String houseNumber;
        }

    }
}
