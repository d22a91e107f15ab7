// Stand-in for small-video-record (mabeijianxi.camera): the camera recorder is a device, so "recording"
// here makes a placeholder clip at once: an empty .mp4 file and a blank screenshot .jpg of the configured
// size, in a fresh folder under the app's cache; then it starts the given "over" activity with their paths
// in the VIDEO_URI, VIDEO_SCREENSHOT and OUTPUT_DIRECTORY extras, as the recorder does when a clip is done.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mabeijianxi.camera.model.MediaRecorderConfig;

public class MediaRecorderActivity {

    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    public static final String OUTPUT_DIRECTORY = "output_directory";

    public static void goSmallVideoRecorder(Activity context, String overGOActivityName, MediaRecorderConfig config) {
        File dir = new File(new File(context.getCacheDir(), "smallvideo"), String.valueOf(System.currentTimeMillis()));
        dir.mkdirs();
        File video = new File(dir, "video.mp4");
        File screenshot = new File(dir, "screenshot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, config.getSmallVideoWidth()), Math.max(1, config.getSmallVideoHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try {
            new FileOutputStream(video).close();
            FileOutputStream out = new FileOutputStream(screenshot);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            bitmap.recycle();
        }
        Intent intent = new Intent();
        intent.setClassName(context, overGOActivityName);
        intent.putExtra(OUTPUT_DIRECTORY, dir.getAbsolutePath());
        intent.putExtra(VIDEO_URI, video.getAbsolutePath());
        intent.putExtra(VIDEO_SCREENSHOT, screenshot.getAbsolutePath());
        context.startActivity(intent);
    }
}
