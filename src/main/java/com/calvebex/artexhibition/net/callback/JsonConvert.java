/*
 * Does the same response-to-object conversion as JsonCallback, but as an OkGo Converter instead of
 * a callback. It reads T from the generic superclass and parses NewArtResponse bodies through
 * Convert. A Void payload is wrapped from a SimpleResponse, and any non-zero server code is turned
 * into an IllegalStateException.
 */
package com.calvebex.artexhibition.net.callback;

import com.google.gson.stream.JsonReader;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.SimpleResponse;
import com.calvebex.artexhibition.utils.Convert;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {
    @Override
    public T convertSuccess(okhttp3.Response response) throws Exception {
        // A direct new JsonConvert<...>() has Object as its generic superclass, so the cast fails;
        // T is only recoverable from a subclass such as new JsonConvert<NewArtResponse<Foo>>() {}.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type type = params[0];
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The reader wraps the body's character stream, so it must be consumed before
            // response.close() below.
            JsonReader jsonReader = new JsonReader(response.body().charStream());
            NewArtResponse artResponse = null;
            // a Void payload is parsed as a SimpleResponse and wrapped without checking the code
            if (typeArgument == Void.class) {
                SimpleResponse simResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                artResponse = simResponse.toArtResponse();
            } else if (rawType == NewArtResponse.class) {
                artResponse = Convert.fromJson(jsonReader, type);
                response.close();
                String errorCode = artResponse.code;
                // A code of "0" is success; any other code throws after the body has already been
                // closed.
                if (errorCode.equals("0"))
                    return (T) artResponse;
                else if (errorCode.equals("104"))
                    throw new IllegalStateException("用户授权信息无效");
                else if (errorCode.equals("105"))
                    throw new IllegalStateException("用户收取信息已过期");
                else if (errorCode.equals("106"))
                    throw new IllegalStateException("用户账户被禁用");
                else if (errorCode.equals("300"))
                    throw new IllegalStateException("其他乱七八糟的等");
                else
                    throw new IllegalStateException("错误代码：" + errorCode + "，错误信息：" + artResponse.msg);
            } else {
                response.close();
                // Wrappers other than NewArtResponse, e.g. List<Foo>, are closed unread and
                // rejected.
                throw new IllegalStateException("基类错误无法解析!");
            }
            return (T) artResponse;
        } else {
            throw new IllegalStateException("没有填写泛型参数");
        }
    }
}
