/*
 * Sends HTTP requests through the shared OkHttpClientManager singleton. post adds client fields
 * for platform, channel, token and user id to the caller's params before an async POST, while get
 * forwards the params unchanged.
 */
package com.lorvonex.cproject.okhttp;

import android.content.Context;

import com.lorvonex.cproject.utils.CommentManager;
import com.lorvonex.cproject.utils.SpUtils;

import java.util.HashMap;

public class PostUtil {

    public static void post(Context mContext, String url, HashMap<String, String> params, OkHttpClientManager.ResultCallback callback,Object flag) {
        // The caller's map is changed in place. These four keys overwrite any entries with the
        // same names and stay in the map after the call returns.
        params.put("system", "android");
        params.put("chanel", CommentManager.getInstance().getChanel(mContext));
        params.put("token", SpUtils.getToken(mContext));
        params.put("userId", SpUtils.getPhone(mContext));
        OkHttpClientManager.getInstance().postAsyn(mContext, url, params, callback, flag);
    }

    public static void get(Context mContext, String url, HashMap<String, String> params, OkHttpClientManager.ResultCallback callback){
        OkHttpClientManager.getInstance().getAsyn(url,params,callback);
    }
}
