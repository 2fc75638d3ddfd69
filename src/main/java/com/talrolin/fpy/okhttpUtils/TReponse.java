/*
 * Turns a raw server reply into an MReponse. When MyApplication.ENCRITY is on, the reply is
 * checked in three steps: the MD5 signature over datas plus timestamp, then the 15000 freshness
 * window, then AES decryption of datas and a fastjson parse. A failure at any step shows a toast
 * and returns null. When encryption is off, the plain code, msg and data fields are copied across
 * unchanged. The Context passed to getData is kept in mContext and is used for toasts and for
 * reading the stored key.
 */
package com.talrolin.fpy.okhttpUtils;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.utils.MD5Utils;
import com.talrolin.fpy.utils.SpUtils;

import java.lang.reflect.Type;

public class TReponse<T> {
    private T data;
    private String datas;
    private String sourceKey;
    private String timestamp;
    private String sign;
    private int code;
    private String msg;
    private String time;
    private String fields;
    private Context mContext;
    private Gson gson;


    public MReponse<T> getData(Context context) {
        this.mContext = context;
        if (MyApplication.ENCRITY) {
            //加密开关 是否加密
            Type type = new TypeToken<MReponse<T>>() {
            }.getType();
            // The signature matches only when sign equals the MD5 of datas followed directly by
            // timestamp as text. For example, datas "abc" and timestamp "100" are hashed as
            // "abc100". A null sign throws here, before any toast is shown.
            boolean isSign = sign.equals(MD5Utils.getMd5(datas + timestamp));//签名验证
            String key="YOUR_AES_KEY_16B";
            if (!isSign) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                // The timestamp string is parsed as a long. The reply is rejected once the current
                // value is more than 15000 past it. For example, timestamp 1000 is accepted at
                // 16000 and rejected at 16001. A timestamp that is not numeric throws
                // NumberFormatException.
                if ((BaseRequestEntity.getTimestampInt() > new Long(timestamp) + 15000L)) {//判断是否超时
                    Toast.makeText(context, "请求超时", Toast.LENGTH_SHORT).show();
                    return null;
                } else {
                    // A sourceKey of "1" picks the key stored under "enKey" in SpUtils, falling
                    // back to the literal when none is stored. Any other sourceKey uses the local
                    // key. The decrypted JSON is then parsed into an MReponse<T> through the
                    // TypeToken type built above.
                    return JSON.parseObject(AESUtils.decrypt(datas, sourceKey.equals("1") ? SpUtils.getString(context, "enKey", "YOUR_AES_KEY_16B") : key), type);
                }
            }
        } else {
            // The unencrypted path ignores datas, sign, timestamp and sourceKey entirely.
            MReponse<T> mReponse = new MReponse<>();
            mReponse.setCode(getCode());
            mReponse.setMsg(getMsg());
            mReponse.setData(data);


            return mReponse;
        }
    }



    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getTimestamp() {
        return timestamp;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

}
