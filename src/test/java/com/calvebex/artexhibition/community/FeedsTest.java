/*
 * Checks the three feeds on MainActivity's community page: picks with a banner, latest, and
 * following, which needs a logged-in user. feeds walks the view tree and collects the updatesIds
 * of each ListView that has the feed list id and an adapter. Tests wait until a feed's exact id
 * list appears. community starts MainActivity and clicks the community tab, and the tests then
 * switch feeds through the TabLayout.
 */
package com.calvebex.artexhibition.community;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.view.SimpleImageBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community tab's three feeds: picks with their banner, latest, following (logged in only). */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    /** The updatesIds each feed list under the view shows, one list per loaded feed. */
    static List<List<String>> feeds(View root) {
        List<List<String>> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<List<String>> out) {
        // Only lists with the feed id and an adapter count, so a page not yet loaded adds nothing
        // and a wait keeps polling.
        if (v instanceof ListView && v.getId() == R.id.my_community_jx_page_lv && ((ListView) v).getAdapter() != null) {
            ListAdapter a = ((ListView) v).getAdapter();
            // A list with header or footer views wraps its adapter; the wrapped adapter holds only
            // the data rows, so headers do not shift the ids.
            a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < a.getCount(); i++) {
                ids.add(((UpdatasList.ResultBean.ListBean) a.getItem(i)).getUpdatesId());
            }
            out.add(ids);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static MainActivity community() {
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_rb_community).performClick();
        return main;
    }

    @Test
    public void picksWithBannerAndLatestShowThenFollowingAsksToLogIn() {
        // Adds comment 703 on post 601 from 9002 to 9001, so the post's comment list names 9001 as
        // the user being replied to.
        StandIn.backend().store.table("updatesComments").add(Api.map("commentId", "703", "updatesId", "601",
                "fromUserId", "9002", "toUserId", "9001", "content", "同感", "time", "2026-12-01 14:00:00"));
        MainActivity main = community();
        final View pager = main.findViewById(R.id.page_community_vp);
        // Picks lists 601 then 603. contains compares whole lists, so both order and count matter.
        StandIn.await(() -> feeds(pager).contains(Arrays.asList("601", "603")));
        SimpleImageBanner banner = pager.findViewById(R.id.sib_simple);
        // The picks banner holds exactly one page.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        assertTrue(StandIn.texts(pager).contains("今天去看了山水之间，太美了。"));
        // The name a comment replies to opens that user's page (画廊小王 replied to 看展的人, 9001).
        StandIn.tapText(pager.findViewById(R.id.my_item_community_page_comments_lv), "看展的人");
        Intent people = StandIn.next(main);
        assertEquals("PeoplePageActivity", StandIn.target(people));
        assertEquals("9001", people.getStringExtra("userId"));

        TabLayout tabs = main.findViewById(R.id.page_community_tl);
        tabs.getTabAt(1).select();
        // Latest lists all three posts, with 602 first.
        StandIn.await(() -> feeds(pager).contains(Arrays.asList("602", "601", "603")));
        assertEquals("关注", tabs.getTabAt(2).getText().toString());
        // Not logged in, selecting the following tab shows the login dialog instead of loading a
        // feed.
        tabs.getTabAt(2).select();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StandIn.texts(dialog.getWindow().getDecorView()).contains("请登录后再操作!"));
    }

    @Test
    public void followingShowsThePostsOfFollowedUsers() {
        StandIn.login("9001");
        MainActivity main = community();
        ((TabLayout) main.findViewById(R.id.page_community_tl)).getTabAt(2).select();
        final View pager = main.findViewById(R.id.page_community_vp);
        // Of the posters, 9001 follows only 9002, so the following feed lists post 602 alone.
        StandIn.await(() -> feeds(pager).contains(Arrays.asList("602")));
        // 9001 and 9002 follow each other: the row shows the author followed.
        assertTrue(StandIn.texts(pager).contains("已关注"));
    }
}
