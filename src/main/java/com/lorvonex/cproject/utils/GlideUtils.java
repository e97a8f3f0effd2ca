/*
 * Loads images into ImageViews through Glide's request builder. Each helper fixes a mix of scaling
 * (centerCrop or fitCenter), circular cropping via GlideCircleTransform, placeholder and error
 * drawables, listeners and target size. Most string helpers first test whether the string names an
 * existing local file and then load that File; otherwise the same string goes to Glide as a model
 * such as a URL. Exceptions, including a NullPointerException from new File(null), are caught and
 * printed rather than thrown. getImageUrl builds full addresses by plain prefixing.
 */
package com.lorvonex.cproject.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.constant.URL;

import java.io.File;

public class GlideUtils {
    public static String getImageUrl(String url) {
        // Plain concatenation with no separator added; a null url appends the text "null".
        return URL.BASE_URL + url;
    }

    /**
     * 图片，圆形图片view
     */
    public static void intoWithCircle(Context context, String picPath, ImageView view) {
        try {
            // A null picPath throws here, and the catch below issues the same circular request.
            File file = new File(picPath);
            if (file.exists()) {
                Glide.with(context).load(file)
                        .centerCrop()
                        .transform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .centerCrop()
                        .transform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Empty-string model with the same circle options, so a failed path still gets the
            // user placeholder and error image.
            Glide.with(context).load("")
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.usericon_placehoder)
                    .error(R.drawable.usericon_placehoder)
                    .into(view);
        }
    }

