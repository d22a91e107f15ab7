/*
 * Exercises an article's comment list and comment editor under Robolectric against StandIn's
 * backend. The first test goes by taps from DiscoverDetailActivity to CommentListActivity and
 * AddCommentActivity. It picks a photo written to DCIM, sends a padded comment, then checks the
 * stored row, its upload record and the reloaded list. The second test adds 24 comments to the one
 * already there, making 25, and pages through them by a fling to the end and a tap on the footer.
 */
package com.calvebex.artexhibition.reading;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AddCommentActivity;
import com.calvebex.artexhibition.activity.CommentListActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.widget.ASLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Api.map;

/** Reading all comments of an article and adding one with a photo, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void seed() {
        // Every test starts from StandIn.fresh's state; only the first one logs in.
        StandIn.fresh();
    }

    /** A tap on the RecyclerView's child (its item touch listener sees a down and an up). */
    private static void tap(RecyclerView rv, int position) {
        // getChildAt indexes attached children, which match adapter positions only while the list
        // is unscrolled.
        View child = rv.getChildAt(position);
        // The touch lands on the centre of the child, in the RecyclerView's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down's start time, with its event time 50 ms later.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void commentsListAndANewCommentWithAPhoto() throws Exception {
        StandIn.login("9001");
        DiscoverDetailActivity detail = StandIn.start(DiscoverDetailActivity.class, new Intent().putExtra("id", "301").putExtra("type", "12"));
        final TextView publisher = detail.findViewById(R.id.detail_museumname_tv);
        // A non-empty publisher name marks the detail as loaded.
        StandIn.await(() -> publisher.getText().length() > 0);
        StandIn.tap(detail.findViewById(R.id.detail_comment_ll));
        Intent open = StandIn.next(detail);
        assertEquals("CommentListActivity", StandIn.target(open));

        // The list is built through a controller so that it can be paused and resumed after
        // sending; StandIn.install runs before it.
        StandIn.install();
        ActivityController<CommentListActivity> c = Robolectric.buildActivity(CommentListActivity.class, open).setup();
        CommentListActivity list = c.get();
        final ListView lv = list.findViewById(R.id.comment_list_lv);
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // The article starts with one comment.
        assertEquals("评论列表(1)", ((TextView) list.findViewById(R.id.commontitle_tv)).getText().toString());
        assertEquals("光影写得很清楚。", ((ExhibitionDetailComment.ResultBean.ListBean) lv.getAdapter().getItem(0)).getContent());
        StandIn.tap(list.findViewById(R.id.add_comment_tv));
        Intent add = StandIn.next(list);
        assertEquals("AddCommentActivity", StandIn.target(add));
        AddCommentActivity editor = StandIn.start(AddCommentActivity.class, add);

        // Empty: the code's own toast, nothing sent.
        StandIn.tap(editor.findViewById(R.id.comment_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work so the earlier tap does not swallow the next one.
        shadowOf(Looper.getMainLooper()).idle();

        // A photo from the picker: the add tile opens it.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs makes sure DCIM exists before the file is written.
        dcim.mkdirs();
        File photo = new File(dcim, "museum.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 JPEG gives the picker's result a real file to preview and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView photos = editor.findViewById(R.id.preview_photo_rv);
        // Position 0 is the add tile while no photo is chosen; after the result the adapter holds
        // the photo and the tile, two items.
        tap(photos, 0);
        Intent pick = StandIn.next(editor);
        assertEquals("PhotoPickerActivity", StandIn.target(pick));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        assertEquals(2, photos.getAdapter().getItemCount());

        EditText text = editor.findViewById(R.id.add_comment_content);
        // Typing focuses the field (Robolectric's activity reports the focus it is told).
        assertTrue(text.requestFocus());
        shadowOf(editor).setCurrentFocus(text);
        // The leading and trailing spaces are gone from the stored content.
        text.setText("  宋画的留白讲得真好  ");
        StandIn.tap(editor.findViewById(R.id.comment_send));
        final AddCommentActivity e = editor;
        StandIn.await(e::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Rows for resource 301 include other users' comments; keeping only user 9001's leaves
        // just the new one.
        List<Map<String, Object>> rows = StandIn.backend().store.where("comments", "resourceId", "301");
        rows.removeIf(r -> !"9001".equals(r.get("userId")));
        assertEquals(1, rows.size());
        assertEquals("宋画的留白讲得真好", rows.get(0).get("content"));
        String url = String.valueOf(((Map<?, ?>) ((List<?>) rows.get(0).get("picList")).get(0)).get("picUrl"));
        // The last path segment of the picture URL is the upload key, so the upload record is
        // found by it.
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertNotNull(StandIn.backend().store.find("uploads", "key", key));

        // Back on the list, the new comment shows.
        c.pause().resume();
        // Resuming reloads the list: the count becomes 2, and the newest comment comes first with
        // the user's nickname and the same picture URL.
        StandIn.await(() -> "评论列表(2)".equals(((TextView) list.findViewById(R.id.commontitle_tv)).getText().toString()));
        ExhibitionDetailComment.ResultBean.ListBean shown = (ExhibitionDetailComment.ResultBean.ListBean) lv.getAdapter().getItem(0);
        assertEquals("宋画的留白讲得真好", shown.getContent());
        assertEquals("看展的人", shown.getUserNickname());
        assertEquals(url, shown.getPicList().get(0).getPicUrl());
    }

    /** The list's "load more" footer text (the footer is the adapter's last row). */
    private static TextView footer(ListView lv) {
        // Built with no convertView, the footer row shows the footer's current text.
        return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).findViewById(R.id.pull_to_load_text);
    }

    @Test
    public void tappingLoadMoreShowsTheNextPage() {
        // 25 comments in all: pages of 10, 10 and 5.
        for (int i = 10; i < 34; i++) {
            // i runs from 10 to 33, 24 rows, and each time's seconds equal i, so the rows are
            // ordered by i.
            StandIn.backend().store.insert("comments", "commentId", map("resourceId", "301", "type", "12", "userId", "9002",
                    "content", "第" + i + "条", "time", "2026-11-01 09:00:" + i));
        }
        CommentListActivity list = StandIn.start(CommentListActivity.class, new Intent().putExtra("type", "12").putExtra("resourceId", "301"));
        final ASLoadMoreListView lv = list.findViewById(R.id.comment_list_lv);
        // The footer is a row of its own.
        StandIn.await(() -> lv.getAdapter().getCount() == 11);
        // A fling to the end loads page 2; then the footer offers more.
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        // First 5 with 7 visible out of 11 puts the last visible row at the end; the idle state
        // after the fling starts the load.
        lv.onScroll(lv, 5, 7, 11);
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 21 rows: 20 comments and the footer.
        StandIn.await(() -> lv.getAdapter().getCount() == 21 && "加载更多".equals(footer(lv).getText().toString()));
        StandIn.tap(footer(lv));
        // 26 rows: all 25 comments and the footer.
        StandIn.await(() -> lv.getAdapter().getCount() == 26);
        // Position 24 is the last comment, the one with i 10, the oldest inserted, since the
        // newest come first.
        assertEquals("第10条", ((ExhibitionDetailComment.ResultBean.ListBean) lv.getAdapter().getItem(24)).getContent());
    }
}
