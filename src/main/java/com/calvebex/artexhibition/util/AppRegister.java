/*
 * Registers Constants.APP_ID with the WeChat SDK each time this receiver gets a broadcast,
 * whatever the intent holds.
 */
package com.calvebex.artexhibition.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 从微信启动第三方App需要进行应用注册
 * 
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id is passed separately to registerApp below.
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(Constants.APP_ID);
	}
}
