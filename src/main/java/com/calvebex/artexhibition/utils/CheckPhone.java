package com.calvebex.artexhibition.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
 */
public class CheckPhone {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
