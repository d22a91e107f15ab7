// Stand-in for OkGo (com.lzy.okgo): writes the response body to destFileDir/destFileName and
// reports progress on the main thread through downloadProgress.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Both names must be given here, unlike OkGo, which uses a default download folder when
        // the folder is empty and takes the file name from the response when the name is empty.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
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
                    postProgress(current, total, start, now);
                }
            }
            out.flush();
        } finally {
            out.close();
            response.close();
        }
        postProgress(current, total, start, SystemClock.elapsedRealtime());
        return file;
    }

    private void postProgress(final long current, long total, long start, long now) {
        final long totalSize = total > 0 ? total : current;
        final float progress = totalSize > 0 ? current * 1f / totalSize : 0f;
        final long speed = current * 1000 / Math.max(1, now - start);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, totalSize, progress, speed);
            }
        });
    }
}
