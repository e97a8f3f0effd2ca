// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

/**
 * Takes the WeChat app id and secret handed over at start-up; the stand-in shares without them.
 */
public class PlatformConfig {

    /**
     * Empty here; UMeng keeps these WeChat keys.
     */
    public static void setWeixin(String appId, String appSecret) {
    }
}
