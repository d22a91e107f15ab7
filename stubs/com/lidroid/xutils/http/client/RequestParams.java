// Stand-in for xUtils (com.lidroid.xutils): body parameters of a request, text and files.
package com.lidroid.xutils.http.client;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> stringParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        // A repeated name replaces its earlier value here; xUtils sends both.
        stringParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
