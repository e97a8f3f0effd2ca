// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Holds the context given to UMConfigure.init.
 */
public class ContextUtil {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * Package of the context UMConfigure.init was given; null before init.
     */
    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
