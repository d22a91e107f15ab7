// Stand-in for the com.zdp.aseo ad SDK: an ad service, so init shows nothing and contacts no one.
package com.zdp.aseo.content;

import android.content.Context;

public class AseoZdpAseo {

    public static final int SCREEN_TYPE = 1;

    public static void init(Context context, int type) {
    }
}
