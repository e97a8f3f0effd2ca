// Small stand-in for the UMeng SDK (com.umeng.commonsdk / com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, from a drawable resource or a URL; the stand-in shares the link without it.
 */
public class UMImage {

    /**
     * Discarded here; UMeng keeps the image.
     */
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
