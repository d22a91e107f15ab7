/*
 * Drives the artist grid, an artist's page, the works list and the latest-exhibitions list under
 * Robolectric. It checks which screen each tap opens, which extras it carries, and what the
 * backend store holds afterwards. Every navigation check follows the same order: StandIn.drain,
 * then the click, then StandIn.next to read the intent that click started. Each follow is tapped
 * twice, once logged out to reach the login dialog and once after StandIn.login.
 */
package com.calvebex.artexhibition.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ExhibitionRecommendResponse;
import com.calvebex.artexhibition.bean.HomeExhibit;
import com.calvebex.artexhibition.homeActivity.ArtistListActivity;
import com.calvebex.artexhibition.homeActivity.NewExhibitionActivity;
import com.calvebex.artexhibition.homeActivity.WorksListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Artists, works, latest exhibitions. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsWorksTest {

    /**
     * Runs before every test, so the counts, ids and store rows asserted below start from the same
     * contents each time.
     */
    @Before
    public void seed() {
        StandIn.fresh();
    }

    @Test
    public void artistsAndAnArtistsPage() {
        final ArtistListActivity list = StandIn.start(ArtistListActivity.class, new Intent());
        final GridView grid = list.findViewById(R.id.act_artlist_gv);
        // The condition asks for an adapter holding exactly two artists, so the click below never
        // lands on an empty or half-filled grid.
        StandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Drained right before the click, so that StandIn.next below reads the intent this click
        // started.
        StandIn.drain(list);
        grid.performItemClick(null, 0, 0);
        Intent open = StandIn.next(list);
        assertEquals(ArtistActivity.class.getName(), open.getComponent().getClassName());
        // Grid position 0 carries artist 401 as a String extra under "authorId".
        assertEquals("401", open.getStringExtra("authorId"));

        // The same intent starts the artist page, so the page gets authorId 401 exactly as the
        // grid sent it.
        final ArtistActivity a = StandIn.start(ArtistActivity.class, open);
        final TextView name = a.findViewById(R.id.artist_name_tv);
        StandIn.await(() -> "李青山".equals(name.getText().toString()));
        // The tab pages are reached through the private mShowPages list. Page 0 holds the works
        // grid and page 1 the exhibitions list.
        final List<BasePage> pages = ReflectionHelpers.getField(a, "mShowPages");
        final GridView works = pages.get(0).getRootView().findViewById(R.id.artist_works_gv);
        StandIn.await(() -> works.getAdapter() != null);
        // The expected count comes from the store's exhibits with authorId 401 rather than a
        // literal, so it follows whatever the seed holds.
        assertEquals(StandIn.backend().store.where("exhibits", "authorId", 401).size(), works.getAdapter().getCount());
        StandIn.drain(a);
        // Works position 1 opens exhibit 112, sent as a String under "exhibitId".
        works.performItemClick(null, 1, 1);
        assertEquals("112", StandIn.next(a).getStringExtra("exhibitId"));
        ((TabLayout) a.findViewById(R.id.act_artist_tl)).getTabAt(1).select();
        // This list is looked up only after tab 1 was selected in the line above; its adapter is
        // what the next line waits for.
        final ListView exhibitions = pages.get(1).getRootView().findViewById(R.id.artist_exhibition_lv);
        StandIn.await(() -> exhibitions.getAdapter() != null);
        assertEquals(2, exhibitions.getAdapter().getCount());
        // Position 1 of the two exhibitions opens ExhibitionDetailV2Activity, and the id goes
        // under the key "id", not "exhibitId".
        exhibitions.performItemClick(null, 1, 1);
        Intent exhibition = StandIn.next(a);
        assertEquals(ExhibitionDetailV2Activity.class.getName(), exhibition.getComponent().getClassName());
        assertEquals("103", exhibition.getStringExtra("id"));

        // Follow: the login dialog, then the follow is kept.
        final TextView follow = a.findViewById(R.id.new_user_header_add_friends_tv);
        // The first tap happens logged out, so a dialog appears instead of a follow; its login
        // button opens NewLoginActivity.
        StandIn.tap(follow);
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        // After logging in as user 9001, the same control follows on the second tap.
        StandIn.login("9001");
        StandIn.tap(follow);
        StandIn.await(() -> "已关注".equals(follow.getText().toString()));
        // The follow row's key joins 9001, 24 and artist 401 with '@'. Exactly one such row means
        // a single follow was stored.
        assertEquals(1, StandIn.backend().store.where("collections", "key", "9001@24@401").size());
        // Opened again, the page shows the follow.
        final ArtistActivity again = StandIn.start(ArtistActivity.class, open);
        // A new activity built from the same intent shows the followed label, so the state is read
        // back from the store, not carried over from the first page's views.
        StandIn.await(() -> "已关注".equals(((TextView) again.findViewById(R.id.new_user_header_add_friends_tv)).getText().toString()));
    }

    @Test
    public void worksListRefreshesTheOpenedWorksCounts() {
        // Built through an ActivityController rather than StandIn.start, so the test can later
        // pause and resume this same list.
        ActivityController<WorksListActivity> c = Robolectric.buildActivity(WorksListActivity.class, new Intent()).setup();
        final WorksListActivity list = c.get();
        final ListView lv = list.findViewById(R.id.act_works_list_lv);
        // The expected row count is the size of the whole exhibits table.
        final int count = StandIn.backend().store.table("exhibits").size();
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        StandIn.drain(list);
        // Row 2 opens exhibit 121.
        lv.performItemClick(null, 2, 2);
        Intent open = StandIn.next(list);
        assertEquals("121", open.getStringExtra("exhibitId"));
        // The work's page counts a view; back on the list its row shows the new count.
        final ExhibitDetailActivity work = StandIn.start(ExhibitDetailActivity.class, open);
        // Opening the work's page raises exhibit 121's browseCount in the store to 1.
        // String.valueOf lets the check hold whether the store keeps that count as a number or as
        // text.
        StandIn.await(() -> "1".equals(String.valueOf(StandIn.backend().store.find("exhibits", "exhibitId", 121).get("browseCount"))));
        // The row's new count is only expected after this pause and resume, not while the list
        // stayed in the foreground.
        c.pause().resume();
        // The adapter's items are HomeExhibit list beans, and getBrowseCount returns the count as
        // a String.
        StandIn.await(() -> "1".equals(((HomeExhibit.ResultBean.ListBean) lv.getAdapter().getItem(2)).getBrowseCount()));
    }

    @Test
    public void latestExhibitions() {
        final NewExhibitionActivity a = StandIn.start(NewExhibitionActivity.class, new Intent());
        final ListView lv = a.findViewById(R.id.exhibition_lv);
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // Newest opening first.
        assertEquals("光影印象", ((ExhibitionRecommendResponse.ResultBean.ListBean) lv.getAdapter().getItem(0)).getTitle());
        // Both exhibitions are already shown, so the next page brings nothing and the toast says
        // there is no more data.
        StandIn.pullUp(a.findViewById(R.id.swipe_exhibition));
        StandIn.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.drain(a);
        // Item 0, the title checked first, opens the detail with id "102".
        lv.performItemClick(null, 0, 0);
        assertEquals("102", StandIn.next(a).getStringExtra("id"));
    }
}
