/*
 * Splits a raw payment result string on ";" and keeps the text inside the braces of the
 * resultStatus, result and memo parts. Parts that are absent leave their field null, and a part
 * whose braces cannot be found yields "".
 */
package com.calvebex.artexhibition.pay.alipay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};result={...};memo={...}", split into
 * its three parts. "9000" means paid, "8000" means pending; anything else is not paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // With a null or empty input all three fields stay null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // The prefix checks include "=", so "result=" cannot match the "resultStatus=" part.
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo=")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    /**
     * Takes the text between "key={" and the last "}" of the part; for "resultStatus={9000}" the
     * start is 0, the prefix is 14 characters long and the last brace is at 18, giving
     * substring(14, 18) = "9000".
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // Returns "" when the part has no "{" after the key or no closing brace after it.
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    @Override
    public String toString() {
        // Lists memo before result, so the output order differs from the order of the parsed
        // input.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
