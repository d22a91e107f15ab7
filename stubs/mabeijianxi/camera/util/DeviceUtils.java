// Stand-in for small-video-record (mabeijianxi.camera.util): device helpers.
package mabeijianxi.camera.util;

import android.content.Context;

public class DeviceUtils {

    /** dp to whole pixels on this screen, rounded. */
    public static int dipToPX(Context ctx, float dip) {
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
