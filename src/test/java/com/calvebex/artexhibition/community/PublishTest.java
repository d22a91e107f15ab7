/*
 * Two tests publish posts as user 9001 and then read the backing store to check what was saved.
 * The first drives the add-post screen. It writes a PNG into the DCIM folder, runs the photo
 * picker activity by hand and feeds its result back, and turns on the WeChat sync. It then looks
 * for the new post at the head of the latest feed on MainActivity. The second opens the recorder
 * from the community tab's dialog and publishes through SendSmallVideoActivity. tap idles the main
 * looper around a click, and tapItem sends a down/up touch pair at the centre of a RecyclerView
 * child.
 */
package com.calvebex.artexhibition.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AddDynamicActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.video.SendSmallVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a post with text and a photo (synced to WeChat), record and publish a short video. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static Store store() {
        return StandIn.backend().store;
    }

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the recycler's child at the position. */
    static void tapItem(RecyclerView rv, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the position must
        // already be on screen; only row 0 is used here.
        View child = rv.getLayoutManager().findViewByPosition(position);
        // This is the child's centre in the recycler's own coordinates. For a child at left 0 and
        // width 200, x is 100.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, so the pair reads as a short tap and not a
        // long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postWithTextAndPhotoShowsInLatestAndIsShared() throws Exception {
        StandIn.login("9001");
        final AddDynamicActivity add = StandIn.start(AddDynamicActivity.class, new Intent());
        // Publishing with no content is refused before any photo is added.
        tap(add.findViewById(R.id.new_titlebar_msg_tv));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // The add tile opens the picker; a photo from the phone's camera folder is picked.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The folder may already exist, so the result of mkdirs is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "lake.png"))) {
            // A small 64 by 48 PNG is written before the picker starts, so the picker has one
            // photo to list.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapItem((RecyclerView) add.findViewById(R.id.preview_photo_rv), 0);
        // The picker is not started by Robolectric. The test takes the intent that was asked for
        // and builds the picker from it.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        // The picker's views are reached by position. Child 1 of its root is the photo list, and
        // child 0 is the view that is clicked to finish picking.
        ViewGroup panel = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) panel.getChildAt(1)).performItemClick(null, 0, 0);
        panel.getChildAt(0).performClick();
        // The result is handed back by hand, using the picker's own result code and intent,
        // because Robolectric does not deliver it between these separately built activities.
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The preview then holds two items, yet only one picture is stored later, so just the
        // picked photo is uploaded.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.preview_photo_rv)).getAdapter().getItemCount());

        tap(add.findViewById(R.id.synchronized_weixin_iv));
        EditText text = add.findViewById(R.id.add_comment_content);
        shadowOf(add).setCurrentFocus(text); // the user types into the box
        text.setText("雨后的西湖");
        tap(add.findViewById(R.id.new_titlebar_msg_tv));
        // The add screen finishing marks the publish as done. Only then are the toast and the
        // store read.
        StandIn.await(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = store().find("updates", "content", "雨后的西湖");
        List<?> pics = (List<?>) post.get("picList");
        assertEquals(1, pics.size());
        String picUrl = String.valueOf(((Map<?, ?>) pics.get(0)).get("picUrl"));
        // The stored picture URL must start with the upload host's status_ prefix, which shows it
        // was uploaded and not kept as a local path.
        assertTrue(picUrl, picUrl.startsWith("http://upload.example/upload/status_"));

        // Back on the community tab: the WeChat share runs, and the post leads the latest feed.
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        // isSelectWeixin turning false shows the pending WeChat share ran when MainActivity
        // started. The default of true means an unset flag keeps the wait going.
        StandIn.await(() -> !SharedPreferenceUtil.getBoolean(main, "isSelectWeixin", true));
        main.findViewById(R.id.main_rb_community).performClick();
        ((TabLayout) main.findViewById(R.id.page_community_tl)).getTabAt(1).select();
        final View pager = main.findViewById(R.id.page_community_vp);
        // Every list that FeedsTest.feeds finds in the pager is checked. One of them must hold
        // four ids with the new post first.
        StandIn.await(() -> FeedsTest.feeds(pager).stream().anyMatch(ids -> ids.size() == 4 && ids.get(0).equals(post.get("updatesId"))));
    }

    @Test
    public void recordedVideoIsPublished() {
        StandIn.login("9001");
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_rb_community).performClick();
        tap(main.findViewById(R.id.page_community_take_photo_tv));
        // The dialog's video choice is clicked at once, and the next started intent must target
        // SendSmallVideoActivity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.video_tv).performClick();
        Intent recorded = StandIn.next(main);
        assertEquals(SendSmallVideoActivity.class.getName(), recorded.getComponent().getClassName());

        final SendSmallVideoActivity send = StandIn.start(SendSmallVideoActivity.class, recorded);
        ((EditText) send.findViewById(R.id.send_video_content_et)).setText("一段小视频");
        // This click is not wrapped in tap; the wait for the screen to finish covers the upload.
        send.findViewById(R.id.new_titlebar_msg_tv).performClick();
        StandIn.await(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = store().find("updates", "content", "一段小视频");
        // isVideo is stored as the string "1".
        assertEquals("1", post.get("isVideo"));
        // The video URL ends in _1 and its cover URL in _2, which tells the two uploads of one
        // post apart.
        assertTrue(String.valueOf(post.get("videoUrl")).matches("http://upload\\.example/upload/status_\\w+_1"));
        assertTrue(String.valueOf(post.get("videoPicUrl")).endsWith("_2"));
    }
}
