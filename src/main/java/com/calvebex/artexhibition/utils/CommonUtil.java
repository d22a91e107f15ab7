/*
 * Checks whether a string looks like a valid mobile phone number.
 */
package com.calvebex.artexhibition.utils;

import android.text.TextUtils;

public class CommonUtil {
    /**
     * 说明：判断手机格式是否正确
     * @param mobiles 手机号
     * @return 是否正确
     */
    public static boolean isMobileNO(String mobiles) {
        /*
        第一位必定为1，第二位为3、4、5、7或8，其余9位可以为0-9
        */
        String telRegex = "[1][34578]\\d{9}";
        // Empty or null input returns false. String.matches needs the whole string to match, so
        // exactly 11 digits are required.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
}
