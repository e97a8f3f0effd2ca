// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: open() shows a board (a list dialog) of the display platforms and hands the tapped one
 * to the board callback; share() sends the link to the platform's app. When that app is not
 * installed the callback gets onError with a "...未安装" message.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void open() {
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = showWord(list[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SHARE_MEDIA media = list[which];
                        boardListener.onclick(new SnsPlatform(showWord(media), media), media);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (platform == null) {
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        // Every platform, WEIXIN_CIRCLE included, goes to the WeChat app as a plain-text send
        // intent in this stub, while the UMeng SDK shares through the WeChat SDK.
        String pkg = "com.tencent.mm";
        if (!isInstalled(pkg)) {
            if (callback != null) {
                callback.onError(platform, new Throwable(showWord(platform) + "未安装"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        // Only the title and URL travel as text here; the description and thumbnail set on UMWeb
        // are dropped, whereas the UMeng SDK sends them with the link.
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, web.getTitle() + " " + web.toUrl());
        }
        try {
            activity.startActivity(intent);
            if (callback != null) {
                // Success is reported as soon as the intent starts in this stub, unlike the UMeng
                // SDK, which reports the result after WeChat returns.
                callback.onResult(platform);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private boolean isInstalled(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String showWord(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            default:
                return media.name();
        }
    }
}
