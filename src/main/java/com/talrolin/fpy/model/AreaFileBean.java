/*
 * Gson-mapped response with a top-level code, msg, time and data object. Inside data are an agent
 * name and phone, one URL under wx_code, and a list of entries. Those entries reuse
 * FileDetailBean's entry type, so changing that class changes how this response parses.
 */
package com.talrolin.fpy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaFileBean {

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
        /**
         * The element type is borrowed from FileDetailBean.DataBean.ListBean, so each entry here
         * also carries its nested children list.
         */
        @SerializedName("list")
        public List<FileDetailBean.DataBean.ListBean> list;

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
