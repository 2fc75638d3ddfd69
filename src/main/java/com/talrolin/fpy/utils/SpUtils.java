/*
 * Stores and reads typed values in the private SharedPreferences file "FPGJ", and parses cached
 * JSON lists of index data. Writes use apply(), so they are saved in the background while a read
 * right after already sees the new value. getString applies one rule for the "enKey" key, and the
 * list getters all read their JSON through getString.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrolin.fpy.model.IndexBean;

import java.util.ArrayList;
import java.util.List;

public class SpUtils {
    /**
     * 保存布尔值
     * @param boole 要保存的值
     * @param context 上下文
     * @param  boole_text 键名
     */
    public static void saveBoolean(boolean boole,Context context, String boole_text){
        // Each call opens the same "FPGJ" file, so values written by any method here can be read
        // by any other under the same key.
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(boole_text,boole);
        editor.apply();
    }

    public static boolean getBoolean(Context context,String boole_text,Boolean boole){
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        boolean result = preferences.getBoolean(boole_text,boole);
        return result;
    }
    public static void saveInt(int num,Context context, String num_text){
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(num_text,num);
        editor.apply();
    }

    public static int getInt(Context context,String boole_text,int num){
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        int result = preferences.getInt(boole_text,num);
        return result;
    }


    public static void saveString(String string,Context context, String string_text){
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(string_text,string);
        editor.apply();
    }

    public static String getString(Context context,String boole_text,String string){
        SharedPreferences preferences = context.getSharedPreferences("FPGJ",context.MODE_PRIVATE);
        // When the key is "enKey" and the stored "loginState" is false or missing, the stored
        // value is ignored and a fixed key is returned, so the login flag must be saved before the
        // real key can be read.
        String result = preferences.getString(boole_text,string);

        // 未登录时加密密钥使用默认值
        if(boole_text.equals("enKey")&&!getBoolean(context,"loginState",false)){
            result = "YOUR_ENCRYPT_KEY";
        }
        return result;
    }

    public static List<IndexBean.DataBean.IndexBannerBean> getBanner(Context context, String boole_text, String string){
        // The stored JSON is parsed as a list of banners; if the key is missing and the default is
        // null, Gson returns null, and malformed JSON throws.
        Gson gson = new Gson();
        List<IndexBean.DataBean.IndexBannerBean> phoneList = gson.fromJson(getString(context, boole_text, string), new TypeToken<ArrayList<IndexBean.DataBean.IndexBannerBean>>() {
        }.getType());
        return phoneList;
    }
    public static List<IndexBean.DataBean.IndexNoticeBean>  getNotice(Context context, String boole_text, String string){
        Gson gson = new Gson();
        List<IndexBean.DataBean.IndexNoticeBean>  phoneList = gson.fromJson(getString(context, boole_text, string), new TypeToken<ArrayList<IndexBean.DataBean.IndexNoticeBean>>() {
        }.getType());
        return phoneList;
    }
    /**
     * This works like getBanner and getNotice but with the hot house type, so the caller must
     * check for a null result in the same way.
     */
    public static List<IndexBean.DataBean.HotHouseBean> getHot(Context context, String boole_text, String string){
        Gson gson = new Gson();
        List<IndexBean.DataBean.HotHouseBean>  phoneList = gson.fromJson(getString(context, boole_text, string), new TypeToken<ArrayList<IndexBean.DataBean.HotHouseBean>>() {
        }.getType());
        return phoneList;
    }
}
