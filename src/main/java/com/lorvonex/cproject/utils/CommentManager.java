/*
 * Times how long the app stays in the background, to judge whether the user left to leave a
 * review, and opens the app-store listing that matches the build's channel. A lazily created
 * singleton owns a Handler and a map from channel name to store package, both filled by init.
 * enterBackground starts a counter that ticks once per second on the Handler. enterForeground
 * stops it, sets isCommented when the count passes MAX_TIME, and resets the count. enterForeground
 * does nothing unless enterBackground has run at least once.
 */
package com.lorvonex.cproject.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 满足条件弹窗评论
 */

public class CommentManager {

    /**
     * Compared strictly with time, so 16 or more counted seconds away marks the user as having
     * commented.
     */
    private static final int MAX_TIME = 15; //离开应用超过15秒视为已评论

    private static CommentManager mInstance;

    private Handler mHandler;

    private Map<String, String> markets;

    boolean isEnterForeground;

    boolean isEnterBackground;

    private boolean isCommented;

    /**
     * Seconds counted by the background runnable. It is reset to 0 on each return to the
     * foreground.
     */
    private long time;

    public CommentManager() {
        isEnterForeground = false;
        isEnterBackground = false;
        isCommented = false;

    }

    /**
     * Not synchronized. init creates a Handler bound to the calling thread's Looper, so the first
     * call must come from a thread that has one, normally the main thread.
     */
    public static CommentManager getInstance() {
        if (mInstance == null) {
            mInstance = new CommentManager();
            mInstance.init();
        }
        return mInstance;
    }

    /**
     * The keys must match the channel strings returned by getChanel. The values are store package
     * names used to target the market intent.
     */
    void init() {
        mHandler = new Handler();
        markets = new HashMap<>();
        markets.put("xiaomi", "com.xiaomi.market");
        markets.put("baidu", "com.baidu.appsearch");
        markets.put("tenxun", "com.tencent.android.qqdownloader");
        markets.put("samsung", "com.sec.android.app.samsungapps");
        markets.put("huawei", "com.huawei.appmarket");
        markets.put("oppo", "com.oppo.market");
        markets.put("vivo", "com.bbk.appstore");
        markets.put("jinli", "com.gionee.aora.market");
        markets.put("google", "com.android.vending");
    }

    /**回到后台*/
    public void enterBackground() {
        isEnterBackground = true;
        isEnterForeground = false;
        //每秒累计后台停留时间，直到回到前台
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Each tick adds one second. Once the foreground flag is seen, the runnable clears
                // all pending Handler work and resets the flag; otherwise it reposts itself one
                // second later.
                time++;
                Log.v("CommentManager", "" + time);
                if (isEnterForeground) {
                    mHandler.removeCallbacksAndMessages(null);
                    isEnterForeground = false;
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        };

        // The first tick lands one second after going to the background, so a stay shorter than
        // that adds nothing.
        mHandler.postDelayed(r, 1000);
    }

    /**回到前台*/
    public void enterForeground(Context context) {
        if (!isEnterBackground) return;
        isEnterForeground = true;
        // Clearing every pending callback stops the counter at once, instead of waiting for the
        // runnable's next tick to notice the flag.
        mHandler.removeCallbacksAndMessages(null);

        mHandler.removeCallbacks(null);

        // For example, 20 seconds away gives time 20 > 15, so isCommented becomes true. Exactly 15
        // seconds leaves it unchanged.
        if (time > MAX_TIME) {
            isCommented = true;
        }
        time = 0;

    }

    public void goToMarkt(Context context) {
        //获取渠道对应的应用市场
        String market = markets.get(getChanel(context));
        // A channel containing the text "samsung" goes straight to that store's main activity with
        // a web detail URI. All other channels use a generic market details intent. Launch
        // failures are caught and printed in both branches.
        if (getChanel(context).contains("samsung")) {
            Intent intent = new Intent();
            String url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + "com.zhmyzl.onemsoffice";
            Uri uri = Uri.parse(url);
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
            intent.setData(uri);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                if (TextUtils.isEmpty("com.zhmyzl.onemsoffice")) return;
                String strUri = "market://details?id=" + "com.zhmyzl.onemsoffice";
                Uri uri = Uri.parse(strUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // An unmapped channel gives a null market. The intent is then left unbound, so any
                // installed handler of market URIs may open it.
                if (!TextUtils.isEmpty(market)) {
                    intent.setPackage(market);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the UMENG_CHANNEL meta-data value from this app's own manifest application entry.
     */
    public String getChanel(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }
}
