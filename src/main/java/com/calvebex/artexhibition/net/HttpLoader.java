package com.calvebex.artexhibition.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Volley requests whose replies are parsed with Gson into the given ArtResponse class. Each request
 * is tagged with its listener, so cancelRequest(listener) drops all of that caller's requests.
 */
public class HttpLoader {

    private static RequestQueue sQueue;
    private static String sBaseUrl;
    private static boolean sBaseUrlRead;

    /**
     * Results of post. The request code given to post comes back unchanged.
     */
    public interface ResponseListener {
        void onGetResponseSuccess(int requestCode, ArtResponse response);

        void onGetResponseError(int requestCode, VolleyError error);
    }

    private static synchronized RequestQueue getQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(Application.getInstance());
        }
        return sQueue;
    }

    /**
     * The apiBaseUrl setting of config.properties, as for the OkHttp clients: the request keeps its
     * path and query and goes to that scheme, host and port. Without it the URL stands as written.
     */
    public static synchronized String configuredUrl(String url) {
        if (!sBaseUrlRead) {
            sBaseUrlRead = true;
            Properties props = new Properties();
            try {
                InputStream in = HttpLoader.class.getClassLoader().getResourceAsStream("config.properties");
                if (in != null) {
                    props.load(in);
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sBaseUrl = props.getProperty("apiBaseUrl");
        }
        if (TextUtils.isEmpty(sBaseUrl) || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String base = sBaseUrl.endsWith("/") ? sBaseUrl.substring(0, sBaseUrl.length() - 1) : sBaseUrl;
        return pathStart < 0 ? base : base + url.substring(pathStart);
    }

    public static <T extends ArtResponse> void post(String url, final Map<String, String> params, final Class<T> clazz,
                                                    final int requestCode, final ResponseListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, configuredUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                T t;
                try {
                    t = new Gson().fromJson(s, clazz);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onGetResponseError(requestCode, new VolleyError(e));
                    }
                    return;
                }
                if (listener != null) {
                    listener.onGetResponseSuccess(requestCode, t);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onGetResponseError(requestCode, error);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(listener);
        getQueue().add(request);
    }

    /**
     * Cancels every request started with this object as listener.
     */
    public static void cancelRequest(Object tag) {
        if (tag != null) {
            getQueue().cancelAll(tag);
        }
    }
}
