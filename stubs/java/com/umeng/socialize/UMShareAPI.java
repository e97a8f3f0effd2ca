// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Share service entry; this stand-in has no pending share that an activity result could finish.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here; UMeng finishes pending shares from this.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
