// Stand-in for zhy okhttputils (com.zhy.http.okhttp): a built request. execute runs it on
// okhttp3; the callback's parseNetworkResponse runs on the worker thread, onResponse / onError
// on the Android main thread. Each request ends in exactly one of them.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final Object tag;
    /**
     * This is always 0 here, because the builder has no id setter; the library passes on the id
     * set on its builder.
     */
    private final int id = 0;

    public RequestCall(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public <T> void execute(final Callback<T> callback) {
        final Call call;
        try {
            // The library throws out of build() for a null or malformed url; in this stub the
            // failure goes to onError instead.
            call = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).tag(tag).get().build());
        } catch (RuntimeException e) {
            // A missing or malformed url ends the request like any other failure.
            sendError(callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Callback<?> callback, final Call call, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
