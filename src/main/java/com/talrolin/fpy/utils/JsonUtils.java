/*
 * Wraps one shared Gson instance for converting objects to JSON and back, including typed lists.
 */
package com.talrolin.fpy.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson 序列化，用于本地缓存（greenDAO 中的 json 字段）和列表数据的转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * 对象转 json 字符串
     */
    public static String setJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转列表。json 为 null 或空时返回空列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // The parameterized type makes Gson build clazz elements instead of generic maps; Gson
        // returns null for null or empty input, which becomes an empty list below.
        ArrayList<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * json 字符串转对象
     */
    public static <T> T getJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
