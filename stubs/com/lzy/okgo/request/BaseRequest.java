// Stand-in for OkGo (com.lzy.okgo): a request being built (url, tag, params, headers, cache
// mode) and its execution on okhttp3. Results reach the callback on the Android main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Overrides OkGo's shared cache mode for this request only. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /**
     * Adds a parameter; a null key or value is left out. By default (or isReplace true) it
     * replaces earlier values of the key, with isReplace false it adds another value.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The method, url and body of the request; headers and tag are added by execute. */
    protected abstract Request.Builder newRequestBuilder();

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onBefore(this);
        CacheMode mode = cacheMode != null ? cacheMode : okGo.getCacheMode();
        // Downloads are never cached: their bodies are files, not replies.
        final boolean useCache = mode == CacheMode.FIRST_CACHE_THEN_REQUEST && !(callback instanceof FileCallback);
        // Keys are built only from url and params here; OkGo also lets a request set its own key
        // with cacheKey, which this stub lacks.
        final String cacheKey = url + "?" + params;

        final Call call;
        try {
            Request.Builder builder = newRequestBuilder().tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = okGo.getOkHttpClient().newCall(builder.build());
        } catch (final IllegalArgumentException e) {
            // A malformed url ends the request like any other failure.
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }

        if (useCache) {
            // Cached bodies live only in memory here, at most 100 of them, and are lost when the
            // process ends, unlike OkGo, which stores its cache in a database.
            String cached = okGo.getCache(cacheKey);
            if (cached != null) {
                Response cachedResponse = new Response.Builder()
                        .request(call.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(null, cached))
                        .build();
                try {
                    final T data = callback.convertSuccess(cachedResponse);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCacheSuccess(data, call);
                        }
                    });
                } catch (Exception ignored) {
                    // A cached body that does not convert is skipped; the network answer follows.
                }
            }
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final Response finalResponse;
                final T data;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
                    }
                    if (useCache) {
                        ResponseBody body = response.body();
                        String s = body.string();
                        okGo.putCache(cacheKey, s);
                        response = response.newBuilder().body(ResponseBody.create(body.contentType(), s)).build();
                    }
                    finalResponse = response;
                    data = callback.convertSuccess(response);
                } catch (final Exception e) {
                    final Response errorResponse = response;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, errorResponse, e);
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing follows onSuccess or onError here, unlike OkGo, whose callbacks
                        // also get onAfter once the request ends either way.
                        callback.onSuccess(data, call, finalResponse);
                    }
                });
            }
        });
    }

    private static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
