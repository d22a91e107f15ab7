/*
 * Robolectric shadow of Alipay's PayTask.pay. While the static paid flag is set, it returns a
 * fixed result whose resultStatus is 9000. Otherwise it calls the real pay through a @Direct
 * reflector, which skips this shadow.
 */
package com.calvebex.artexhibition.orders;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/** The test plays Alipay: once a test sets paid, a payment answers 9000; otherwise the stand-in answers. */
@Implements(PayTask.class)
public class ShadowPayTask {

    /**
     * Static, so tests set it directly, and OrdersTest clears it after each test.
     */
    static boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    protected String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={}" : reflector(PayTaskReflector.class, real).pay(orderInfo, showLoading);
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        String pay(String orderInfo, boolean showLoading);
    }
}
