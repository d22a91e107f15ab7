/*
 * Checks the user centre menu's rules for guests and for logged-in users, and the local download
 * list kept in SQLite by ExhibitiVoiceDBDao. Rows are seeded through the DAO, with a matching
 * folder under MyService.ALBUM_PATH. A tap opens the exhibition by its stored id, and a confirmed
 * long press removes the row and the folder together.
 */
package com.calvebex.artexhibition.guides;

import android.content.Intent;
import android.widget.ListView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.UserActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.db.dao.ExhibitiVoiceDBDao;
import com.calvebex.artexhibition.net.MyService;
import com.calvebex.artexhibition.useractivity.LocalDownLoadActivity;
import com.calvebex.artexhibition.useractivity.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The old user centre menu and its local downloads (the SQLite list in db/). */
@RunWith(RobolectricTestRunner.class)
public class LocalDownloadTest {

    /**
     * Every test starts with a fresh backend and an empty download folder.
     */
    @Before
    public void seed() throws IOException {
        StandIn.fresh();
        StandIn.noGuidesDownloaded();
    }

    /**
     * Class name of the screen an intent targets.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void userMenuAsksToLogInExceptForLocalDownloads() {
        UserActivity user = StandIn.start(UserActivity.class, new Intent());
        ListView menu = user.findViewById(R.id.activity_user_plv);
        // Menu entry 1 needs a login; a guest gets the login dialog.
        menu.performItemClick(null, 1, 1);
        assertNotNull(StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录后再操作!"));
        // Entry 6 works without a login and opens the local downloads.
        menu.performItemClick(null, 6, 6);
        assertEquals(LocalDownLoadActivity.class.getName(), target(StandIn.next(user)));

        StandIn.login("9001");
        // A new instance is started after the login, so the menu is built for the logged-in user.
        user = StandIn.start(UserActivity.class, new Intent());
        assertTrue(StandIn.texts(user.getWindow().getDecorView()).contains("看展的人"));
        menu = user.findViewById(R.id.activity_user_plv);
        menu.performItemClick(null, 5, 5);
        // Entry 5 only shows a "暂未开放" toast.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        menu.performItemClick(null, 1, 1);
        // With a login, entry 1 opens the collections.
        assertEquals(MyCollectionActivity.class.getName(), target(StandIn.next(user)));
    }

    @Test
    public void localDownloadsOpenTheGuideAndDeleteIt() throws IOException {
        // A guide downloaded by the exhibition screen: its row in the SQLite list and its folder.
        new ExhibitiVoiceDBDao(RuntimeEnvironment.getApplication()).add("春季大展：山水之间", "101");
        File folder = new File(MyService.ALBUM_PATH + "春季大展：山水之间");
        folder.mkdirs();
        // An empty file inside the folder makes the delete below also have to remove a folder that
        // is not empty.
        new FileOutputStream(new File(folder, "溪山行旅.mp3")).close();
        LocalDownLoadActivity local = StandIn.start(LocalDownLoadActivity.class, new Intent());
        ListView list = local.findViewById(R.id.local_download_lv);
        assertTrue(StandIn.texts(list).contains("春季大展：山水之间"));
        list.performItemClick(null, 0, 0);
        Intent open = StandIn.next(local);
        assertEquals(NewExhibitListActivity.class.getName(), target(open));
        assertEquals("101", open.getStringExtra("exhibitionId"));

        // Calls the long-press listener directly; the confirm dialog it shows is answered by its
        // "确定" button.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        StandIn.dialogButton("确定");
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(new ExhibitiVoiceDBDao(local).findAll().isEmpty());
        // The delete clears the list, the SQLite rows and the folder on disk.
        assertFalse(folder.exists());
    }
}
