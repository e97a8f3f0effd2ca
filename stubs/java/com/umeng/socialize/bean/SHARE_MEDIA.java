// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize.bean;

/**
 * Share platforms the app offers.
 */
public enum SHARE_MEDIA {
    /**
     * Only two of UMeng's platforms.
     */
    WEIXIN,
    WEIXIN_CIRCLE
}
