// Stand-in for small-video-record (mabeijianxi.camera.util): file helpers.
package mabeijianxi.camera.util;

import java.io.File;

public class FileUtils {

    /** Deletes the file (or folder, with its contents) at the path; true if it is gone afterwards. */
    public static boolean deleteFile(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        return delete(new File(filePath));
    }

    private static boolean delete(File f) {
        File[] children = f.isDirectory() ? f.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return f.delete() || !f.exists();
    }
}
