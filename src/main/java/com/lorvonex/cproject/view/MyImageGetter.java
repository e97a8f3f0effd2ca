package com.lorvonex.cproject.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.lorvonex.cproject.utils.ImageUtils;

/**
 * Image getter for question HTML. An img src is a picture code ("1".."13", see ImageUtils); any
 * other code gives an empty drawable, so the text still shows.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Context context;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resId = ImageUtils.getImageDrawable(source);
        // ColorDrawable(0) is transparent with zero bounds, so nothing is drawn but the text still
        // lays out.
        if (resId == 0) {
            return new ColorDrawable(0);
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Without bounds Html draws the image at zero size; the intrinsic size is in pixels for
        // the screen density.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
