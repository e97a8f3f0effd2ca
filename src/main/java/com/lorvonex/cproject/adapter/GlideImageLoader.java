/*
 * Banner image loader that hands each path, of any type Glide accepts, to Glide for loading into a
 * plain ImageView that the banner creates.
 */
package com.lorvonex.cproject.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    //创建轮播图默认使用的ImageView
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
