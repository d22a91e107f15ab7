/*
 * Starts the MobclickAgent analytics with the app key and channel from the app's analytics config,
 * and reports custom events by name.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class AsStatUtil {
    public static void initStatistics(Context context) {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(
                context, AnalyticsConfig.getAppkey(context), AnalyticsConfig.getChannel(context)
        ));
        MobclickAgent.setCatchUncaughtExceptions(true);//捕获未处理的异常
        MobclickAgent.setDebugMode(true);//开启测试模式
    }

    //统计
    public static void onEvent(Context context, String value) {
        // The value is sent as the event id.
        MobclickAgent.onEvent(context, value);
    }
}
