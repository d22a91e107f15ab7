/*
 * Routes a scanned QR text to a screen. Text containing "exhibit" opens an exhibit page when its
 * last path segment is all digits. Other text starting with http: or https: opens in a result
 * screen, and anything else is ignored.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.content.Intent;

import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @类描述: 二维码扫描结果处理
 */

public class ScanResultUtils {

    /**
     * @方法功能描述: 扫描结果处理
     */
    public static void doScanResult(Context context, String qrResult){

        if(qrResult.contains("exhibit")){
            // The id is the part after the last slash, e.g. ".../exhibit/42" gives "42"; a tail
            // such as "42?x=1" is not numeric and starts nothing.
            String[] infos = qrResult.split("/");
            Intent date = new Intent();
            String exhibitId = infos[infos.length-1];
            if(isNumeric(exhibitId)){
                date.putExtra("exhibitId",exhibitId);
                date.setClass(context,ExhibitDetailActivity.class);
                context.startActivity(date);
            }
        }else {
            if (qrResult.startsWith("http:") || qrResult.startsWith("https:")) {
                Intent date = new Intent();
                date.putExtra("url", qrResult);
                date.setClass(context, ScanResultActivity.class);
                context.startActivity(date);
            }
        }
    }

    /**
     * @方法功能描述: 判断是否是数字
     */
    public static boolean isNumeric(String str) {
        // The star lets the empty string count as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

}
