/*
 * Covers a user's album in both album screens and the logged-in user's own posts with deletion,
 * all as user 9001 set in seed. The album test taps a photo in the RecyclerView, checks the URLs
 * left in AppInfo.urlList and that the viewer shows the tapped index. It then checks that the grid
 * screen passes on the clicked position. The posts test deletes post 601 through its confirm
 * dialog and waits for the row to leave the store.
 */
package com.calvebex.artexhibition.community;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AlbumActivity;
import com.calvebex.artexhibition.activity.NewAlbumActivity;
import com.calvebex.artexhibition.activity.NewMyUpdatas;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.picture.ActivityPhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A user's photo album (and the older album screen), my posts with delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumAndPostsTest {

    @Before
    public void seed() {
        StandIn.fresh();
        // Every test here runs logged in as 9001, so my posts are read for that user.
        StandIn.login("9001");
    }


    @Test
    public void albumShowsTheUsersPhotosAndOpensOne() {
        NewAlbumActivity album = StandIn.start(NewAlbumActivity.class, new Intent().putExtra("userId", "9301"));
        final RecyclerView grid = album.findViewById(R.id.album_rv);
        // User 9301 has two photos, so tapping index 1 should open the viewer on the second.
        StandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        StandIn.settle();
        PublishTest.tapItem(grid, 1);
        Intent open = StandIn.next(album);
        assertEquals(ActivityPhotoView.class.getName(), open.getComponent().getClassName());
        // The album hands the photo list to the viewer through the static AppInfo.urlList rather
        // than through the intent.
        assertEquals(Arrays.asList("http://img.example/p603a.jpg", "http://img.example/p603b.jpg"), AppInfo.urlList);
        ActivityPhotoView viewer = StandIn.start(ActivityPhotoView.class, open);
        // The index text is 1-based, so position 1 shows 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.photo_view_index_tv)).getText().toString());

        // The older album screen shows the same photos.
        AlbumActivity old = StandIn.start(AlbumActivity.class, new Intent().putExtra("userId", "9301"));
        final GridView oldGrid = old.findViewById(R.id.album_gv);
        StandIn.await(() -> oldGrid.getAdapter() != null && oldGrid.getAdapter().getCount() == 2);
        oldGrid.performItemClick(null, 0, 0);
        // The older grid passes the clicked position as an int extra; -1 would mean the extra is
        // missing.
        assertEquals(0, StandIn.next(old).getIntExtra("position", -1));
    }

    @Test
    public void myPostsListOnlyMineAndDeleteOne() {
        NewMyUpdatas mine = StandIn.start(NewMyUpdatas.class, new Intent());
        final ListView list = mine.findViewById(R.id.datas_lv);
        // Only post 601 belongs to 9001, so the list holds a single row.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("601", ((UpdatasList.ResultBean.ListBean) list.getAdapter().getItem(0)).getUpdatesId());
        StandIn.settle();
        // Row 0's delete link is clicked, and then the confirm button is found by its text.
        list.getChildAt(0).findViewById(R.id.my_item_community_page_delete_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        StandIn.text(confirm.getWindow().getDecorView(), "是").performClick();
        StandIn.await(() -> StandIn.backend().store.find("updates", "updatesId", "601") == null);
        // The list is also waited on until its first row's loveState reads 999999.
        StandIn.await(() -> "999999".equals(((UpdatasList.ResultBean.ListBean) list.getAdapter().getItem(0)).getLoveState()));
        assertNull(StandIn.backend().store.find("updates", "updatesId", "601"));
    }
}
