/*
 * Robolectric tests that start MainActivity on a 4000dp-tall screen, wait until the home feed
 * RecyclerView has bound its rows, then click banner pages and block items and check which screen
 * each click starts and with what extras. The feed is nested: each block row holds its own
 * RecyclerView, and item reaches that inner list's first row. A second test rewrites the home page
 * reply through an OkGo interceptor and checks that pull-to-refresh ends anyway. A third scrolls a
 * phone-sized screen down and back up and checks that the exhibitions row binds its section again.
 */
package com.calvebex.artexhibition.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.discover.NewAuctionActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionV2ListActivity;
import com.calvebex.artexhibition.widget.SimpleImageBanner;
import com.cjj.MaterialRefreshLayout;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.calvebex.artexhibition.StandIn.clickOpens;
import static com.calvebex.artexhibition.StandIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed's banner and blocks open their screens with the right ids. A tall screen shows the
 * whole feed at once (each block fills its row once, so rows are not to be recycled in between).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeFeedTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    /** The first item of the block at a position of the feed. */
    private static View item(RecyclerView feed, int position) {
        // Each block row keeps its items in an inner RecyclerView under rv_v3_adapter, and its row
        // 0 is the item to click. The chain fails if either holder is not bound yet, so callers
        // wait for the feed row first, as the test does for position 5.
        RecyclerView inner = row(feed, position).itemView.findViewById(R.id.rv_v3_adapter);
        return row(inner, 0).itemView;
    }

    @Test
    public void blocksOpenTheirScreens() {
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        final RecyclerView feed = main.findViewById(R.id.rv_homepager);
        // Waits for two things: the exhibition title anywhere in the feed, and row 5 bound with
        // the museum name. Position 5 is bound without any scrolling only because of the tall
        // screen set in @Config.
        StandIn.await(() -> StandIn.texts(feed).contains("春季大展：山水之间") && row(feed, 5) != null
                && StandIn.texts(row(feed, 5).itemView).contains("城市美术馆"));

        // Row 0 is the banner, and the pages to click are the children of the ViewPager that
        // SimpleImageBanner wraps.
        final ViewPager pages = ((SimpleImageBanner) row(feed, 0).itemView.findViewById(R.id.vp_homepager)).getViewPager();
        // Pages appear only after the banner data arrives, so getChildAt(0) would be null without
        // this wait.
        StandIn.await(() -> row(feed, 0) != null && pages.getChildCount() > 0);
        Intent web = clickOpens(main, pages.getChildAt(0), ScanResultActivity.class);
        assertEquals("http://web.example/c5", web.getStringExtra("url"));
        // The second banner links to the auction home.
        StandIn.await(() -> pages.getChildCount() > 1);
        clickOpens(main, pages.getChildAt(1), NewAuctionActivity.class);

        // Positions 1 to 5 are, in order, exhibitions, events, guides, articles and institutions,
        // as the target screens below show. Exhibition 101 goes out with its id and type as
        // strings.
        Intent detail = clickOpens(main, item(feed, 1).findViewById(R.id.rv_v3_rl), ExhibitionDetailV2Activity.class);
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("10", detail.getStringExtra("type"));
        // The same header id, tv_ashomepagerheader_more, opens the exhibition list from row 1 with
        // no checked extra, and from row 3 on the guide tab.
        clickOpens(main, row(feed, 1).itemView.findViewById(R.id.tv_ashomepagerheader_more), ExhibitionV2ListActivity.class);

        Intent event = clickOpens(main, item(feed, 2).findViewById(R.id.iv_pop_event_cover), CampaignDetailActivity.class);
        // The event id is read as an int extra, and the default of 0 makes a missing extra fail
        // the check against 501.
        assertEquals(501, event.getIntExtra("activityId", 0));

        Intent guide = clickOpens(main, item(feed, 3).findViewById(R.id.iv_guide_cover), NewExhibitListActivity.class);
        assertEquals("101", guide.getStringExtra("exhibitionId"));
        Intent guides = clickOpens(main, row(feed, 3).itemView.findViewById(R.id.tv_ashomepagerheader_more), ExhibitionV2ListActivity.class);
        assertEquals("guide", guides.getStringExtra("selectedTab"));

        Intent article = clickOpens(main, item(feed, 4).findViewById(R.id.rl_v3_discover), DiscoverDetailActivity.class);
        assertEquals("301", article.getStringExtra("id"));

        // Only the presence of the url extra is checked for the institution cover.
        Intent museum = clickOpens(main, item(feed, 5).findViewById(R.id.iv_org_cover), ScanResultActivity.class);
        assertNotNull(museum.getStringExtra("url"));
        // Following an institution needs a login: the dialog first, then the follow is stored.
        item(feed, 5).findViewById(R.id.tv_connect).performClick();
        // The first tap, made while logged out, only raises the login dialog, and its button
        // starts NewLoginActivity.
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(main).getComponent().getClassName());
        StandIn.login("9001");
        // After StandIn.login, a second tap stores a subscription keyed by user and institution,
        // which is 9001@201 for user 9001 and institution 201.
        item(feed, 5).findViewById(R.id.tv_connect).performClick();
        StandIn.await(() -> StandIn.backend().store.find("subscriptions", "key", "9001@201") != null);
        // The follow label changes only after the store holds the row, so it is awaited
        // separately.
        StandIn.await(() -> StandIn.texts(item(feed, 5)).contains("已关注"));
    }

    /** The page data answers with an error code on opening: the feed still stops refreshing. */
    @Test
    public void openingDuringUpkeepStopsRefreshing() {
        // A one-element array lets the lambda read a flag that the test switches off later, since
        // captured locals must be effectively final.
        final boolean[] upkeep = {true};
        // The interceptor forwards every request, then swaps the body of only the home page data
        // reply, and only while upkeep is on, for a JSON body with code "1".
        OkGo.getInstance().addInterceptor(chain -> {
            okhttp3.Response reply = chain.proceed(chain.request());
            if (upkeep[0] && chain.request().url().toString().contains("/api/homePageData")) {
                return reply.newBuilder().body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"code\":\"1\",\"msg\":\"维护中\"}")).build();
            }
            return reply;
        });
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        final RecyclerView feed = main.findViewById(R.id.rv_homepager);
        StandIn.await(() -> StandIn.texts(feed).contains("春季大展：山水之间"));
        StandIn.replies();
        // The flag goes off before the assertion, so that later replies pass through the
        // interceptor unchanged. The interceptor stays on the shared OkGo instance.
        upkeep[0] = false;
        assertFalse("the home feed still refreshes", ((MaterialRefreshLayout) main.findViewById(R.id.mrf_homepager)).isRefreshing());
    }

    /** Scrolled down and up on a phone's screen, the exhibitions row shows exhibitions again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rowsKeepTheirSectionsAfterScrolling() {
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        final RecyclerView feed = main.findViewById(R.id.rv_homepager);
        StandIn.await(() -> StandIn.texts(feed).contains("春季大展：山水之间"));
        // Scrolls 30 steps of 300px down and then 30 up, 9000px each way. The main looper idles
        // after every step so that rows are recycled and rebound as they would be during real
        // scrolling.
        for (int dy : new int[]{300, -300}) {
            for (int i = 0; i < 30; i++) {
                feed.scrollBy(0, dy);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Once back at the top, position 1 must show the exhibition title again. It would fail if
        // a recycled holder kept another block's section.
        StandIn.await(() -> StandIn.texts(feed.findViewHolderForAdapterPosition(1).itemView).contains("春季大展：山水之间"));
    }
}
