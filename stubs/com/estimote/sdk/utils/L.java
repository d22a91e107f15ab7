// Stand-in for the Estimote SDK (com.estimote.sdk.utils): SDK log switch.
package com.estimote.sdk.utils;

public class L {

    public static void enableDebugLogging(boolean enable) {
    }
}
