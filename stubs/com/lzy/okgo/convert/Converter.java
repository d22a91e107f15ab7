// Stand-in for OkGo (com.lzy.okgo): turns an okhttp3 response into the value a callback gets.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
