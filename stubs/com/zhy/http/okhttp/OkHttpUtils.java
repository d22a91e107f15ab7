// Stand-in for zhy okhttputils (com.zhy.http.okhttp): holds the okhttp3 client (the Application
// may give its own through initClient, e.g. one with interceptors), builds GET requests,
// cancels by tag and delivers callbacks on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private OkHttpClient okHttpClient;
    private Handler delivery;

    public OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /** Makes client the one all later requests use. */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        if (instance == null) {
            instance = new OkHttpUtils(client);
        } else if (client != null) {
            instance.okHttpClient = client;
        }
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        return initClient(null);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Handler on the Android main looper; callbacks are posted to it. */
    public synchronized Handler getDelivery() {
        if (delivery == null || delivery.getLooper() != Looper.getMainLooper()) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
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
}
