/*
 * Turns an OkGo HTTP response into the callback's declared result type. It reads the type argument
 * that a concrete subclass gives to JsonCallback, then parses the body with Gson through Convert.
 * That type must be a parameterized wrapper: a Void payload goes through SimpleResponse,
 * NewArtResponse is parsed directly, and any other wrapper is rejected. For a NewArtResponse, the
 * server's code decides the outcome: "0" returns the object, and every other code becomes an
 * IllegalStateException.
 */
package com.calvebex.artexhibition.net.callback;

import com.google.gson.stream.JsonReader;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.SimpleResponse;
import com.calvebex.artexhibition.utils.Convert;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(okhttp3.Response response) throws Exception {

        // getGenericSuperclass reads the superclass as the subclass wrote it, so callers must
        // create a subclass such as new JsonCallback<NewArtResponse<Foo>>() {}; only then is the
        // type argument available at run time.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type type = params[0];
        // A plain type argument, e.g. JsonCallback<String>, falls to the final else and fails
        // before the body is read.
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // Only the wrapper's first type argument is inspected; for NewArtResponse<Void> it is
            // Void.class.
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            JsonReader jsonReader = new JsonReader(response.body().charStream());
            NewArtResponse artResponse = null;
            // a Void payload is parsed as a SimpleResponse and wrapped without checking the code
            if (typeArgument == Void.class) {
                SimpleResponse simResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                artResponse = simResponse.toArtResponse();
            } else if (rawType == NewArtResponse.class) {
                artResponse = Convert.fromJson(jsonReader, type);
                // The body is closed right after parsing, so nothing below may read the response
                // again.
                response.close();
                String errorCode = artResponse.code;
                // Codes 104, 105, 106 and 300 get fixed messages; any other non-zero code, e.g.
                // "500", yields a message carrying both the code and the server's msg.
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
                throw new IllegalStateException("基类错误无法解析!");
            }
            return (T) artResponse;
        } else {
            throw new IllegalStateException("没有填写泛型参数");
        }
    }
}
