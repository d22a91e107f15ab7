// Stand-in for xUtils (com.lidroid.xutils): callback of HttpUtils.send. onStart runs on the
// caller's thread when the request is sent; onSuccess / onFailure on the Android main thread.
package com.lidroid.xutils.http;

import com.lidroid.xutils.exception.HttpException;

public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(HttpException error, String msg);
}
