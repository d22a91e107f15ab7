package com.calvebex.artexhibition.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.calvebex.artexhibition.net.HttpLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files with the token, key and domain from /api/upload/qiniuajax, as a form upload
 * over HTTP: each file is POSTed as multipart/form-data (fields token, key, file) to the domain.
 * File i (from 1) is stored under key + "_" + i, and its address is domain + "/" + that key, so
 * the order of the files shows in the suffixes _1, _2, ...
 * Files go one after another; the listener hears on the main thread: onSuccess per file, then
 * onFilesSuccess with all addresses in file order, or onFail once at the first failure.
 */
public class ASQiniuUploader {

    public interface UploadListener {
        void onSuccess(String picUrl);

        void onFail();

        void onFilesSuccess(List<String> picLists);
    }

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void uploadFiles(List<String> filePaths, String key, String token, String domain, UploadListener listener) {
        uploadNext(new ArrayList<String>(filePaths), 0, key, token, trimSlash(domain), new ArrayList<String>(), listener);
    }

    private static String trimSlash(String domain) {
        return domain != null && domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }

    private static void uploadNext(final List<String> filePaths, final int index, final String key, final String token,
                                   final String domain, final List<String> picUrls, final UploadListener listener) {
        if (index >= filePaths.size()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFilesSuccess(picUrls);
                }
            });
            return;
        }
        final String fileKey = key + "_" + (index + 1);
        File file = new File(filePaths.get(index));
        Request request;
        try {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("key", fileKey)
                    .addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file))
                    .build();
            request = new Request.Builder().url(HttpLoader.configuredUrl(domain)).post(body).build();
        } catch (RuntimeException e) {
            fail(listener);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                response.close();
                if (!ok) {
                    fail(listener);
                    return;
                }
                final String picUrl = domain + "/" + fileKey;
                picUrls.add(picUrl);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(picUrl);
                    }
                });
                uploadNext(filePaths, index + 1, key, token, domain, picUrls, listener);
            }
        });
    }

    private static void fail(final UploadListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }
}
