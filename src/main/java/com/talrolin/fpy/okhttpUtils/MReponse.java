/*
 * Generic response envelope with a code, message, time, field errors and a data payload. isSuccess
 * compares the code with a class-wide SUCCESS_CODE, which is 200 unless setSuccessCode changes it
 * for every instance. getData returns the payload as stored unless a target class is set and
 * isList is false. In that case it converts the payload into that class with a fastjson round
 * trip.
 */
package com.talrolin.fpy.okhttpUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MReponse<T> {
    private int code;//状态码
    private String time;//时间
    private String fields;//errors
    private String msg;//信息
    private boolean isList = false;
    private T data;//数据
    /**
     * 视具体返回的成功码而定
     */
    private static int SUCCESS_CODE = 200, FREQUENT_CODE = 400;
    private Class<T> classOfT;

    protected MReponse() {
    }

    protected MReponse(Class<T> classOfT) {
        this.classOfT = classOfT;
    }

    /**
     * 以数组方式返回
     *
     * @return
     */
    public boolean isList() {
        return isList;
    }

    /**
     * 是否为数组时使用
     */
    public void setList(boolean list) {
        isList = list;
    }

    public void setClassOfT(Class<T> classOfT) {
        this.classOfT = classOfT;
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

    public boolean isSuccess() {
        return getCode() == SUCCESS_CODE;

    }

    public int getSuccessCode() {
        return SUCCESS_CODE;
    }

    /**
     * SUCCESS_CODE is static, so calling this on one response changes isSuccess for all responses,
     * including ones already received.
     */
    public void setSuccessCode(int successCode) {
        MReponse.SUCCESS_CODE = successCode;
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


    public T getData() {
        // The conversion writes the payload to JSON and parses it back as classOfT, so a payload
        // with fields {"id":1} becomes a classOfT with id 1; when isList is set or classOfT is
        // null, the payload is returned unconverted.
        return classOfT == null || isList ? data : JSON.parseObject(JSON.toJSONString(data), classOfT);
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        // data is printed as Gson JSON, and as an empty string when it is null.
        return "BaseReponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", results=" + (data != null ? gson.toJson(data) : "") + "}";
    }

    public interface BaseDao<T> {
        public T get(String sql);
    }
}
