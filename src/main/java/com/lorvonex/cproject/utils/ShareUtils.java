/*
 * Opens a share board limited to the two WeChat targets and, when the user picks one, sends a web
 * link to that platform. Both public methods build a UMWeb from the link, title and description;
 * share also attaches a thumbnail. The board and the actual send report to one shared static
 * listener, which shows a success or failure toast.
 */
package com.lorvonex.cproject.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.view.TipsToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {

    /**
     * Sets the platforms offered on the share board; both public methods pass this same array.
     */
    static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
    };


    public static void shareLinik(final Activity context, String url, String titile, String desc) {
        // Kept final so the anonymous board listener can capture it. No thumbnail is set here,
        // unlike in share.
        final UMWeb web = new UMWeb(url);
        web.setTitle(titile);//标题
        web.setDescription(desc);//描述

        new ShareAction(context).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board only reports which platform was tapped, so this second
                        // ShareAction does the real send with the captured media.
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .setCallback(umShareListener)
                                .withMedia(web)
                                .share();
                    }
                })
                .setCallback(umShareListener)  //分享回调监听器
                .open();
    }


    public static void share(final Activity context, String titile, String desc, String link, String imgUrl, int resId) {

        final UMWeb web = new UMWeb(link);
        web.setTitle(titile);//标题
        web.setDescription(desc);//描述
        UMImage thumb;
        // A null or empty imgUrl falls back to the drawable resId; for example, imgUrl "" uses
        // resId, and a non-empty URL loads that remote image instead.
        if (TextUtils.isEmpty(imgUrl)) {
            thumb = new UMImage(context, resId);
        } else {
            thumb = new UMImage(context, imgUrl);
        }
        web.setThumb(thumb);

        new ShareAction(context).setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                })
                .setCallback(umShareListener)  //分享回调监听器
                .open();

    }

    /**
     * Static and shared by every share call. Toasts use the application context, not the calling
     * Activity. Start and cancel do nothing, so a cancelled share shows no message.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            TipsToast.makeText(AppApplication.getApplication(), "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            TipsToast.makeText(AppApplication.getApplication(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
