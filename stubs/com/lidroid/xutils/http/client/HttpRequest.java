// Stand-in for xUtils (com.lidroid.xutils): holds the HTTP method names HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
