// Stand-in for the Alipay SDK (com.alipay.sdk.app): billing. No Alipay client here, so nothing is
// paid: pay() answers at once with resultStatus 6001 (user cancelled). setResultStatusForTest is a
// test-only switch (e.g. "9000" = paid); it defaults to "6001".
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String resultStatus = "6001";

    /** Test-only: the resultStatus Alipay answers with (default "6001", cancelled; "9000" = paid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        String memo = "9000".equals(status) ? "" : "用户取消";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
