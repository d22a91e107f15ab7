/*
 * Drives the older institution screens under Robolectric and checks both what the views show and
 * the rows in the backend store. Each test starts from Old.fresh() and logs in as user 9001, so
 * subscriptions belong to that user. Screens are chained in one way throughout: StandIn.next takes
 * the intent an activity just started, and StandIn.start opens its target. Loads that finish later
 * are waited on with StandIn.await until the adapter counts or texts match.
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityMuseumArtOne;
import com.calvebex.artexhibition.ActivityMuseumArtThree;
import com.calvebex.artexhibition.AuctionHorizontalList;
import com.calvebex.artexhibition.MoreInstitutions;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.SourceItemDetailsActivity;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.FragmentDiscoverList;
import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Institution pages: the list of auction houses, a house's auctions, museum pages, details and subscribing. */
@RunWith(RobolectricTestRunner.class)
public class OldInstitutionTest {

    /**
     * The backend's store, taken after Old.fresh() so that it holds the freshly seeded rows the
     * screens read.
     */
    private Store store;

    @Before
    public void seed() {
        Old.fresh();
        store = StandIn.backend().store;
        // Logging in after the reset ties subscriptions to 9001. The key asserted below is this id
        // and the house id joined by an @, as in 9001@8101.
        Old.login("9001");
    }

    @Test
    public void anAuctionHouseListsItsAuctionsAndCanBeSubscribed() {
        MoreInstitutions more = StandIn.start(MoreInstitutions.class, new Intent());
        ListView houses = more.findViewById(R.id.list);
        // The house list fills later, so the click waits for both seeded houses. Clicking earlier
        // would hit an empty adapter.
        StandIn.await(() -> houses.getAdapter().getCount() == 2);
        houses.performItemClick(null, 0, 0);
        // The first row's click starts the house screen with that house's infoResourceId, and that
        // intent is reused to start AuctionHorizontalList.
        Intent open = StandIn.next(more);
        assertEquals("8101", open.getStringExtra("infoResourceId"));

        AuctionHorizontalList house = StandIn.start(AuctionHorizontalList.class, open);
        TextView name = house.findViewById(R.id.head_title);
        StandIn.await(() -> "嘉和拍卖".equals(Old.text(name)));
        ListView auctions = house.findViewById(R.id.healines_list);
        StandIn.await(() -> auctions.getAdapter().getCount() == 2);

        // The on and off buttons swap visibility. Each click waits for the other button to appear
        // before checking that the store row was added or removed.
        View on = house.findViewById(R.id.btn_museum_on), off = house.findViewById(R.id.btn_museum_off);
        on.performClick();
        StandIn.await(() -> off.getVisibility() == View.VISIBLE);
        assertNotNull(store.find("subscriptions", "key", "9001@8101"));
        off.performClick();
        StandIn.await(() -> on.getVisibility() == View.VISIBLE);
        assertNull(store.find("subscriptions", "key", "9001@8101"));

        // Tapping the header starts the details screen for the same house. Its WeChat and Weibo
        // fields come from the house's record.
        house.findViewById(R.id.layout_head).performClick();
        SourceItemDetailsActivity details = StandIn.start(SourceItemDetailsActivity.class, StandIn.next(house));
        assertEquals("jiahepaimai", Old.text(details.findViewById(R.id.wechatName)));
        assertEquals("@嘉和拍卖", Old.text(details.findViewById(R.id.weibo)));
    }

    @Test
    public void museumPagesListTheirExhibitionsAndArticles() {
        ActivityMuseumArtOne museum = StandIn.start(ActivityMuseumArtOne.class, new Intent().putExtra("infoResourceId", "201"));
        TextView title = museum.findViewById(R.id.title);
        StandIn.await(() -> "城市美术馆".equals(Old.text(title)));
        ListView exhibitions = museum.findViewById(R.id.healines_list);
        // The count is compared with the store's exhibitions for resource 201, so it follows the
        // seed. It is read straight after the title wait and relies on the list being filled by
        // then.
        assertEquals(store.where("exhibitions", "infoResourceId", 201).size(), exhibitions.getAdapter().getCount());
        assertEquals("春季大展：山水之间", ((FrgmentExhibitionsList) exhibitions.getAdapter().getItem(0)).getTitle());

        ActivityMuseumArtThree gallery = StandIn.start(ActivityMuseumArtThree.class, new Intent().putExtra("infoResourceId", "202"));
        ListView articles = gallery.findViewById(R.id.healines_list);
        // This screen lists articles (discovers) rather than exhibitions. They are counted against
        // the store rows for resource 202.
        StandIn.await(() -> articles.getAdapter().getCount() == store.where("discovers", "infoResourceId", 202).size());
        assertEquals("读懂印象派", ((FragmentDiscoverList) articles.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aMuseumPulledDownWithoutItsDetailStillListsItsExhibitions() {
        // The museum's detail fails (no such row), so only the intent holds its id; a pull down reloads its list.
        store.delete("infoResources", "infoResourceId", 201);
        ActivityMuseumArtOne museum = StandIn.start(ActivityMuseumArtOne.class, new Intent().putExtra("infoResourceId", "201"));
        ListView exhibitions = museum.findViewById(R.id.healines_list);
        // Requiring laid-out children as well as adapter items makes the gesture below act on a
        // list that has been drawn.
        StandIn.await(() -> exhibitions.getAdapter().getCount() == 2 && exhibitions.getChildCount() > 0);
        View pull = museum.findViewById(R.id.main_pull_refresh_view);
        // All four events share the down time t and come at t, t+30, t+60 and t+100 ms. The
        // pointer moves from y 100 to y 400, a 300 pixel pull, before release.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 100, 110, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // The header showing its idle text again marks the refresh as done. The list still holds
        // the two exhibitions found through the intent's id alone.
        StandIn.await(() -> StandIn.text(pull, "下拉刷新") != null);
        StandIn.await(() -> exhibitions.getAdapter().getCount() == 2);
    }
}
