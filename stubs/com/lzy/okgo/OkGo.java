// Stand-in for OkGo (com.lzy.okgo): entry point. Builds requests, owns the okhttp3 client
// (to which the Application may add interceptors), the shared cache mode, a small in-memory
// cache of reply bodies keyed by url and params, and the main-thread handler results go through.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final int MAX_CACHE_ENTRIES = 100;
    private static OkGo instance;

    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private Handler delivery;
    private final Map<String, String> cache = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_CACHE_ENTRIES;
        }
    };

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** Called by the Application at start-up; the stand-in needs nothing from it. */
    public static void init(Application app) {
        getInstance();
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** The cache mode of every request that sets none of its own. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Adds an application interceptor to the client that all later requests use. */
    public synchronized OkGo addInterceptor(Interceptor interceptor) {
        okHttpClient = okHttpClient.newBuilder().addInterceptor(interceptor).build();
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels every queued or running request whose tag equals tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Handler on the Android main looper; callbacks are posted to it. */
    public synchronized Handler getDelivery() {
        if (delivery == null || delivery.getLooper() != Looper.getMainLooper()) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    public String getCache(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void putCache(String key, String body) {
        synchronized (cache) {
            cache.put(key, body);
        }
    }
}
