/*
 * Keeps process-wide settings and session values in public static fields that any code can read or
 * overwrite with no locking, so the last write wins for every caller. Nothing here saves them, so
 * they last only as long as the process. getCurTime formats the current time, and
 * setResourceIdAndTypr updates two of the fields together.
 */
package com.calvebex.artexhibition.common;

import android.annotation.SuppressLint;
import android.os.Build;

import com.calvebex.artexhibition.bean.JPushReceiverInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Silences the lint warning about building SimpleDateFormat without an explicit Locale, so the
 * pattern is applied with the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class AppInfo {
    public static String infoResourceId;
    public static String SpacesCityName = "全部";
    public static String picUrl;
    public static String modify = "0";
    public static String nickName;
    public static String phone;
    public static String username;
    public static String upDataName;
    /**
     * resourceId and type are ints, unlike most ids here, and read 0 until they are set.
     */
    public static int resourceId;
    public static int type;
    public static String appVersion;
    public static String accountName;
    public static String modifyName;
    public static String ticket;
    public static String jpush_title;
    public static String jpush_url;
    public static String jpush_type;
    public static String jpush_infoResourceId;
    public static String jpush_id;
    public static String shareid;
    public static String keyWord0;//品牌ID
    public static String keyWord1;//广告ID
    public static String keyWord2;//作品
    public static String appAddress;
    public static String NearbyURl;
    public static String registrationID; //极光推送注册的ID
    public static String version;
    public static String activityFlag = "1";//版本更新标示
    public static String language = "zh";        //语言
    public static JPushReceiverInfo jPushReceiverInfo;
    public static String infoResourceUrl;

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter state is shared between
     * threads. The result is year-month-day followed by 24-hour time to the second, in the default
     * time zone.
     */
    public static String getCurTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * Static booleans start at the values given here and reset only when the process restarts.
     */
    public static boolean isDownLoad = false;//是否已下载

    public static String cityCode;
    public static String cityName;
    public static String userid;
    public static String blat;//纬度
    public static String blng;//经度
    public static String commtype;
    public static String commresourceId;
    public static String signature;
    public static int channel = 1; // 终端 1 安卓 2 ios 3 微信 4 微博； PC默认是0 订单生成传值1
    /**
     * Read once, when the class is first initialized.
     */
    public static String os = Build.VERSION.RELEASE; // 操作系统
    public static String deviceId; // 设备标识，android的为IMEI，ios的为UDID ，或者传mac

    public static boolean isgetLocation = false;//是否已经获取到地址
    public static String NearbyContext; //周边列表地址
    public static String NearbyStart = "0";//周边列表展开状态
    public static String servicePhone;
    public static String serviceTime; // 拍卖行客服联系方式和服务联系时间
    public static boolean isSharedble = true; // 是否能被分享
    public static String orderPhone;
    public static String orderNumber; // 订单手机号 和订单ID（唯一）
    public static String identityState;
    public static boolean isGuidePaySuccess = false; // 当前在线付款页面的支付结果
    public static String scheduleId;// 当前拍卖会id
    public static String auctionId;//拍卖行ID
    public static String auctionGoodId;//当前拍卖品ID
    public static String ExinfoResourceId;
    public static String ExResourceType;
    public static String ExResourceId;
    public static String auctioncCtyName;
    public static int mark;//预览模式下判断展览的手机号是否已经登录
    /**
     * lat and lng default to 0.0 until assigned. They are separate from the string fields blat and
     * blng, and neither pair updates the other.
     */
    public static double lat;//当前的百度地图的纬度
    public static double lng;//当前的百度地图经度
    public static String subscribeState;//订阅
    public static String shopUrl;//商城的链接
    public static String shareType;//判断分享的类型
    public static String AESKey;
    /**
     * Null until some code assigns a list.
     */
    public static List<String> urlList;
    public static String walletAccountId;//钱包id
    public static String executionType;
    public static String isLanguage;
    public static String backPicUrl;
    public static String keywordsState;
    public static String landingId;


    /**
     * Sets resourceId and type in one call with no check on either value.
     */
    public static void setResourceIdAndTypr(int reid, int typre) {
        resourceId = reid;
        type = typre;
    }

}