    /**
     * 图片，圆形图片view
     */
    public static void intoWithCircle(Context context, int resId, ImageView view) {
        try {
            // The resource also serves as its own placeholder, and no error drawable is set.
            Glide.with(context).load(resId)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .placeholder(resId)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片，圆形图片view
     */
    public static void intoWithCircle(Context context, File file, ImageView view) {
        try {
            Glide.with(context).load(file)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.usericon_placehoder)
                    .error(R.drawable.usericon_placehoder)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Centre-cropped load with the shared ztplacehoder as the error image and no placeholder.
     */
    public static void into(Context context, String picPath, ImageView view) {
        try {
            // Null or empty paths become "" so that new File does not throw. File("") never
            // exists, so the empty string takes the string branch and is left to Glide's error
            // handling.
            if (TextUtils.isEmpty(picPath)) {
                picPath = "";
            }
            File file = new File(picPath);
            if (file.exists()) {
                Glide.with(context).load(file)
                        .centerCrop()
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .centerCrop()
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void into(Context context, String picPath, ImageView view, int resid) {
        try {
            // Only null is replaced here. The caller's resid is the only error image, and no
            // placeholder or scaling call is made.
            if (picPath == null) {
                picPath = "";
            }
            File file = new File(picPath);
            if (file.exists()) {
                Glide.with(context).load(file)
                        .error(resid)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .error(resid)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * placehodel shows while loading, and no error drawable is set.
     */
    public static void into(Context context, String picPath, ImageView view, int placehodel, int width, int heigh) {
        try {
            if (picPath == null) {
                picPath = "";
            }
            File file = new File(picPath);
            if (file.exists()) {
                // asBitmap decodes a single still frame, and override fixes the decoded size to
                // width by heigh pixels for fitCenter to scale into.
                Glide.with(context).load(file)
                        .asBitmap()
                        .placeholder(placehodel)
                        .fitCenter()
                        .override(width, heigh)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .asBitmap()
                        .placeholder(placehodel)
                        .fitCenter()
                        .override(width, heigh)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片
     */
    public static void into(Context context, int resId, ImageView view) {
        try {
            // Resource ids skip the file test; the shared ztplacehoder image is the error
            // drawable.
            Glide.with(context).load(resId)
                    .error(R.drawable.ztplacehoder)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoCenterCrop(Context context, String picPath, ImageView view, int resId) {
        try {
            // resId only sets the placeholder, while the error image stays the shared
            // ztplacehoder. A null path throws here and nothing is loaded.
            File file = new File(picPath);
            if (file.exists()) {
                Glide.with(context).load(file)
                        .centerCrop()
                        .placeholder(resId)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .centerCrop()
                        .placeholder(resId)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoCenterCrop(Context context, String picPath, ImageView view, RequestListener listener) {
        try {
            File file = new File(picPath);
            if (file.exists()) {
                // Loaded as a bitmap so the listener receives a Bitmap resource; the same listener
                // is attached on both branches.
                Glide.with(context).load(file)
                        .asBitmap()
                        .centerCrop()
                        .listener(listener)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .asBitmap()
                        .centerCrop()
                        .listener(listener)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoCenterCrop(Context context, String picPath, ImageView view) {
        try {
            // No file test: picPath goes to Glide unchanged, with the generic placeholder shown
            // while loading.
            Glide.with(context).load(picPath).centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoCenterCropForUrl(Context context, String picPath, ImageView view, RequestListener listener) {
        try {
            // Same as the three-argument intoCenterCrop with a listener added, again without the
            // file test.
            Glide.with(context).load(picPath).centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .listener(listener)
                    .error(R.drawable.ztplacehoder)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoDefault2(Context context, String picPath, ImageView view, RequestListener listener) {
        try {
            // Without a context the view's own context loads the picture.
            if (context != null) {
                // With a context, no crop or bitmap conversion is requested, while the
                // view-context branch below crops and decodes as a bitmap, so the two branches can
                // render differently.
                Glide.with(context).load(picPath).placeholder(R.drawable.placehoder)
                        .listener(listener)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            } else {
                // view must be non-null here; otherwise the NullPointerException is caught and
                // nothing loads.
                Glide.with(view.getContext()).load(picPath)
                        .asBitmap()
                        .centerCrop()
                        .listener(listener)
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoCenterCrop(Context context, Uri uri, ImageView view) {
        try {
            // Same crop and drawables as the string version, with the Uri as the model.
            Glide.with(context).load(uri).centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoFit(Context context, String picPath, ImageView view) {
        try {
            File file = new File(picPath);
            if (file.exists()) {
                // fitCenter keeps the whole image inside the view bounds instead of cropping it.
                Glide.with(context).load(file)
                        .asBitmap()
                        .fitCenter()
                        .error(R.drawable.ztplacehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath).asBitmap().fitCenter().error(R.drawable.ztplacehoder).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片，绑定listener 加载圆形图片
     */
    public static void intoWithCircle(Context context, String picPath, ImageView view, RequestListener listener) {
        try {
            File file = new File(picPath);
            if (file.exists()) {
                // Only the local-file branch converts to a bitmap; the string branch keeps Glide's
                // default decoding, so the listener's resource type differs between the two.
                Glide.with(context).load(file)
                        .asBitmap()
                        .centerCrop()
                        .transform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.usericon_placehoder)
                        .listener(listener)
                        .error(R.drawable.usericon_placehoder)
                        .into(view);
            } else {
                Glide.with(context).load(picPath)
                        .centerCrop()
                        .transform(new GlideCircleTransform(context))
                        .listener(listener)
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过外部函数实现图片的转换
     */
    public static void intoCenterCrop(Context context, String picPath, ImageView view, Transformation transformation) {
        try {
            // No centerCrop is requested; the given transformation is the only one applied. With a
            // single Transformation argument, Java picks this overload over the varargs one.
            Glide.with(context).load(picPath)
                    .bitmapTransform(transformation)
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过外部函数实现图片的转换
     */
    public static void intoCenterCrop(Context context, String picPath, ImageView view, Transformation... transformation) {
        try {
            // Several transformations are applied in sequence. Unlike the single version, the
            // error drawable is the generic placeholder.
            Glide.with(context).load(picPath)
                    .bitmapTransform(transformation)
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.placehoder).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
