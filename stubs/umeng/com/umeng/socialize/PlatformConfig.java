// Stand-in for Umeng's PlatformConfig (a share service that can't run here): keeps the WeChat keys.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
