// Stand-in for OkGo (com.lzy.okgo): a POST request; the params go as a url-encoded form body.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
