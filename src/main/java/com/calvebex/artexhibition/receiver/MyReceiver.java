/*
 * Handles JPush broadcasts. On every broadcast, the extra JSON is parsed into a JPushReceiverInfo
 * when it is longer than three characters, and the result is stored in the static
 * AppInfo.jPushReceiverInfo. Registration IDs are saved to shared preferences, and received
 * messages and notifications are only logged. When a notification is opened, the stored info
 * chooses a screen: a non-empty URL wins, and otherwise the type code selects a start method. Most
 * start methods launch MainActivity first and the target screen second, both with
 * FLAG_ACTIVITY_NEW_TASK, because the receiver's context is not an activity.
 */
package com.calvebex.artexhibition.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.activity.CommunityDetailActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.MyEventActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.PushCloundActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.SpringCampaignActivity;
import com.calvebex.artexhibition.activity.VoiceGuideMainActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.JPushReceiverInfo;
import com.calvebex.artexhibition.bean.newbean.PushClound;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;

import java.util.Map;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver implements OkCallback {
    private static final String TAG = "MyReceiver";
    /**
     * The payload that every start method reads. When a notification is opened it is reloaded from
     * AppInfo, so it reflects the last payload parsed by any broadcast.
     */
    private JPushReceiverInfo jPushReceiverInfo;
    private String backPicUrl;
    private String extraString;
    /**
     * Set by getDailyNewsState so that the asynchronous success callback has a context for writing
     * preferences.
     */
    private Context mContent;

    /**
     * Type codes that are compared as strings with getType() in the switch. "10" matches, but "
     * 10" or an integer-looking value with padding does not.
     */
    private final String EXHIBITION_DETAIL = "10";//展览详情
    private final String AUCTION_DETAIL = "11";//拍卖详情
    private final String DISCOVER_DETAIL = "5"; //资讯详情
    private final String DISCOVER_DETAIL_2 = "12";
    private final String UPDATES_ZAN = "55";
    private final String COMPAGIN_DETAIL = "16"; // 活动详情
    private final String COMPAGIN_SUBJECT = "18";
    private final String UPDATES_COMMENT = "56";// 评论
    private final String ORDER = "98";

    /**
     * Builds a single log line with one "nkey:" entry per key and no separator between entries.
     * The notification ID is read with getInt and every other key with getString.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Extras of three characters or fewer, such as "{}", are not parsed, so AppInfo keeps
        // whatever payload was stored before.
        if (!TextUtils.isEmpty(extraString) && extraString.length() > 3) {
            jPushReceiverInfo = new Gson().fromJson(extraString, JPushReceiverInfo.class);
            AppInfo.jPushReceiverInfo = jPushReceiverInfo;
        }

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // The ID is saved under "registrationId" so that other code can read it from shared
            // preferences later.
            SharedPreferenceUtil.saveString(context, "registrationId", regId);
            Log.d("MyReceiver", "接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("MyReceiver", "接收UnRegistration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver", "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver", "接收到推送下来的通知");

            // The ID is only logged, and nothing is stored for it.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("MyReceiver", "接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("MyReceiver", "用户点击打开了通知");

            // The payload is read from AppInfo rather than from the instance field, because
            // Android may create a new receiver instance for each broadcast. The static field
            // keeps the last parsed payload across instances.
            jPushReceiverInfo = AppInfo.jPushReceiverInfo;
            if (jPushReceiverInfo == null) {
                return;
            }
            // A non-empty URL takes priority over the type, so a payload that has both a URL and a
            // type of "10" opens the web screen.
            if (!TextUtils.isEmpty(jPushReceiverInfo.getUrl())) {
                startWebView(context);
                return;
            }
            // getType() must not be null, since a switch on a null string throws
            // NullPointerException. "55" and any type without a case open nothing.
            switch (jPushReceiverInfo.getType()) {
                case EXHIBITION_DETAIL:
                    startExhibitionDetail(context);
                    break;
                case AUCTION_DETAIL:
                    startAuctionList(context);
                    break;
                case DISCOVER_DETAIL:
                    startDisvoerDetail(context);
                    break;
                case DISCOVER_DETAIL_2:
                    startDisvoerDetail(context);
                    break;
                case UPDATES_ZAN:

                    break;
                case UPDATES_COMMENT:
                    startUpdatesDetail(context);
                    break;
                case COMPAGIN_SUBJECT:
                    startCompaginSubject(context);
                    break;
                case COMPAGIN_DETAIL:
                    startCompaginDetail(context);
                    break;
                case ORDER:
                    startOrderCompletion(context);
                    break;
            }

        } else {
            Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    //订单完成
    private void startOrderCompletion(Context context) {
        // Only order types "1", "6" and "7" open a screen. Unlike the other start methods, this
        // one does not launch MainActivity first.
        String orderType = jPushReceiverInfo.getOrderType();
        if ("1".equals(orderType)) {
            Intent orderIntent = new Intent(context, MyOrderV2Activity.class);
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(orderIntent);
        } else if ("6".equals(orderType)) {
            Intent eventIntent = new Intent(context, MyEventActivity.class);
            eventIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(eventIntent);
        } else if ("7".equals(orderType)) {
            Intent guideIntent = new Intent(context, VoiceGuideMainActivity.class);
            guideIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(guideIntent);
        }
    }



    private void startCompaginDetail(Context context) {
        // MainActivity is started before the detail screen, so the detail screen is started second
        // and appears over the main screen.
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent activitiesIntent = new Intent(context, CampaignDetailActivity.class);
        activitiesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id is parsed to an int. For example, "42" gives 42, while a non-numeric id such as
        // "a1" throws NumberFormatException before any detail screen starts. Other start methods
        // pass the id as a String.
        activitiesIntent.putExtra("activityId", Integer.parseInt(jPushReceiverInfo.getId()));
        activitiesIntent.putExtra("type", jPushReceiverInfo.getType());
        context.startActivity(activitiesIntent);
    }

    private void startCompaginSubject(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent activitiesSpringIntent = new Intent(context, SpringCampaignActivity.class);
        activitiesSpringIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same int parsing as in startCompaginDetail, but the value is stored under
        // "activitySubjectId".
        activitiesSpringIntent.putExtra("activitySubjectId", Integer.parseInt(jPushReceiverInfo.getId()));
        activitiesSpringIntent.putExtra("type", jPushReceiverInfo.getType());
        context.startActivity(activitiesSpringIntent);
    }

    private void startUpdatesDetail(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent intent = new Intent();
        // The id is passed unparsed, as a String, under "updatesId".
        intent.putExtra("updatesId", jPushReceiverInfo.getId());
        intent.setClass(context, CommunityDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startAuctionList(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent intent = new Intent();
        // Both id and type go to the auction list as Strings.
        intent.putExtra("id", jPushReceiverInfo.getId());
        intent.putExtra("type", jPushReceiverInfo.getType());
        intent.setClass(context, AuctionListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startWebView(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent intent = new Intent();
        // The payload's title is passed under "startAdTitle" together with the URL.
        intent.putExtra("url", jPushReceiverInfo.getUrl());
        intent.putExtra("startAdTitle", jPushReceiverInfo.getTitle());
        intent.setClass(context, ScanResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    private void startExhibitionDetail(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent intent = new Intent(context, ExhibitionDetailV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", jPushReceiverInfo.getId());
        intent.putExtra("type", jPushReceiverInfo.getType());
        context.startActivity(intent);
    }


    private void startDisvoerDetail(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        Intent intent = new Intent(context, DiscoverDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", jPushReceiverInfo.getId());
        intent.putExtra("type", jPushReceiverInfo.getType());
        context.startActivity(intent);
    }

    private void startCloud(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        // The value is read from the copy that onGetResponseSuccesso saves. If nothing has been
        // saved yet, the empty default is passed as picUrl.
        backPicUrl = SharedPreferenceUtil.getString(context, "backPicUrl", "");

        Intent intent = new Intent(context, PushCloundActivity.class);
        intent.putExtra("picUrl", backPicUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void getDailyNewsState(Context context) {
        // The context must be stored before the request, because the reply arrives later in
        // onGetResponseSuccesso, which writes preferences through mContent.
        mContent = context;
        Map<String, Object> map = RequestMapUtils.getDailyNewsState("");
        // Request code Constans.PUSH_CLOUND is the code onGetResponseSuccesso checks before handling
        // the reply.
        OkLoader.getData(this, "https://api.gallery-app.example/api/getDailyNewsState", map, Constans.PUSH_CLOUND, this, PushClound.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The reply is handled only when the request code is PUSH_CLOUND, the response is a
        // PushClound, and its code is "0". Any other reply changes nothing.
        if (Constans.PUSH_CLOUND == requestCode) {
            if (response instanceof PushClound) {
                PushClound pushClound = (PushClound) response;
                if ("0".equals(pushClound.getCode())) {
                    String dailyNewsState = pushClound.getResult().getDailyNewsState();
                    this.backPicUrl = pushClound.getResult().getBackPicUrl();
                    // Persisting backPicUrl lets startCloud read it later, even from a different
                    // receiver instance.
                    SharedPreferenceUtil.saveString(mContent, "backPicUrl",backPicUrl);
                    if ("1".equals(dailyNewsState)) {
                    }
                }
            }
        }
    }

    /**
     * A failed request is ignored, and the previously saved backPicUrl stays in place.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {

    }
}
