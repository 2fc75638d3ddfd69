/*
 * Gson-mapped paged listing response. The data object reports count, page, pageNum and pageSize
 * next to a list of items, each with an id, top and main titles, a nickname, itime and a cover.
 * The paging values arrive as strings, so callers must parse them before doing arithmetic.
 */
package com.talrolin.fpy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChooseRoomBean {

    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("time")
    public int time;

    public static class DataBean {

        /**
         * All four paging fields are String, not int, so Integer.parseInt on one whose key was
         * absent receives null and throws NumberFormatException.
         */
        @SerializedName("count")
        public String count;
        @SerializedName("page")
        public String page;
        @SerializedName("pageNum")
        public String pageNum;
        @SerializedName("pageSize")
        public String pageSize;
        @SerializedName("list")
        public List<ListBean> list;

        public static class ListBean {

            @SerializedName("id")
            public String id;
            @SerializedName("top_title")
            public String topTitle;
            @SerializedName("title")
            public String title;
            @SerializedName("nickname")
            public String nickname;
            @SerializedName("itime")
            public String itime;
            @SerializedName("cover")
            public String cover;
        }
    }
}
