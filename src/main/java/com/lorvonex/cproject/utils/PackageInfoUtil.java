package com.lorvonex.cproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads this app's package info (package name, version).
 */
public class PackageInfoUtil {

    /**
     * Returns null when the package cannot be read.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 fetch only basic fields such as the version; callers must handle the null
            // return.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
