// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

/**
 * Keeps the WeChat app id and secret handed over at start-up.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }
}
