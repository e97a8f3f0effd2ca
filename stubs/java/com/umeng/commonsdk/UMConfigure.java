// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

/**
 * SDK set-up: only remembers the context, whose package ContextUtil reports.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only keeps the context; UMeng uses the other arguments.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
    }
}
