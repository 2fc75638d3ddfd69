/*
 * Builds every API endpoint by appending a fixed path to BASE_URL, so changing the server changes
 * all of them at once.
 */
package com.talrolin.fpy.constants;

/**
 * 接口地址
 * 所有地址共用一个服务器地址 BASE_URL，它来自设置 fpy.server（本机的服务器）。
 */
public class Url {

    /**
     * Read once when the class loads, so setting fpy.server later has no effect. The value must
     * end with a slash, because the paths below are appended without one.
     */
    public static final String BASE_URL = System.getProperty("fpy.server", "http://127.0.0.1:8686/");

    /**
     * Each API constant ends in a slash and is used as the base address of a service, as the
     * fragments here do when they pass CITY_URL and CLASS_URL to getApiServise.
     */
    public static final String INDEX_URL = BASE_URL + "api/index/";
    public static final String CITY_URL = BASE_URL + "api/city/";
    public static final String USER_URL = BASE_URL + "api/user/";
    public static final String U_URL = BASE_URL + "api/u/";
    public static final String LOGIN_URL = BASE_URL + "api/login/";
    public static final String BINDING_URL = BASE_URL + "api/binding/";
    public static final String CUSTOMER_URL = BASE_URL + "api/customer/";
    public static final String MY_DEMAND_URL = BASE_URL + "api/demand/";
    public static final String MESSAGE_URL = BASE_URL + "api/message/";
    public static final String AGENT_USER_MESSAGE = BASE_URL + "api/agentmessage/";
    public static final String DYNAMIC_URL = BASE_URL + "api/dynamic/";
    public static final String PUSH_URL = BASE_URL + "api/push/";
    public static final String METRO_URL = BASE_URL + "api/metro/";
    public static final String BUSINESS_URL = BASE_URL + "api/business/";
    public static final String FOLLOW_URL = BASE_URL + "api/follow/";
    public static final String ENCYCLOPEDIAS_URL = BASE_URL + "api/encyclopedias/";
    public static final String CLASS_URL = BASE_URL + "api/class/";
    public static final String BANNER_URL = BASE_URL + "api/banner/";
    public static final String TRACK_URL = BASE_URL + "api/track/";
    public static final String RADAR_URL = BASE_URL + "api/radar/";
    public static final String HOUSE_DETAILED = BASE_URL + "api/housedetailed/";
    public static final String FEEDBACK_URL = BASE_URL + "api/feedback/";

    /** 网页：城市成交情报（后接城市编码）、法拍流程 */
    public static final String CJQB_URL = BASE_URL + "h5/cjqb.html?city=";
    /**
     * Unlike CJQB_URL, this is a complete page address with nothing appended.
     */
    public static final String FYCS_URL = BASE_URL + "h5/fycs.html";
}
