// Stand-in for zhy okhttputils (com.zhy.http.okhttp): writes the body to destFileDir/destFileName,
// reporting progress through inProgress on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.SystemClock;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        long lastPost = 0;
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                long now = SystemClock.elapsedRealtime();
                // At most one progress message per 200 ms, plus the last one below.
                if (now - lastPost >= 200) {
                    lastPost = now;
                    postProgress(current, total, id);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        postProgress(current, total, id);
        return file;
    }

    private void postProgress(long current, long total, final int id) {
        // When the length is unknown (contentLength of -1 or 0), the bytes read so far stand in as
        // the total, so the last progress reads 1. The library divides by the reported length as
        // it is.
        final long totalSize = total > 0 ? total : current;
        final float progress = totalSize > 0 ? current * 1f / totalSize : 0f;
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, totalSize, id);
            }
        });
    }
}
