// Small stand-in for the Banner library (com.youth.banner 1.4.x), which no registry serves.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: start() makes one view per image through the loader and shows the first; while
 * auto play runs the next slide is shown every delay. A click reports the 0-based slide index.
 */
public class Banner extends FrameLayout {

    private ImageLoaderInterface imageLoader;
    private final List<Object> images = new ArrayList<>();
    private final List<View> slides = new ArrayList<>();
    private int delayTime = 2000;
    private int current;
    private OnBannerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Taps and drags never pause this timer in the stub, whereas the Banner library pauses auto
     * play while the banner is touched.
     */
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((current + 1) % slides.size());
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the slides from the images and starts auto play.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        slides.clear();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View view = null;
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext());
            }
            if (view == null) {
                view = new ImageView(getContext());
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), view);
            }
            slides.add(view);
        }
        current = 0;
        if (!slides.isEmpty()) {
            show(0);
        }
        startAutoPlay();
        return this;
    }

    /**
     * A single slide is attached at a time and changes by swapping the child, with no swiping,
     * indicator or transition, unlike the Banner library, which pages its slides in a ViewPager
     * the user can swipe.
     */
    private void show(int position) {
        current = position;
        removeAllViews();
        addView(slides.get(position), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startAutoPlay() {
        handler.removeCallbacks(nextSlide);
        handler.postDelayed(nextSlide, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(nextSlide);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(nextSlide);
    }
}
