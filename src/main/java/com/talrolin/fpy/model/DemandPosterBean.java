/*
 * Gson-mapped response for a demand poster. Its data holds a demand object with only a cover, plus
 * an agent name and phone and a wx_code URL. The agent and wx_code classes repeat those in
 * AreaFileBean and CityFileBean but are separate types, so values cannot be passed between them
 * without copying.
 */
package com.talrolin.fpy.model;

import com.google.gson.annotations.SerializedName;

public class DemandPosterBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("time")
    public int time;

    public static class DataBean {

        @SerializedName("demand")
        public DemandBean demand;
        @SerializedName("agent")
        public AgentBean agent;
        @SerializedName("wx_code")
        public WxCodeBean wxCode;

        public static class DemandBean {

            @SerializedName("cover")
            public String cover;
        }

        public static class AgentBean {

            @SerializedName("name")
            public String name;
            @SerializedName("phone")
            public String phone;
        }

        public static class WxCodeBean {

            @SerializedName("url")
            public String url;
        }

    }
}
