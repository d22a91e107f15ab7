// Stand-in for small-video-record (mabeijianxi.camera.util): string helpers.
package mabeijianxi.camera.util;

public class StringUtils {

    /** True for null, "" and strings of only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
