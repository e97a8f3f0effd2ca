package com.lorvonex.cproject.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvonex.cproject.mode.ExitEvent;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's single OkHttp client. Requests run on OkHttp's threads; both callbacks are delivered
 * on the main thread. A server reply with status 3 (the token is no longer valid because the
 * account logged in on another device) to a request made while logged in also posts ExitEvent(true).
 */
public class OkHttpClientManager {

    /**
     * Status 3 means the token is invalid; a reply that is not an envelope gives -1, so it never
     * matches.
     */
    private static final int STATUS_TOKEN_INVALID = 3;
    private static OkHttpClientManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /**
     * Posts the params as a form (null values are sent as ""), tagged with tag for cancelTag.
     */
    public void postAsyn(Context context, String url, Map<String, String> params, ResultCallback callback, Object tag) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody.Builder rejects a null value, so null is sent as an empty field rather
                // than dropped.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).tag(tag).build();
        // Login state is read now, when the request is made, not when the reply arrives.
        enqueue(request, callback, context != null && SpUtils.getLoginState(context));
    }

    /**
     * GET with the params in the query string, untagged.
     */
    public void getAsyn(String url, Map<String, String> params, ResultCallback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, here on the caller's
        // thread; onError is not called.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // loggedIn is false for GET, so a GET reply never posts ExitEvent.
        enqueue(new Request.Builder().url(builder.build()).get().build(), callback, false);
    }

    /**
     * Cancels the queued and running calls carrying tag. Their callbacks are not delivered.
     */
    public void cancelTag(Object tag) {
        // Queued and running calls are both searched.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void enqueue(final Request request, final ResultCallback callback, final boolean loggedIn) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel makes the call fail; that failure is not reported, which is how
                // cancelTag keeps callbacks silent.
                if (!call.isCanceled()) {
                    deliverError(request, e, callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx replies go to onError with a message like "HTTP 500"; their body is
                    // not read.
                    if (!response.isSuccessful()) {
                        deliverError(request, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    // The body is read here on the OkHttp thread, before the finally block closes
                    // the response.
                    final String body = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        // callback is a raw ResultCallback, so passing the String is unchecked; a
                        // subclass with T other than String fails with ClassCastException.
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // The status check runs before the callback, so ExitEvent is posted
                            // first and the caller still receives the body.
                            if (loggedIn && JsonUtils.getStatus(body) == STATUS_TOKEN_INVALID) {
                                EventBus.getDefault().post(new ExitEvent(true));
                            }
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        deliverError(request, e, callback);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Request request, final Exception e, final ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * Result of one request, delivered on the main thread. T is String: the raw reply body.
     * Callers subclass it anonymously, so it declares no other non-private members (an unqualified
     * name in the caller's body would otherwise resolve here first).
     */
    public static abstract class ResultCallback<T> {

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
