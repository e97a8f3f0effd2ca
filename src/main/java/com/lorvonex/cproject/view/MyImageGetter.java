package com.lorvonex.cproject.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorvonex.cproject.utils.ImageUtils;

/**
 * Image getter for question HTML. An img src is a picture code ("1".."13", see ImageUtils) or a
 * drawable name (a path or extension is ignored). Anything else gives an
 * empty drawable, so the text still shows.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context != null ? context : (textView != null ? textView.getContext() : null);
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resId = findResource(source);
        if (resId != 0) {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable != null) {
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    // A picture wider than the text view is scaled down to its width.
                    int maxWidth = textView == null ? 0 : textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
                    return drawable;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Drawable empty = new ColorDrawable(0);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }

    private int findResource(String source) {
        if (context == null || TextUtils.isEmpty(source)) {
            return 0;
        }
        String name = source.trim();
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int code = ImageUtils.getImageDrawable(name);
        if (code != 0) {
            return code;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
