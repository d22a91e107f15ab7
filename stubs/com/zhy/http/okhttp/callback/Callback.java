// Stand-in for zhy okhttputils (com.zhy.http.okhttp): base of the request callbacks.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the worker thread and turns the response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress on the main thread; progress runs from 0 to 1. */
    public void inProgress(float progress, long total, int id) {
    }
}
