// Stand-in for JPush (cn.jpush.android.api): push service. No push server here: init/resume/pause are
// no-ops, the registration id is generated locally (kept in the app's preferences), and tag / alias
// calls answer success (code 0) on the main thread. pushForTest broadcasts a message the way the push
// service would, to the app's receivers.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        answer(callback, null, tags);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        answer(callback, alias, null);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        answer(callback, alias, tags);
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    /**
     * Test hook: broadcasts what the push service would deliver for a message with the given action
     * (one of the ACTION_ constants), message text and extras JSON, to this app's receivers.
     */
    public static void pushForTest(Context context, String action, String message, String extrasJson, int notificationId) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (ACTION_REGISTRATION_ID.equals(action)) {
            intent.putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context));
        }
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        context.sendBroadcast(intent);
    }
}
