package com.lorvonex.cproject.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the bitmap and sizes the view's height to keep the image's aspect ratio
 * at a fixed width.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView view) {
        super(view);
        target=view;

    }
    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int width = resource.getWidth();
        int height = resource.getHeight();
        int targetWidth=440;
        // The two 0.1 factors cancel out, so scale = 440 / width. For example, an 880x600 bitmap gives
        // scale = 0.5 and a height of 300.
        float scale= (float) (targetWidth*0.1) / (float) (width*0.1);
        int targetHeight= (int) (height*scale);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height=targetHeight;
        target.setLayoutParams(layoutParams);
    }


}
