package com.calvebex.artexhibition.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 使用正则表达式验证身份证号、手机号等
 *
 */

public class REUtils {

	/**
	 * 验证身份证号是否合法
	 * 
	 * @param str  身份证号码
	 * @return true:合法 ; false:非法
	 */
	public static boolean isValidIdCard(String str) {
		// Checks only the shape: 18 characters, 17 digits then a digit or X/x.
		String patternStr = "^\\d{17}[0-9Xx]$";
		return isMatchPattern(str, patternStr);
	}

	/**
	 * 验证手机号码是否合法
	 * 
	 * @param str 手机号码
	 * @return true:合法 ; false:非法
	 */
	public static boolean isValidMobileNumber(String str) {
		// 11 digits starting 13x, 15x or 18x. 15 followed by 4 is excluded, e.g. 15412345678
		// fails.
		String patternStr = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		return isMatchPattern(str, patternStr);
	}

	/**
	 * 验证Email地址是否合法
	 * 
	 * @param str email地址
	 * @return true:合法 ; false:非法
	 */
	public static boolean isValidEMail(String str) {
		String patternStr = "\\S+@(\\S+\\.)+[\\S]{1,6}";
		return isMatchPattern(str, patternStr);
	}

	/**
	 * 验证给定的字符串是否能和给出的正则匹配
	 * 
	 * @param checkStr 待验证的字符串
	 * @param pattern 正则表达式
	 * @return 验证结果 true:能匹配;false:不能匹配;
	 */
	private static boolean isMatchPattern(String checkStr, String pattern) {
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(checkStr);
		// matches() must cover the whole string, so the unanchored email pattern still rejects
		// extra text. A null input throws NullPointerException.
		return m.matches();
	}
}
