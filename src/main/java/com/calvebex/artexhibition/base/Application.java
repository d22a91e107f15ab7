/*
 * Starts the app's shared services once per process: the Universal Image Loader, the OkGo and
 * OkHttpUtils HTTP clients, the ActiveAndroid database, statistics and JPush. If config.properties
 * sets apiBaseUrl, both HTTP clients get one interceptor that sends every request to that scheme,
 * host and port. Last, a saved login is copied from shared preferences into AppInfo's static
 * fields, where screens read the session. The instance is kept in a static field for getInstance.
 */
package com.calvebex.artexhibition.base;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局Application: sets up the HTTP clients, the database, statistics and push, and restores the saved
 * session into AppInfo.
 */
public class Application extends android.app.Application {

    private static Application instance;
    private ImageLoader imageLoader;
    private boolean download;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for code running later in onCreate; before this line
        // it returns null.
        instance = this;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        Interceptor rewriteInterceptor = baseUrlInterceptor();
        OkGo.init(this);
        // Without a base URL neither client gets an interceptor, and OkHttpUtils.initClient is not
        // called.
        if (rewriteInterceptor != null) {
            OkGo.getInstance().addInterceptor(rewriteInterceptor);
            // Both clients share the same interceptor instance, so they rewrite URLs the same way.
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(rewriteInterceptor).build());
        }
        ActiveAndroid.initialize(this);
        AsStatUtil.initStatistics(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Runs after the other setup, and Application.onCreate runs before any activity is
        // created, so the session is in AppInfo before screens read it.
        restoreSession();
    }

    /** 恢复登录状态: the login screens save these keys; logging out saves them empty. */
    private void restoreSession() {
        // Without the flag AppInfo is left untouched; with it, each key below that is missing
        // falls back to an empty string.
        if (!SharedPreferenceUtil.getBoolean(this, "isLogined", false)) {
            return;
        }
        AppInfo.userid = SharedPreferenceUtil.getString(this, "userId", "");
        AppInfo.ticket = SharedPreferenceUtil.getString(this, "ticket", "");
        AppInfo.picUrl = SharedPreferenceUtil.getString(this, "picUrl", "");
        AppInfo.signature = SharedPreferenceUtil.getString(this, "signature", "");
        AppInfo.keywordsState = SharedPreferenceUtil.getString(this, "keywordsState", "");
        AppInfo.phone = SharedPreferenceUtil.getString(this, "phone", "");
        AppInfo.nickName = SharedPreferenceUtil.getString(this, "nickName", "");
    }

    /**
     * The apiBaseUrl setting of config.properties: requests keep their path and query and go to that
     * scheme, host and port. Without the setting the URLs stand as written (null).
     */
    private static Interceptor baseUrlInterceptor() {
        Properties props = new Properties();
        // Read from the classpath root; a missing file leaves props empty, and a read error is
        // printed and whatever was loaded before it is used.
        try (InputStream in = Application.class.getClassLoader().getResourceAsStream("config.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty setting, or one that HttpUrl.parse rejects and returns null for, gives null, so
        // in both cases the URLs stay as written.
        final HttpUrl base = TextUtils.isEmpty(props.getProperty("apiBaseUrl")) ? null : HttpUrl.parse(props.getProperty("apiBaseUrl"));
        if (base == null) {
            return null;
        }
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Path, query and fragment are kept, and only scheme, host and port are replaced,
                // so any path in the apiBaseUrl setting is dropped.
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
