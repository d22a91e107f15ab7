/*
 * Parses the query part of a URL into a key-value map. The whole URL is trimmed and lowercased
 * first, so keys and values come back in lower case.
 */
package com.calvebex.artexhibition.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class URLUtils {




    /**
     * 截取URL中"?"后面的参数部分（转为小写）
     *
     * @param strURL URL地址
     * @return 参数部分，没有参数时返回null
     */
    private static String truncateUrlPage(String strURL) {
        if (TextUtils.isEmpty(strURL)) {
            return null;
        }
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim().toLowerCase();

        // Only the piece between the first and second "?" is kept.
        arrSplit = strURL.split("[?]");
        if (arrSplit.length > 1) {
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }

        return strAllParam;
    }

    /**
     * 将URL请求参数转换成HashMap形式
     */
    public static Map<String, String> getRequestParamMap(String URL) {

        // Returns null for an empty URL or one with no query; e.g. "p?ID=5&Name=Ab" gives {id=5,
        // name=ab}.
        if (!TextUtils.isEmpty(URL)){
            String strUrlParam = truncateUrlPage(URL);
            if (TextUtils.isEmpty(strUrlParam)) {
                return null;
            }


            Map<String, String> mapRequest = new HashMap<>();

            String[] arrSplit = strUrlParam.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual = strSplit.split("[=]");

                // Pairs without a value are skipped, since "a" and "a=" both split to one element.
                // "a==b" reaches the else branch and maps a to "". A repeated key keeps its last
                // value.
                if (arrSplitEqual.length > 1) {
                    if (!TextUtils.isEmpty(arrSplitEqual[1])){
                        mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                    }else {
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }

            }


            return mapRequest;
        }
        return null;

    }



}
