/*
 * Holds WeChat Pay identifiers, a log tag and a debug flag as constants. It also keeps a name and
 * a password in static fields that every caller shares through the static getters and setters.
 */
package com.calvebex.artexhibition.pay.wxpay;

public class ConstantsWx {
	public static final String PARTNER_ID = "YOUR_PARTNER_ID";
	public static final String APP_ID = "YOUR_WX_APP_ID";
	public static String name;
	public static String password;
	public static final String TAG = "DWSD_Android";
	public static final boolean DEBUG = true;

	public static String getName() {
		return name;
	}

	public static void setName(String name) {
		ConstantsWx.name = name;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		ConstantsWx.password = password;
	}
}
