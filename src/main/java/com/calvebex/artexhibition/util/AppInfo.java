package com.calvebex.artexhibition.util;

import android.annotation.SuppressLint;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统相关参数声明
 * 
 */
@SuppressLint("SimpleDateFormat")
public class AppInfo {
	public static String accountName; // 用户帐号
	public static String appAddress; // app活动地址
	public static String appVersion; // app版本号
	public static String auctioncCtyName;// 拍卖举办城市
	public static String auctionGoodId;// 拍品ID
	public static String auctionId; // 拍卖会ID
	public static String cityName; // 用户城市
	public static String infoResourceId;
	public static int mark;// 标记
	public static String modify = "0";// 标记跳转
	public static String modifyName; // 标记修改功能
	public static String phone; // 客服电话
	public static String picUrl; // 截图位置
	public static String resourceId;// app资源ID
	public static String servicePhone;// 服务热线
	public static String serviceTime;// 服务时间
	public static String shareType; // 分享类型
	public static String ticket;// 当前用户
	public static String userid;// 当前用户
	public static String username; // 当前用户昵称
	public static String walletAccountId;// 用户钱包
	public static String language="zh";//默认语言
	public static String scheduleId; //活动id
	public static String shareid;//分享方idd
	public static String landingId;//微信id 用来获取openid
	public static String orderNumber;
	public static String os=Build.VERSION.RELEASE;//获取系统版本号
	public static String isLanguage;//当前app选择的语言
	public static int channel=1;//渠道号，安卓 1 IOS2；
	
	//极光推送
	public static String jpush_url;  //open url
	public static String jpush_type;    //pushType  MESSAGE NOTICE 
	public static String jpush_title;
	public static String jpush_id;   //自定义信息       //拍品时 为‘拍品’ 预展为‘预展’活动id
	public static String jpush_infoResourceId;
	
	public static String getCurTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}
}
