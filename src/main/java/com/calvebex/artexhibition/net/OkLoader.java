/*
 * Wraps OkGo for two jobs. One is JSON requests whose body is parsed with Gson into a given
 * ArtResponse subclass and handed to an OkCallback with the caller's request code. The other is
 * file downloads whose progress and outcome are forwarded to an OkGoDownLoadInterface. The getData
 * overloads all end in the eight-argument version; without extra arguments a request is a POST
 * using FIRST_CACHE_THEN_REQUEST. Every request carries the caller's tag, so requests can be
 * grouped by their owner.
 */
package com.calvebex.artexhibition.net;

import android.util.Log;

import com.google.gson.Gson;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OkLoader {

    /**
     * 获取数据
     * 使用 post方式
     *
     * @param tag
     * @param url
     * @param params
     * @param code
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends ArtResponse> void getData(Object tag, String url, Map<String, Object> params, final int code, final OkCallback callback, final Class<T> clazz) {
        // Default: cached body first, then network, sent as POST through the seven-argument
        // overload that takes a cache mode.
        getData(tag, url, params, code, callback, clazz, CacheMode.FIRST_CACHE_THEN_REQUEST);
    }

    /**
     * @param tag
     * @param clazz
     * @param url
     * @param params
     * @param code
     * @param callback
     * @param isget    是否是get方式提交
     * @param <T>
     */
    public static <T extends ArtResponse> void getData(Object tag, String url, Map<String, Object> params, final int code, final OkCallback callback, final Class<T> clazz, boolean isget) {
        // Same default cache mode, but the caller picks GET or POST.
        getData(tag, url, params, code, callback, clazz, CacheMode.FIRST_CACHE_THEN_REQUEST, isget);
    }


    /**
     * 获取数据
     *
     * @param tag
     * @param url
     * @param params
     * @param code
     * @param callback
     * @param clazz
     * @param cacheMode
     * @param isget    是否是get方式提交
     * @param <T>
     */
    public static <T extends ArtResponse> void getData(Object tag, String url, Map<String, Object> params, final int code, final OkCallback callback, final Class<T> clazz,
                                                       CacheMode cacheMode, boolean isget) {
        BaseRequest request;
        // isget chooses OkGo.get or OkGo.post; both are tagged the same way.
        if (isget) {
            request = OkGo.get(url).tag(tag);
        } else {
            request = OkGo.post(url).tag(tag);
        }
        // Only String, Integer and Double values become parameters; a value of any other type, or
        // null, is left out without notice.
        if (null != params) {
            for (Iterator<Map.Entry<String, Object>> iterator1 = params.entrySet().iterator(); iterator1.hasNext(); ) {
                Map.Entry<String, Object> next = iterator1.next();
                String key = next.getKey();
                Object value = next.getValue();
                if (value instanceof String) {
                    String v = (String) value;
                    request.params(key, v);
                } else if (value instanceof Integer) {
                    int v = (Integer) value;
                    request.params(key, v);
                } else if (value instanceof Double) {
                    Double v = (Double) value;
                    request.params(key, v.doubleValue());
                }
            }
        }
        // With FIRST_CACHE_THEN_REQUEST, a cached body triggers onCacheSuccess and the network
        // answer then triggers onSuccess, so the callback can be called twice for the same request
        // code.
        request.cacheMode(cacheMode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


                // A body that is not valid JSON is passed to the error callback.
                if (JSONUtils.isGoodJson(s)) {
                    // A new Gson instance parses the whole body into clazz, and the callback
                    // receives it with the request code it was issued with.
                    T t = new Gson().fromJson(s, clazz);
                    if (null != callback) {
                        callback.onGetResponseSuccesso(code, t);
                    }
                } else if (null != callback) {
                    callback.onGetResponseErroro(code, new Exception("Response body is not valid JSON"));
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                // Cached bodies take the same parse path, with a null Response.
                onSuccess(s, call, null);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (null != callback) {
                    // Network and HTTP errors reach the caller with the same code, so it can undo
                    // state tied to that request.
                    callback.onGetResponseErroro(code, e);

                }
            }
        });
    }

    /**
     * POST with a caller-chosen cache mode.
     */
    public static <T extends ArtResponse> void getData(Object tag, String url, Map<String, Object> params, final int code, final OkCallback callback, final Class<T> clazz,
                                                       CacheMode cacheMode) {
        getData(tag, url, params, code, callback, clazz, cacheMode, false);
    }

    /**
     * 下载
     *
     * @param objrct
     * @param path
     * @param name
     * @param url
     * @param okGoDownLoadInterface
     */
    public static void download(Object objrct, String path, String name, String url, final OkGoDownLoadInterface okGoDownLoadInterface) {
        File file = new File(path);
        // Creates the target folder and any missing parents before FileCallback writes the named
        // file into it.
        if (null != file && !file.exists()) {
            file.mkdirs();
        }
        Log.e("filepath", "download: " + path);
        OkGo.get(url)
                .tag(objrct)
                .execute(new FileCallback(path, name) {
                    @Override
                    public void onBefore(BaseRequest request) {
                        // The super call keeps FileCallback's own handling before the listener is
                        // told.
                        super.onBefore(request);
                        if (null != okGoDownLoadInterface) {
                            okGoDownLoadInterface.onBefore(request);
                        }
                    }

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        if (null != okGoDownLoadInterface) {
                            okGoDownLoadInterface.downLoadSuccess(file, call, response);
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        if (null != okGoDownLoadInterface) {
                            okGoDownLoadInterface.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != okGoDownLoadInterface) {
                            okGoDownLoadInterface.downloaderror(call, response, e);
                        }
                    }
                });
    }


    /**
     * Listener for a download: onBefore when the request starts, downloadProgress repeatedly while
     * data arrives, then downLoadSuccess or downloaderror.
     */
    public interface OkGoDownLoadInterface {
        void onBefore(BaseRequest request);

        void downLoadSuccess(File file, Call call, Response response);

        void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed);

        void downloaderror(Call call, Response response, Exception e);
    }

}
