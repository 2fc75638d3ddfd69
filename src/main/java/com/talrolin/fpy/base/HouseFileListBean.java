/*
 * A Gson model whose nested DataBean maps the JSON keys area_code, avg_price, house_number and
 * name onto String fields; the outer class itself has no fields.
 */
package com.talrolin.fpy.base;

import com.google.gson.annotations.SerializedName;

public class HouseFileListBean {

    public static class DataBean {
        @SerializedName("area_code")
        public String areaCode;
        @SerializedName("avg_price")
        public String avgPrice;
        @SerializedName("house_number")
        public String houseNumber;
        @SerializedName("name")
        public String name;
    }
}
