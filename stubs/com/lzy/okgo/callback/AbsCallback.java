// Stand-in for OkGo (com.lzy.okgo): base of the request callbacks. convertSuccess runs on the
// worker thread; the other methods run on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    /** Called on the caller's thread when execute starts, before anything is sent. */
    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(T t, Call call, Response response);

    /** The cached value of a FIRST_CACHE_THEN_REQUEST request; comes before the network one. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** Transport failures, HTTP error codes and conversion errors. response may be null. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Download progress; progress runs from 0 to 1, networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
