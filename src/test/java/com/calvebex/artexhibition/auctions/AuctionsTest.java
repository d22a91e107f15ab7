/*
 * Exercises the auction screens against the store behind StandIn.backend(). They are the auction
 * home with its houses strip, banner and three tab fragments, a sessions list, and a session's
 * lots with sorting, paging and a grid view. They also include a lot detail with previous and
 * next, likes and share, and an auction house with subscription. The helpers hide Robolectric
 * details: click idles the main looper before each performClick, tap sends a down/up touch pair,
 * and auctions and lots read names out of list adapters. Navigation is checked through the intent
 * that StandIn.next returns, and writes are checked by looking up rows in the store.
 */
package com.calvebex.artexhibition.auctions;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AuctionGoodActivity;
import com.calvebex.artexhibition.activity.AuctionGoodDetailActivity;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.AuctionMechanismDetailActivity;
import com.calvebex.artexhibition.activity.discover.NewAuctionActivity;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.AuctionGoodListBean;
import com.calvebex.artexhibition.bean.AuctionItem;
import com.calvebex.artexhibition.bean.AuctionListBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.fragment.adapter.AuctionFragmentAdapter;
import com.calvebex.artexhibition.view.AuctionImageBanner;
import com.calvebex.artexhibition.view.HorizontalListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1 auction home, U2 sessions, U3 lots, U4 lot detail, U5 auction house: against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AuctionsTest {

    /**
     * Every test starts from StandIn.fresh(), so rows inserted or removed by one test do not reach
     * the next.
     */
    @Before
    public void seed() {
        StandIn.fresh();
    }

    /** Lets ButterKnife take clicks again (its re-enabling is posted to the main loop). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A shortcut to the backend's table store, used to seed rows and to check the rows the screens
     * write.
     */
    private static Store store() {
        return StandIn.backend().store;
    }

    /**
     * Reads a TextView's current text by id; the cast throws ClassCastException if the id belongs
     * to some other kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click on a view of the screen (ButterKnife's listeners take one click per pass of the main loop). */
    private static void click(android.app.Activity a, int id) {
        // Idling first runs any pending re-enable left by the previous click; without it a second
        // click on the same screen could be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** A finger tap on a child of a view (down, up, then the double-tap wait). */
    private static void tap(View parent, View child) {
        // Both events share the down time t, and the up event comes 50 ms later, so the gesture
        // counts as a short tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        // Aims 5 px inside the child's top-left corner on screen: a child at (200, 40) is tapped
        // at (205, 45).
        float x = at[0] + 5, y = at[1] + 5;
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Without settling, the tap's listener has not run yet when the caller reads StandIn.next.
        StandIn.settle();
    }

    private static List<String> auctions(ListView lv) {
        List<String> names = new ArrayList<>();
        // The null-adapter check returns an empty list while the tab's first reply has not
        // arrived, so await can keep polling instead of failing.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            names.add(((AuctionItem.ListBean) lv.getAdapter().getItem(i)).getAuctionName());
        }
        return names;
    }

    private static List<String> lots(ListView lv) {
        List<String> names = new ArrayList<>();
        // Unlike auctions, this helper assumes the adapter is already set; callers wait for it
        // first.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((AuctionGoodListBean.ResultBean.ListBean) lv.getAdapter().getItem(i)).getAuctionGoodName());
        }
        return names;
    }

    @Test
    public void auctionHomeShowsBannerHousesAndThreeTabsOfTheirOwn() {
        // The home feed's auction link (artsky://home/auction) opens the auction home.
        Intent link = UriController.getIntentByURI(RuntimeEnvironment.getApplication(), Uri.parse("artsky://home/auction"));
        NewAuctionActivity home = StandIn.start(NewAuctionActivity.class, link);
        final HorizontalListView houses = home.findViewById(R.id.auction_hlv);
        // There are two houses in the strip, and the tap below picks the second one, whose id is
        // 8102.
        StandIn.await(() -> houses.getAdapter() != null && houses.getChildCount() == 2);
        tap(houses, houses.getChildAt(1));
        Intent house = StandIn.next(home);
        assertEquals("AuctionMechanismDetailActivity", StandIn.target(house));
        assertEquals("8102", house.getStringExtra("id"));

        final AuctionImageBanner banner = home.findViewById(R.id.sib_simple);
        // Banner pages exist only after the banner reply arrives; clicking the first page opens
        // its link in ScanResultActivity with the URL as an extra.
        StandIn.await(() -> banner.getViewPager().getChildCount() > 0);
        banner.getViewPager().getChildAt(0).performClick();
        Intent web = StandIn.next(home);
        assertEquals("ScanResultActivity", StandIn.target(web));
        assertEquals("http://web.example/auction/spring", web.getStringExtra("url"));

        ViewPager pager = home.findViewById(R.id.id_stickynavlayout_viewpager);
        AuctionFragmentAdapter tabs = (AuctionFragmentAdapter) pager.getAdapter();
        assertEquals("历史", tabs.getPageTitle(2));
        // These are the expected names per tab in order, with index 0 holding the preview auctions
        // and index 1 the live one. Each list is compared whole, so an extra or repeated auction
        // fails.
        String[][] want = {{"2027春季山水书画拍卖会", "海上当代艺术拍卖会"}, {"名家山水直播拍卖会"}, {"2025秋季拍卖会"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            // instantiateItem is used to reach the fragment for position i; its view can still be
            // null, which is why the wait checks it first.
            final Fragment tab = (Fragment) tabs.instantiateItem(pager, i);
            final String[] names = want[i];
            StandIn.await(() -> tab.getView() != null
                    && auctions(tab.getView().findViewById(R.id.id_stickynavlayout_innerscrollview)).equals(java.util.Arrays.asList(names)));
        }
        // A live auction opens its sessions as live.
        ListView live = ((Fragment) tabs.instantiateItem(pager, 1)).getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Calling performItemClick with a null view at position 0 runs the list's item listener
        // directly, without any layout.
        live.performItemClick(null, 0, 0);
        Intent sessions = StandIn.next(home);
        assertEquals("AuctionListActivity", StandIn.target(sessions));
        assertEquals("8203", sessions.getStringExtra("id"));
        // Opened from the live tab, the sessions intent carries live=true; the default of false
        // would come back if the extra were missing.
        assertTrue(sessions.getBooleanExtra("live", false));
    }

    @Test
    public void recreatedAuctionHomeKeepsEachTabsAuctions() {
        // The activity is built with Robolectric instead of StandIn.start so that recreate() can
        // run, so StandIn.backend() and StandIn.install() are called here directly.
        StandIn.backend();
        StandIn.install();
        // Recreated by the system, the first tab still lists its own auctions (preview ones) only.
        NewAuctionActivity home = Robolectric.buildActivity(NewAuctionActivity.class, new Intent()).setup().recreate().get();
        ViewPager pager = home.findViewById(R.id.id_stickynavlayout_viewpager);
        final Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        StandIn.await(() -> auctions(first.getView().findViewById(R.id.id_stickynavlayout_innerscrollview)).size() > 0);
        // Once the list is non-empty, settling lets any further replies land, so a duplicate from
        // the recreated fragment would show in the exact comparison.
        StandIn.settle();
        assertEquals("[2027春季山水书画拍卖会, 海上当代艺术拍卖会]",
                auctions(first.getView().findViewById(R.id.id_stickynavlayout_innerscrollview)).toString());
    }

    @Test
    public void auctionTabsBroughtBackShowTheirAuctionsOnce() {
        // Nine more preview auctions give the first tab a second page.
        for (int i = 0; i < 9; i++) {
            // Each insert is a type "11" auction with auctionState 1 for house 8101. Added to the
            // first tab's two seeded auctions this gives 11: ten on page one and one left for page
            // two.
            store().insert("auctions", "auctionId", standin.Api.map("companyId", 8101, "type", "11", "title", "预展" + i, "auctionState", 1));
        }
        NewAuctionActivity home = StandIn.start(NewAuctionActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.id_stickynavlayout_viewpager);
        final Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        StandIn.await(() -> list(first).getAdapter().getCount() == 10);
        // Selecting row 9 brings the last loaded row on screen, which the list's load-more check
        // needs.
        list(first).setSelection(9);
        StandIn.await(() -> list(first).getLastVisiblePosition() == 9);
        // The scroll listener is taken from AbsListView's private field and told the scroll went
        // idle, as a real fling would; this is what asks for page two.
        ReflectionHelpers.<AbsListView.OnScrollListener>getField(list(first), "mOnScrollListener")
                .onScrollStateChanged(list(first), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The count of 11 is the 10 rows from page one plus the single auction left on page two.
        StandIn.await(() -> auctions(list(first)).size() == 11);
        // To the third tab and back before its first reply lands; then the first tab lists no auction twice.
        pager.setCurrentItem(2, false);
        final Fragment third = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        pager.setCurrentItem(0, false);
        StandIn.settle();
        List<String> names = auctions(list(first));
        // If a set of the names is the same size as the list, no auction appears twice.
        assertEquals(new java.util.HashSet<>(names).size(), names.size());
        pager.setCurrentItem(2, false);
        StandIn.await(() -> auctions(list(third)).equals(java.util.Arrays.asList("2025秋季拍卖会")));
    }

    private static ListView list(Fragment tab) {
        return tab.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    @Test
    public void auctionListsItsSessionsAndOpensTheirLots() {
        // Auction 8201's sessions are listed, and the auctionName extra is the text the title bar
        // shows.
        Intent intent = new Intent().putExtra("id", "8201").putExtra("auctionName", "2027春季山水书画拍卖会").putExtra("type", "11");
        AuctionListActivity list = StandIn.start(AuctionListActivity.class, intent);
        final ListView lv = list.findViewById(R.id.auctionlist_lv);
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertEquals("2027春季山水书画拍卖会", text(list, R.id.commontitle_tv));
        assertEquals("书法专场", ((AuctionListBean.ResultBean.ListBean) lv.getAdapter().getItem(1)).getZhuanchangName());

        // onLoad asks for the next page; both sessions fit on page one, so the reply adds nothing,
        // the no-more toast shows and the count stays at 2.
        list.onLoad();
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, lv.getAdapter().getCount());

        lv.performItemClick(null, 0, 0);
        Intent lots = StandIn.next(list);
        assertEquals("AuctionGoodActivity", StandIn.target(lots));
        // Row 0 is session 8301, and its lots intent carries both the session id and the auction
        // id.
        assertEquals("8301", lots.getStringExtra("zhuanchangId"));
        assertEquals("8201", lots.getStringExtra("auctionId"));
    }

    @Test
    public void sessionLotsSortPageSwitchToGridAndAddATrip() {
        // The type "27" extra is passed unchanged to the trip screen below.
        Intent intent = new Intent().putExtra("auctionId", "8201").putExtra("zhuanchangId", "8301").putExtra("type", "27");
        AuctionGoodActivity good = StandIn.start(AuctionGoodActivity.class, intent);
        final ListView lv = good.findViewById(R.id.auction_good_lv);
        // The session has 11 lots: the first page shows 10 and onLoad adds the 11th.
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
        assertEquals("山水立轴", lots(lv).get(0));
        good.onLoad();
        StandIn.await(() -> lv.getAdapter().getCount() == 11);

        // Price ascending, then descending; heat ascending; lot number again.
        int[] sorts = {R.id.auction_price_tv, R.id.auction_price_tv, R.id.auction_hot_degree_tv, R.id.auction_lot_tv};
        // These are the expected first lots after each click. Each sort reloads page one, so the
        // count falls back from 11 to 10.
        String[] firsts = {"江山雪霁", "秋山行旅", "万壑松风", "山水立轴"};
        for (int i = 0; i < sorts.length; i++) {
            // Price is clicked twice to flip its order; click idles first so the second click on
            // the same view is not dropped.
            click(good, sorts[i]);
            final String first = firsts[i];
            StandIn.await(() -> lv.getAdapter().getCount() == 10 && first.equals(lots(lv).get(0)));
        }

        // The grid shows the same rows; loading more there asks for the next page once.
        click(good, R.id.auction_good_type_iv);
        assertEquals(View.VISIBLE, good.findViewById(R.id.auction_good_fl2).getVisibility());
        assertEquals(View.GONE, good.findViewById(R.id.auction_good_fl).getVisibility());
        // Clearing toasts first lets the null check below prove that onLoad in grid mode showed no
        // toast at all.
        ShadowToast.reset();
        good.onLoad();
        final ListView grid = good.findViewById(R.id.auction_good_lv2);
        // (A page asked for again comes from the cache first, then from the backend: both are added.)
        StandIn.await(() -> grid.getAdapter().getCount() > 10);
        StandIn.settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Adding a trip asks to log in first; logged in, it opens the trip for the session.
        click(good, R.id.auction_good_add_tv);
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请登录后再操作!"));
        // Now logged in as 9001, the same click opens AddTripActivity instead of the login dialog.
        StandIn.login("9001");
        click(good, R.id.auction_good_add_tv);
        Intent trip = StandIn.next(good);
        assertEquals("AddTripActivity", StandIn.target(trip));
        assertEquals("8301", trip.getStringExtra("resourceId"));
        assertEquals("27", trip.getStringExtra("type"));
        // Grid position 1 is the second lot, 8402, in the lot-number order left by the last sort.
        grid.performItemClick(null, 1, 1);
        Intent detail = StandIn.next(good);
        assertEquals("AuctionGoodDetailActivity", StandIn.target(detail));
        assertEquals("8402", detail.getStringExtra("auctionGoodId"));
        // Back from the lot, the trip is still the session's.
        click(good, R.id.auction_good_add_tv);
        // The trip resource is still session 8301, not lot 8402, which was just opened.
        assertEquals("8301", StandIn.next(good).getStringExtra("resourceId"));

        // An ended auction's session takes no trip.
        AuctionGoodActivity ended = StandIn.start(AuctionGoodActivity.class, new Intent().putExtra("auctionId", "8204").putExtra("zhuanchangId", "8304"));
        final ListView lv2 = ended.findViewById(R.id.auction_good_lv);
        // Auction 8204's session 8304 has a single lot, and no type extra is passed here.
        StandIn.await(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() == 1);
        click(ended, R.id.auction_good_add_tv);
        assertEquals("该拍卖无法添加行程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lotDetailStepsThroughTheSessionLikesAndShares() throws Exception {
        Intent intent = new Intent().putExtra("auctionId", "8201").putExtra("zhuanchangId", "8301").putExtra("auctionGoodId", "8402");
        final AuctionGoodDetailActivity detail = StandIn.start(AuctionGoodDetailActivity.class, intent);
        // Lot 8402 is the second of the session's 11 lots, so the position reads 2 of 11, split
        // over two text views.
        StandIn.await(() -> "松壑鸣泉".equals(text(detail, R.id.detail_auction_name_tv)));
        assertEquals("LOT 2", text(detail, R.id.detail_auction_lot_tv));
        assertEquals("(2", text(detail, R.id.detail_current_auction));
        assertEquals("11)", text(detail, R.id.detail_all_auction));

        click(detail, R.id.detail_pre_auction);
        StandIn.await(() -> "山水立轴".equals(text(detail, R.id.detail_auction_name_tv)));
        // A second previous on lot 1 stays put and shows the first-item toast instead.
        click(detail, R.id.detail_pre_auction);
        assertEquals("目前已经是第一条数据了", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.detail_next_auction);
        StandIn.await(() -> "松壑鸣泉".equals(text(detail, R.id.detail_auction_name_tv)));

        // Liking asks to log in first.
        click(detail, R.id.detail_like_iv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StandIn.login("9001");
        // Because putExtra changes the same intent, it now opens lot 8411, the 11th and last, so
        // next has nowhere to go.
        final AuctionGoodDetailActivity last = StandIn.start(AuctionGoodDetailActivity.class, intent.putExtra("auctionGoodId", "8411"));
        StandIn.await(() -> "山水册页".equals(text(last, R.id.detail_auction_name_tv)));
        click(last, R.id.detail_next_auction);
        assertEquals("没有更多数据了...", ShadowToast.getTextOfLatestToast());
        click(last, R.id.detail_like_iv);
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collection key joins user 9001, 21 and lot 8411 with @; the second like removes that
        // row again.
        assertNotNull(store().find("collections", "key", "9001@21@8411"));
        click(last, R.id.detail_like_iv);
        StandIn.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store().find("collections", "key", "9001@21@8411"));

        // Share: the lot's share data goes to the share panel (the stand-in panel answers cancelled).
        click(last, R.id.detail_share_iv);
        // The share step stores the lot id in BaseActivity's private resourceId field, which is
        // read here by reflection.
        final java.lang.reflect.Field shared = BaseActivity.class.getDeclaredField("resourceId");
        shared.setAccessible(true);
        StandIn.await(() -> {
            try {
                return "8411".equals(shared.get(last));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void auctionHouseListsItsAuctionsAndSubscribes() {
        Intent intent = new Intent().putExtra("id", "8101");
        AuctionMechanismDetailActivity house = StandIn.start(AuctionMechanismDetailActivity.class, intent);
        final ListView lv = house.findViewById(R.id.aucition_mechanism_list_lv);
        // The house and its auctions come in two replies, in either order.
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3 && "嘉和拍卖".equals(text(house, R.id.commontitle_tv)));
        // The house shows 12 subscribers before any subscription; below, the count rises to 13 and
        // falls back.
        assertEquals("12", text(house, R.id.detail_star_tv));
        house.onLoad();
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // Position 2 is the third auction, 8203, and the sessions intent also carries house id
        // 8101.
        lv.performItemClick(null, 2, 0);
        Intent sessions = StandIn.next(house);
        assertEquals("AuctionListActivity", StandIn.target(sessions));
        assertEquals("8203", sessions.getStringExtra("id"));
        assertEquals("8101", sessions.getStringExtra("companyId"));

        // Not logged in yet, subscribing shows the login dialog instead of calling the backend.
        click(house, R.id.detail_subscription_iv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StandIn.login("9001");
        // A new screen is started after login, and it waits for its count to show before the first
        // click.
        final AuctionMechanismDetailActivity again = StandIn.start(AuctionMechanismDetailActivity.class, intent);
        StandIn.await(() -> "12".equals(text(again, R.id.detail_star_tv)));
        click(again, R.id.detail_subscription_iv);
        StandIn.await(() -> "13".equals(text(again, R.id.detail_star_tv)));
        // Subscription rows are keyed userId@companyId, here 9001@8101; the second click deletes
        // the row and the count returns to 12.
        assertNotNull(store().find("subscriptions", "key", "9001@8101"));
        click(again, R.id.detail_subscription_iv);
        StandIn.await(() -> "12".equals(text(again, R.id.detail_star_tv)));
        assertNull(store().find("subscriptions", "key", "9001@8101"));
    }
}
