/*
 * Wraps one named SharedPreferences file in typed getters and setters, one pair per key, for login
 * details, profile fields, city choice, scores, coupons and screen refresh flags. Every setter
 * puts a single value through the shared editor and commits right away, so each write is saved on
 * its own. Getters never write; an unset key yields the default coded in that getter, which
 * differs by key. Instances built with the same file name read and write the same stored values.
 */
package com.calvebex.artexhibition.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置工具类
 * 
 */
public class SharePreferenceUtil { // 在 android 中可以使用 SharedPreferences 类保存一些简单参数

	/**
	 * Reader for the file chosen in the constructor; all getters read through it.
	 */
	private SharedPreferences sp;
	/**
	 * One editor is created once and reused by every setter; a put is only saved when some commit
	 * runs after it.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * MODE_PRIVATE limits the file to this app; file names the preferences file, and the editor is
	 * taken once here.
	 */
	public SharePreferenceUtil(Context cxt, String file) {
		sp = cxt.getSharedPreferences(file, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	/** 是否启动引导页标志 */
	public void setGuideActivity(boolean isGuide) {
		editor.putBoolean("isGuide", isGuide);
		// commit writes to storage on the calling thread before returning; no setter here checks
		// its boolean result.
		editor.commit();
	}

	public boolean getGuideActivity() {
		// Defaults to true, so this reads true until false has been stored.
		return sp.getBoolean("isGuide", true);
	}

	/** 是否已选择城市标志 */
	public void setSelectCity(boolean selectCityFlag) {
		editor.putBoolean("selectCityFlag", selectCityFlag);
		editor.commit();
	}

	public boolean getSelectCity() {
		// Also true when unset, unlike most boolean flags below, which default to false.
		return sp.getBoolean("selectCityFlag", true);
	}

	/** 保存类型 */
	public void setCatIds(String key, String[] values) {
		// Appends a separator after each value: {"a","b"} is stored as "a|b|", and a null element
		// becomes the text "null".
		String regular = "|";
		String result = "";
		// A null or empty array writes nothing, leaving any earlier value under key in place.
		if (values != null && values.length > 0) {
			for (String value : values) {
				result += value;
				result += regular;
			}
			// No getter here reads this back, so callers must split the stored text on "|"
			// themselves and drop the empty last piece.
			editor.putString(key, result);
			editor.commit();
		}
	}

	/** 登录用户名 */
	public void setLoginName(String username) {
		editor.putString("username", username);
		editor.commit();
	}

	public String getLoginName() {
		// Login name and password fall back to an empty string, not null, when never saved.
		return sp.getString("username", "");
	}

	/** 登录用户密码 */
	public void setPwd(String pwd) {
		editor.putString("pwd", pwd);
		editor.commit();
	}

	public String getPwd() {
		return sp.getString("pwd", "");
	}

	/** 选择记住密码 */
	public void setSelect(boolean select) {
		editor.putBoolean("select", select);
		editor.commit();
	}

	public boolean getSelect() {
		return sp.getBoolean("select", false);
	}

	/** 登录数据 */
	public void setLoginData(String data) {
		editor.putString("loginData", data);
		editor.commit();
	}

	public String getLoginData() {
		return sp.getString("loginData", "");
	}

	/** 签到标志 */
	public void setSign(boolean isSign) {
		editor.putBoolean("isSign", isSign);
		editor.commit();
	}

	public boolean isSign() {
		// Sign-in flag starts false; the stored value persists until setSign writes another.
		return sp.getBoolean("isSign", false);
	}

	/** 保存店铺Id */
	public void setStoreId(int storeId) {
		editor.putInt("storeId", storeId);
		editor.commit();
	}

	public int getStoreId() {
		// Store id and every other int getter return 0 when unset; getCityId is the only one with
		// a different default.
		return sp.getInt("storeId", 0);
	}

	/** 保存导购人名称 */
	public void setStaffName(String staffName) {
		editor.putString("staffName", staffName);
		editor.commit();
	}

	public String getStaffName() {
		// Staff name, store name, real name and login date default to null, while the other string
		// getters here default to an empty string or, for the city name, a fixed city.
		return sp.getString("staffName", null);
	}

	/** 保存店铺名称 */
	public void setStoreName(String storeName) {
		editor.putString("storeName", storeName);
		editor.commit();
	}

	public String getStoreName() {
		return sp.getString("storeName", null);
	}

	/** 标记二维码是否为导购人二维码 */
	public void setIsDisor(boolean isDisor) {
		editor.putBoolean("isDisor", isDisor);
		editor.commit();
	}

	public boolean getIsDisor() {
		return sp.getBoolean("isDisor", false);
	}

	public void setRealName(String realName) {
		editor.putString("realName", realName);
		editor.commit();
	}

	public String getRealName() {
		return sp.getString("realName", null);
	}

	public void setLoginDate(String loginDate) {
		editor.putString("loginDate", loginDate);
		editor.commit();
	}

	public String getLoginDate() {
		return sp.getString("loginDate", null);
	}

	/** 保存城市 */
	public void setCityName(String CityName) {
		editor.putString("CityName", CityName);
		editor.commit();
	}

	public String getCityName() {
		// Stored under "CityName", a separate key from "city" used by setCity, so the two values
		// are not kept in step.
		return sp.getString("CityName", "上海市");
	}

	/** 保存城市Id */
	public void setCityId(int CityId) {
		editor.putInt("CityId", CityId);
		editor.commit();
	}

	public int getCityId() {
		// Returns 891 when no city id has been saved; setCityId(0) stores 0 and so overrides that
		// default.
		return sp.getInt("CityId", 891);
	}

	/** 保存生日 */
	public void setBirthday(String birthday) {
		editor.putString("birthday", birthday);
		editor.commit();
	}

	public String getBirthday() {
		return sp.getString("birthday", "");
	}

	/** 保存性别 */
	public void setSex(int sex) {
		editor.putInt("sex", sex);
		editor.commit();
	}

	public int getSex() {
		return sp.getInt("sex", 0);
	}

	/** 保存等级名称 */
	public void setNextLevelName(String nextLevelName) {
		editor.putString("nextLevelName", nextLevelName);
		editor.commit();
	}

	public String getNextLevelName() {
		return sp.getString("nextLevelName", "");
	}

	/** 保存省份名称 */
	public void setProvinceName(String ProvinceName) {
		editor.putString("ProvinceName", ProvinceName);
		editor.commit();
	}

	public String getProvinceName() {
		return sp.getString("ProvinceName", "");
	}

	/** 保存市名称 */
	public void setCity(String city) {
		editor.putString("city", city);
		editor.commit();
	}

	public String getCity() {
		return sp.getString("city", "");
	}

	/** 保存区名称 */
	public void setArea(String area) {
		editor.putString("area", area);
		editor.commit();
	}

	public String getArea() {
		return sp.getString("area", "");
	}

	/** 保存电话号码 */
	public void setPhone(String phone) {
		editor.putString("phone", phone);
		editor.commit();
	}

	public String getPhone() {
		return sp.getString("phone", "");
	}

	/** 保存UserId */
	public void setUserId(int userId) {
		editor.putInt("userId", userId);
		editor.commit();
	}

	public int getUserId() {
		return sp.getInt("userId", 0);
	}

	/** 保存省份 */
	public void setProvince(int province) {
		editor.putInt("province", province);
		editor.commit();
	}

	public int getProvince() {
		return sp.getInt("province", 0);
	}

	/** 保存特权 */
	public void setPrerogative(String prerogative) {
		editor.putString("prerogative", prerogative);
		editor.commit();
	}

	public String getPrerogative() {
		return sp.getString("prerogative", "");
	}

	/** 保存等级 */
	public void setUserLevel(String userLevel) {
		editor.putString("userLevel", userLevel);
		editor.commit();
	}

	public String getUserLevel() {
		return sp.getString("userLevel", "");
	}

	/** 保存邮箱 */
	public void setEmail(String email) {
		editor.putString("email", email);
		editor.commit();
	}

	public String getEmail() {
		return sp.getString("email", "");
	}

	/** 保存积分 */
	public void setScore(int score) {
		editor.putInt("score", score);
		editor.commit();
	}

	public int getScore() {
		return sp.getInt("score", 0);
	}

	/** 判断是否能使用积分兑换商品 */
	public void setIsUseScore(boolean isUse) {
		// The key is "isUse", distinct from "useScore" used by setUseScore, so the flag and the
		// count never overwrite each other.
		editor.putBoolean("isUse", isUse);
		editor.commit();
	}

	public boolean getIsUseScore() {
		return sp.getBoolean("isUse", false);
	}

	/** 是否是可以升级会员 */
	public void setUpgradeable(boolean upgradeable) {
		editor.putBoolean("upgradeable", upgradeable);
		editor.commit();
	}

	public boolean getUpgradeable() {
		return sp.getBoolean("upgradeable", false);
	}

	/** 保存已使用积分 */
	public void setUseScore(int score) {
		editor.putInt("useScore", score);
		editor.commit();
	}

	public int getUseScore() {
		return sp.getInt("useScore", 0);
	}

	/** 保存用户昵称 */
	public void setNickName(String nickName) {
		editor.putString("nickName", nickName);
		editor.commit();
	}

	public String getNickName() {
		return sp.getString("nickName", "");
	}

	/** 保存未读消息条数 */
	public void setMessageCount(int messageCount) {
		editor.putInt("messageCount", messageCount);
		editor.commit();
	}

	public int getMessageCount() {
		return sp.getInt("messageCount", 0);
	}

	/** 当前用户级别编号 */
	public void setLevelNo(int LevelNo) {
		editor.putInt("LevelNo", LevelNo);
		editor.commit();
	}

	public int getLevelNo() {
		return sp.getInt("LevelNo", 0);
	}

	/** 保存用户头像地址 */
	public void setUserPic(String userPic) {
		editor.putString("userPic", userPic);
		editor.commit();
	}

	public String getUserPic() {
		return sp.getString("userPic", "");
	}

	/** 保存用户收货地址 */
	public void setUserReceiveAddress(String userReceiveAddress) {
		editor.putString("userReceiveAddress", userReceiveAddress);
		editor.commit();
	}

	public String getUserReceiveAddress() {
		return sp.getString("userReceiveAddress", "");
	}

	/** 保存地区名称 */
	public void setAreaName(String areaName) {
		editor.putString("areaName", areaName);
		editor.commit();
	}

	public String getAreaName() {
		return sp.getString("areaName", "");
	}

	/** 保存杭州本地地址 */
	public void setAddress(String address) {
		editor.putString("address", address);
		editor.commit();
	}

	public String getAddress() {
		return sp.getString("address", "");
	}

	/** 保存推荐人名称 */
	public void setReferrerUserName(String referrerUserName) {
		editor.putString("referrerUserName", referrerUserName);
		editor.commit();
	}

	public String getReferrerUserName() {
		return sp.getString("referrerUserName", "");
	}

	/** 保存账号绑定卡数目 */
	public void setUserCard(int userCard) {
		editor.putInt("userCard", userCard);
		editor.commit();
	}

	public int getUserCard() {
		return sp.getInt("userCard", 0);
	}

	/** 保存推荐人Id */
	public void setReferrerUserId(int referrerUserId) {
		editor.putInt("referrerUserId", referrerUserId);
		editor.commit();
	}

	public int getReferrerUserId() {
		return sp.getInt("referrerUserId", 0);
	}

	/** 剩余货币现金 */
	public void setRmb(double rmb) {
		// SharedPreferences has no double type, so the value is narrowed to float: 12345678.91 is
		// stored as 12345679.0.
		editor.putFloat("rmb", (float) rmb);
		editor.commit();
	}

	/**
	 * Boxed to Float on return; the unset default is 0.0f, so this result is never null.
	 */
	public Float getRmb() {
		return sp.getFloat("rmb", 0);
	}

	/** 保存可用的优惠券张数 */
	public void setCanUseCoupon(int canUseCoupon) {
		editor.putInt("canUseCoupon", canUseCoupon);
		editor.commit();
	}

	public int getCanUseCoupon() {
		return sp.getInt("canUseCoupon", 0);
	}

	/** 保存进行中的优惠券张数 */
	public void setExeCouponCount(int exeCouponCount) {
		editor.putInt("exeCouponCount", exeCouponCount);
		editor.commit();
	}

	public int getExeCouponCount() {
		return sp.getInt("exeCouponCount", 0);
	}

	/** 保存折扣率 */
	public void setDiscountRate(float discountRate) {
		editor.putFloat("discountRate", discountRate);
		editor.commit();
	}

	public float getDiscountRate() {
		// Reads 0 when unset, so a stored 0 and no saved rate look the same to callers.
		return sp.getFloat("discountRate", 0);
	}

	/** 保存升级需要积分数目 */
	public void setUpgradeNeedScore(int upgradeNeedScore) {
		editor.putInt("upgradeNeedScore", upgradeNeedScore);
		editor.commit();
	}

	public int getUpgradeNeedScore() {
		return sp.getInt("upgradeNeedScore", 0);
	}

	/** 保存预约时间 */
	public void setAppointmentDate(String appointmentDate) {
		editor.putString("appointmentDate", appointmentDate);
		editor.commit();
	}

	public String getAppointmentDate() {
		return sp.getString("appointmentDate", "");
	}

	/** 保存朋友圈跟当前时间差距毫秒数 */
	public void setMinusTime(long time) {
		// Stored as long so millisecond differences beyond the int range, about 24.8 days, are
		// kept.
		editor.putLong("minusTime", time);
		editor.commit();
	}

	public long getMinusTime() {
		return sp.getLong("minusTime", 0);
	}

	/********************************************* 刷新用标志位 *******************************************/
	/** 朋友圈 */
	public void setFragSns(boolean change) {
		// Refresh flags below are plain stored booleans; nothing here clears them, so they stay
		// set across restarts until a setter stores false.
		editor.putBoolean("changeSns", change);
		editor.commit();
	}

	public boolean getFragSns() {
		return sp.getBoolean("changeSns", false);
	}

	/** 购物车 */
	public void setFragBuyCar(boolean change) {
		editor.putBoolean("changeBuyCar", change);
		editor.commit();
	}

	public boolean getFragBuyCar() {
		return sp.getBoolean("changeBuyCar", false);
	}

	/** 用户 */
	public void setFragUser(boolean change) {
		editor.putBoolean("changeUser", change);
		editor.commit();
	}

	public boolean getFragUser() {
		return sp.getBoolean("changeUser", false);
	}

	/** 首页 */
	public void setFragHome(boolean change) {
		editor.putBoolean("changeHome", change);
		editor.commit();
	}

	public boolean getFragHome() {
		// The home flag defaults to true, unlike the other three refresh flags, so it reads as
		// changed before it is ever stored.
		return sp.getBoolean("changeHome", true);
	}
	
	/**开机图*/
	public void setBootViewFlag(boolean flag) {
		editor.putBoolean("bootFlag", flag);
		editor.commit();
	}

	public boolean getBootViewFlag() {
		// Also true until stored, like the guide and city-selection flags.
		return sp.getBoolean("bootFlag", true);
	}
	
}
