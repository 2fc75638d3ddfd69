/*
 * Builds request parameters, encrypted or plain. When MyApplication.ENCRITY is set, getDatas turns
 * the parameter map into JSON with Gson and encrypts it with AESUtils, using the key stored under
 * "enKey" or else AESUtils.key. It returns a new map holding datas, a timestamp in seconds, and a
 * sign from HashUtil.getMD5String over datas followed by the timestamp. getDatas2 stores the same
 * three values on the instance instead. With the flag off, getDatas returns its argument unchanged
 * and getDatas2 does nothing.
 */
package com.talrolin.fpy.okhttpUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.utils.HashUtil;
import com.talrolin.fpy.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseRequestEntity {

    String datas;
    String timestamp;
    String sign;
    Context context;

    private BaseRequestEntity(Context context) {
        this.context = context;
    }

    private static GsonBuilder builder = new GsonBuilder();
    private static Gson gson;
    private static BaseRequestEntity entity;

    /**
     * Each call builds a fresh instance bound to the given context and replaces the static entity
     * with it.
     */
    public static BaseRequestEntity newInstance(Context context) {
        entity = new BaseRequestEntity(context);
        return entity;
    }

    public  Map<String, String> getDatas(Map<String, String> data) {
        if (MyApplication.ENCRITY) {
            gson = builder.create();
            Map<String, String> datas = new HashMap<>();
            // A null map gives an empty datas string, and the sign is then computed over the
            // timestamp alone.
            String encrypted = data != null ? AESUtils.encrypt(gson.toJson(data), SpUtils.getString(context, "enKey", AESUtils.key)) : "";
            String timestamp = getTimestamp();
            datas.put("datas", encrypted);
            datas.put("timestamp", timestamp);
            // Example: datas "ab" and timestamp "12345" are hashed as the single string "ab12345".
            datas.put("sign", HashUtil.getMD5String(encrypted + timestamp));
            return datas;
        }else {
            return data;
        }
    }

    public void getDatas2(Map<String, String> data) {
        if (MyApplication.ENCRITY) {
            gson = builder.create();
            String encrypted = data != null ? AESUtils.encrypt(gson.toJson(data), SpUtils.getString(context, "enKey", AESUtils.key)) : "";
            String timestamp = getTimestamp();
            this.setData(encrypted);
            this.setTimestamp(timestamp);
            this.setSign(HashUtil.getMD5String(encrypted + timestamp));
        }
    }

    /**
     * Whole seconds as text, truncated: 12345678 ms gives "12345".
     */
    public static String getTimestamp() {
        Long time = System.currentTimeMillis();
        long l = (time + 1800000) / 1000;
        return time / 1000 + "";
    }

    /**
     * Milliseconds as text, used to timestamp log lines.
     */
    public static String getTimestamp1() {
        Long time = System.currentTimeMillis();
        long l = (time + 1800000) / 1000;
        return time  + "";
    }

    /**
     * Same whole-second value as getTimestamp, returned as a long.
     */
    public static long getTimestampInt() {
        Long time = System.currentTimeMillis();
        long l = (time + 1800000) / 1000;
        return time / 1000;
    }

    public String getData() {
        return datas;
    }

    public void setData(String datas) {
        this.datas = datas;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
