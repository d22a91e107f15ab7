package com.calvebex.artexhibition.util;

/**
 * 基本参数
 * 
 */
public class Constants {
	/** Tag to use when logging */
	public static final String TAG = "DWSD_Android";

	// XXX: WARNING, make sure you make DEBUG false before letting
	// batch build servers generate your APK
	public static final boolean DEBUG = true;

	// 微信支付参数分别由微信告知
	public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信分配的公众账号ID
	public static final String PARTNER_ID = "YOUR_PARTNER_ID";// 微信支付分配的商户号
	public static String name;
	public static String password;
	public static String getName() {
		return name;
	}
	public static void setName(String n) {
		name = n;
	}
	public static String getPassword() {
		return password;
	}
	public static void setPassword(String p) {
		password = p;
	}
}
