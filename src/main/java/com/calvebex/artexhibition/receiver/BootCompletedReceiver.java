/*
 * On each broadcast it receives, initializes the JPush client with debug mode turned off and then
 * resumes push delivery for the given context.
 */
package com.calvebex.artexhibition.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class BootCompletedReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		JPushInterface.setDebugMode(false);
		JPushInterface.init(context);
		JPushInterface.resumePush(context);
	}
}
