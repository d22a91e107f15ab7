/*
 * Shows the release notes passed in the intent and, when the user accepts, downloads the package
 * at AppInfo.appAddress, then closes the screen. download drives one notification from 0 to 100
 * percent through the FileCallBack progress calls and removes it on success or error. Cancelling,
 * an empty address, a failed download and a finished download each call
 * Application.setDownload(false), so that shared flag is reset when the flow ends. A finished file
 * reaches the installer only after isSignedLikeThisApp has compared its package name and signing
 * certificates with the installed app's.
 */
package com.calvebex.artexhibition.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.util.AppInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

/**
 * 版本更新: shows what the new version brings ("upDataName") and, on "立即更新", downloads the
 * package from AppInfo.appAddress with its progress in a notification, then opens the installer
 * for it. The screen closes as soon as the choice is made; the download goes on without it.
 */
public class NotificationUpdateActivity extends BaseActivity {

    /**
     * The first notify, each progress update and both cancel calls use this one id, so they all
     * act on the same notification.
     */
    private static final int NOTIFY_ID = 0x2a1;

    private TextView content;
    private Button update;
    private Button cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_update);
        content = (TextView) findViewById(R.id.update_content);
        update = (Button) findViewById(R.id.update_ok);
        cancel = (Button) findViewById(R.id.update_cancel);
        content.setText(getIntent().getStringExtra("upDataName"));
        update.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.update_ok:
                    // A null or empty address skips the download, so the flag is reset here: no
                    // callback will run to reset it.
                    if (AppInfo.appAddress == null || AppInfo.appAddress.length() == 0) {
                        showToast("下载地址无效");
                        Application.getInstance().setDownload(false);
                    } else {
                        download(getApplicationContext(), AppInfo.appAddress);
                    }
                    // finish runs right after the download starts. download holds only the
                    // application context, so closing this activity does not stop it.
                    finish();
                    break;
                case R.id.update_cancel:
                    Application.getInstance().setDownload(false);
                    finish();
                    break;
            }
        }
    };

    /**
     * Runs on the application context, so it outlives this screen.
     */
    private static void download(final Context context, String url) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setOngoing keeps the user from swiping the notification away while it is showing. The
        // bar starts at 0 of 100, with a determinate (not indeterminate) bar.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());

        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache folder is used in that case.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // FileCallBack saves the response body in dir under the name update.apk and passes the
        // resulting File to onResponse.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), "update.apk") {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress runs from 0 to 1, so 0.42 becomes 42 of 100. Re-notifying with the same
                // id updates the existing notification instead of adding a new one.
                builder.setProgress(100, (int) (100 * progress), false);
                manager.notify(NOTIFY_ID, builder.build());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                manager.cancel(NOTIFY_ID);
                Application.getInstance().setDownload(false);
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File response, int id) {
                manager.cancel(NOTIFY_ID);
                // The flag is reset before the signature check, so a rejected file also ends the
                // download state.
                Application.getInstance().setDownload(false);
                // A package not signed like this app is not offered for installing.
                if (!isSignedLikeThisApp(context, response)) {
                    response.delete();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
                context.startActivity(i);
            }
        });
    }

    /**
     * True only when the archive's package name is this app's and its signing certificates equal
     * the installed app's.
     */
    private static boolean isSignedLikeThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A file that cannot be parsed, carries no signatures or names another package is
            // rejected before the installed app is queried.
            if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The sets make the comparison ignore order and duplicates: archive {A,B} matches
            // installed {B,A}, but {A} does not match {A,B}.
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throwing NameNotFoundException counts as no match.
            return false;
        }
    }
}
