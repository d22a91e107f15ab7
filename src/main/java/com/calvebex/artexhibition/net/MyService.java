/*
 * Downloads the voice files of one exhibition in sequence as a started service, showing progress
 * in a single notification. onStartCommand takes the item list, exhibition name and type from the
 * intent, resets the counters and calls gotoDownLoad, which handles the item at downloadedCount.
 * Every outcome callback advances the counter and calls gotoDownLoad again, so only one download
 * runs at a time. A saved file gets a database row with its duration and size, and the guide's
 * total is raised. When every item has been handled, the service sends a broadcast, turns the
 * notification into a tappable done message and stops itself.
 */
package com.calvebex.artexhibition.net;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.VoiceGuideMainActivity;
import com.calvebex.artexhibition.bean.ExhibitionDownLoadData;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.FileSizeUtil;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyService extends Service {

    public static final int NOTIFY_ID = 111;
    /**
     * Index of the next item to handle; it counts finished items as well as skipped or failed
     * ones.
     */
    private int downloadedCount;
    private Select select;
    private Update update;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder builder;
    private ArrayList<ExhibitionDownLoadData.ResultBean.ListBean> list;
    private String exhibitionName;
    /**
     * Root folder for all downloads; each exhibition gets a subfolder named after it.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    /**
     * Items skipped or failed. The notification shows downloadedCount minus this, which is the
     * number actually saved.
     */
    private int failuredpwnload;
    private int typeType;

    @Override
    public void onCreate() {
        super.onCreate();
        select = new Select();
        update = new Update(MyGuideBean.class);
        Log.e("MyService", "onCreate");
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("MyService", "onStartCommand");
        // Each start replaces the list and restarts from the first item. START_REDELIVER_INTENT
        // makes the system resend this intent if the service is killed, so the list then begins
        // again from index 0.
        list = (ArrayList<ExhibitionDownLoadData.ResultBean.ListBean>) intent.getSerializableExtra("list");
        exhibitionName = intent.getStringExtra("exhibitionName");
        typeType = intent.getIntExtra("type", 0);
        // Any earlier notification is cleared before a fresh one is built for this run.
        mNotificationManager.cancelAll();
        setUpNotification();
        downloadedCount = 0;
        failuredpwnload = 0;
        gotoDownLoad();
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global flag that marks a download as running.
        AppInfo.isDownLoad = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void gotoDownLoad() {
        // Stop condition for the chain; with an empty list this branch runs at once.
        if (downloadedCount >= list.size()) {
            Intent intent = new Intent();
            intent.setAction("com.project.moli.demobroad.MyService");
            sendBroadcast(intent);
            RemoteViews contentview = mNotification.contentView;
            contentview.setTextViewText(R.id.tv_down_notification, "下载完成");
            contentview.setProgressBar(R.id.pb_download_notification, 100, 100, false);
            // 点击进入到主页面
            Intent main = new Intent(this, VoiceGuideMainActivity.class);
            main.putExtra("comeFrom", "download");
            // FLAG_ONE_SHOT lets the tap open the guide screen only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFY_ID, main, PendingIntent.FLAG_ONE_SHOT);
            contentview.setOnClickPendingIntent(R.id.notification, pendingIntent);
            // 点击后自动清除此通知
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFY_ID, mNotification);
            stopSelf();
        } else {

            final ExhibitionDownLoadData.ResultBean.ListBean listBean = list.get(downloadedCount);
            final String exhibitName = listBean.getExhibitName();
            String voiceUrl = listBean.getVoiceUrl();
            // The last three characters are dropped from the voice URL when it has at least three,
            // so "abcdef" becomes "abc".
            if (voiceUrl.length() >= 3) {
                voiceUrl = voiceUrl.substring(0, voiceUrl.length() - 3);
            }
            // Folder and file must both resolve under ALBUM_PATH. Otherwise, for example when a
            // name containing ".." leads outside, the item counts as failed and is skipped without
            // a request, and the chain moves on.
            if (!isInsideAlbum(ALBUM_PATH + exhibitionName, exhibitName + ".mp3")) {
                failuredpwnload++;
                downloadedCount++;
                getProgress(downloadedCount - failuredpwnload, 0);
                gotoDownLoad();
                return;
            }
            OkLoader.download(this, ALBUM_PATH + exhibitionName, exhibitName + ".mp3", voiceUrl, new OkLoader.OkGoDownLoadInterface() {

                @Override
                public void onBefore(BaseRequest request) {
                    // Rebuilding the notification for each file resets its progress bar before
                    // this file's progress arrives.
                    setUpNotification();
                }

                @Override
                public void downLoadSuccess(File file, Call call, Response response) {
                    //查询导览的数据库 给数据库赋值
                    List<MyGuideEveryBean> myGuideEveryBeen = select.from(MyGuideEveryBean.class)
                            .where("everyname=?", exhibitName)
                            .execute();
                    String filepath = ALBUM_PATH + exhibitionName + "/" + exhibitName + ".mp3";
                    // Rows are added only for exhibits not yet recorded by name, so downloading an
                    // exhibit again neither duplicates its row nor raises the total twice.
                    if (myGuideEveryBeen.size() == 0) {
                        List<MyGuideBean> myGuideBeen = select.from(MyGuideBean.class)
                                .where("guideName=?", exhibitionName)
                                .execute();
                        // The guide row for this exhibition is read and its totalNumber is raised
                        // by one.
                        int totalnumber = myGuideBeen.get(0).getTotalnumber();
                        update.set("totalNumber=?", totalnumber + 1)
                                .where("guideName=?", exhibitionName)
                                .execute();
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        int duration = 0;
                        // Duration is read by preparing the saved file. If that throws
                        // IOException, it stays 0 and is stored as "0.0".
                        try {
                            mediaPlayer.setDataSource(filepath);
                            mediaPlayer.prepare();
                            duration = mediaPlayer.getDuration();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.release();
                        String time = formatTime(duration);
                        MyGuideEveryBean myGuideeverybean = new MyGuideEveryBean(exhibitionName, listBean.getExhibitId(), typeType,
                                listBean.getExhibitName(), FileSizeUtil.getFileOrFilesSize(filepath, 3), time, filepath);
                        myGuideeverybean.save();
                    }
                    downloadedCount++;
                    // Sets the bar to 100 for the finished item before the next one starts.
                    getProgress(downloadedCount - failuredpwnload, 100);
                    gotoDownLoad();
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    // Converts the 0..1 fraction to a whole percent, truncated: 0.375 becomes 37.
                    int jindu = (int) (progress * 100);
                    getProgress(downloadedCount - failuredpwnload, jindu);
                }

                @Override
                public void downloaderror(Call call, Response response, Exception e) {
                    // A failed download is counted like a skipped one, and the chain continues
                    // with the next item.
                    failuredpwnload++;
                    downloadedCount++;
                    getProgress(downloadedCount - failuredpwnload,0);
                    gotoDownLoad();
                }
            });

        }
    }


    private static boolean isInsideAlbum(String dir, String name) {
        try {
            // Canonical paths resolve ".." and symbolic links. The trailing separator keeps a
            // sibling folder such as ArtExhibitionVoiceX from matching the base. Any IOException
            // counts as outside.
            String base = new File(ALBUM_PATH).getCanonicalPath() + File.separator;
            File folder = new File(dir);
            return (folder.getCanonicalPath() + File.separator).startsWith(base)
                    && new File(folder, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void setUpNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.download_notification_layout);
        builder.setContent(contentView).setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true);
        contentView.setTextViewText(R.id.tv_notifivation_name, exhibitionName);
        // A new RemoteViews is built each time, so text and progress set earlier are not carried
        // over; only the exhibition name is filled in here.
        mNotification = builder.build();
    }

    private void getProgress(int cha, int jindu) {
        RemoteViews contentview = mNotification.contentView;
        // Updates the shared notification in place and re-posts it under NOTIFY_ID, replacing the
        // previous one. For example, 3 items handled with 1 failed out of 5 shows 2/5.
        contentview.setTextViewText(R.id.tv_down_notification, "已下载：" + cha + "/" + list.size());
        contentview.setProgressBar(R.id.pb_download_notification, 100, jindu, false);
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    //毫秒转为 "分.秒" 形式
    public static String formatTime(int ms) {
        // 125000 ms gives 125 s, which is 2 min with 5 s left, so "2.5". Seconds are not padded,
        // so 65000 ms gives "1.5".
        long miao = ms / 1000;
        long fen = miao / 60;
        miao = miao - fen * 60;
        return fen + "." + miao;
    }
}
