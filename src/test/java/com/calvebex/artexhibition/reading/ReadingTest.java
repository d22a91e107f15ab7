/*
 * Drives the reading screens through Robolectric: the reading tab of MainActivity with its type
 * tabs, paged lists, banner and browse counts, then DiscoverDetailActivity's collect, subscribe,
 * share and picture viewer, the publisher page DiscoverMechanismActivity, and the daily-news cards
 * in CloudActivity and CloudListActivity. Each result is checked twice, on screen and in the store
 * read through store(). Replies arrive after a tap, so each check is wrapped in StandIn.await. An
 * intent that a screen fires is taken with StandIn.next and started by the test only when it
 * follows it. After StandIn.login, every test starts the screen again before it checks logged-in
 * behaviour.
 */
package com.calvebex.artexhibition.reading;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.CloudActivity;
import com.calvebex.artexhibition.activity.CloudListActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.DiscoverMechanismActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.bean.DiscoverList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.fragment.discover.DiscoverFragment;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.view.DiscoverBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading tab, article detail, publisher page, daily news: against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Runs StandIn.fresh() before every test; the store keys, counts and login states asserted
     * below assume that starting point.
     */
    @Before
    public void seed() {
        StandIn.fresh();
    }

    /**
     * Looks the store up through StandIn.backend() on each call rather than keeping it, so each
     * check queries whatever store the backend holds at that moment.
     */
    private static Store store() {
        return StandIn.backend().store;
    }

    /**
     * Searches every fragment that MainActivity's fragment manager holds for the DiscoverFragment
     * whose "type" argument equals type. A fragment whose view is not made yet is skipped, so the
     * result stays null until that tab has laid out. Callers therefore call it again inside each
     * StandIn.await check instead of keeping an early result.
     */
    private static ListView list(MainActivity main, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
            }
        }
        return null;
    }

    /**
     * AbsListView has no getter for its scroll listener, so the listener the screen set is read
     * from the private mOnScrollListener field. This lets the test fire the scroll-state callback
     * by hand. A lookup or access failure is rethrown as IllegalStateException, which fails the
     * test at once.
     */
    static AbsListView.OnScrollListener scrollListener(AbsListView v) {
        try {
            java.lang.reflect.Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
            f.setAccessible(true);
            return (AbsListView.OnScrollListener) f.get(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void readingTabShowsTypeTabsPagedListsAndCountsAfterReading() {
        StandIn.backend();
        StandIn.install();
        // setup() runs the activity through create, start and resume. The controller c is kept so
        // the same MainActivity can later be paused and resumed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        final MainActivity main = c.get();
        // The assertions that follow treat this tab as the reading tab: three type tabs, with the
        // second titled 深度.
        StandIn.tap(main.findViewById(R.id.main_rb_auction));
        final TabLayout tabs = main.findViewById(R.id.id_stickynavlayout_indicator);
        StandIn.await(() -> tabs.getTabCount() == 3);
        assertEquals("深度", tabs.getTabAt(1).getText().toString());
        // Both lists are awaited together, because each fragment's view and adapter appear only
        // after its own reply. Type "1" is then expected to hold 3 rows and type "2" to hold 1.
        StandIn.await(() -> list(main, "1") != null && list(main, "1").getAdapter() != null && list(main, "2") != null && list(main, "2").getAdapter() != null);
        final ListView first = list(main, "1");
        assertEquals(3, first.getAdapter().getCount());
        assertEquals(1, list(main, "2").getAdapter().getCount());
        assertEquals("宋画里的山水", ((DiscoverList.ResultBean.ListBean) list(main, "2").getAdapter().getItem(0)).getTitle());

        // The banner shows the reading carousel; a tap opens its article.
        final DiscoverBanner banner = main.findViewById(R.id.sib_simple);
        // The banner pager is expected to hold exactly one page. Tapping it fires id 301, the same
        // article that sits at row 0 of list "1" further down.
        StandIn.await(() -> banner.getViewPager().getChildCount() == 1);
        StandIn.tap(banner.getViewPager().getChildAt(0));
        assertEquals("301", StandIn.next(main).getStringExtra("id"));

        // Scrolling to the end asks for page 2: there is none.
        ShadowToast.reset();
        // setSelection(2) moves the three-row list to its last row. The wait on
        // getLastVisiblePosition() makes sure layout has brought the end on screen before the idle
        // state is fired.
        first.setSelection(2);
        StandIn.await(() -> first.getLastVisiblePosition() == 2);
        // The idle state is what the listener is given here. The awaited toast is the sign that no
        // second page came back.
        scrollListener(first).onScrollStateChanged(first, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // Open an article, read it, come back: its browse count is fetched again.
        first.performItemClick(null, 0, 0);
        // A row click fires an intent instead of opening a screen, so the test takes it with
        // StandIn.next and gets the target's class name with StandIn.target.
        Intent open = StandIn.next(main);
        assertEquals("DiscoverDetailActivity", StandIn.target(open));
        assertEquals("301", open.getStringExtra("id"));
        StandIn.start(DiscoverDetailActivity.class, open);
        // Starting the detail screen is what raises the stored browse count for discoverId 301 to
        // 57. String.valueOf lets the check pass whatever number type the store keeps.
        StandIn.await(() -> "57".equals(String.valueOf(store().find("discovers", "discoverId", 301).get("browseCount"))));
        // Pausing and resuming the same MainActivity makes the list fetch again, so row 0 comes to
        // show 57, matching the store.
        c.pause().resume();
        StandIn.await(() -> "57".equals(((DiscoverList.ResultBean.ListBean) list(main, "1").getAdapter().getItem(0)).getBrowseCount()));
    }

    @Test
    public void articleDetailCollectsSubscribesSharesAndOpensPictures() {
        // Type 12 is the article type. Together with the user id and the article id it forms the
        // collection key, as in 9001@12@301 below.
        Intent intent = new Intent().putExtra("id", "301").putExtra("type", "12");
        DiscoverDetailActivity detail = StandIn.start(DiscoverDetailActivity.class, intent);
        final TextView publisher = detail.findViewById(R.id.detail_museumname_tv);
        // The publisher name is awaited so the detail reply is in before the like button is
        // tapped.
        StandIn.await(() -> "海上画廊".equals(publisher.getText().toString()));

        // Logged out: collecting asks to log in first.
        StandIn.tap(detail.findViewById(R.id.detail_like_iv));
        // While logged out, the tap is expected to raise a dialog rather than write a collection
        // to the store.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StandIn.login("9001");
        // A new detail screen is started after login, and its publisher name is awaited again
        // before any tap.
        detail = StandIn.start(DiscoverDetailActivity.class, intent);
        final DiscoverDetailActivity d = detail;
        StandIn.await(() -> "海上画廊".equals(((TextView) d.findViewById(R.id.detail_museumname_tv)).getText().toString()));
        StandIn.tap(detail.findViewById(R.id.detail_like_iv));
        StandIn.await(() -> store().find("collections", "key", "9001@12@301") != null);
        StandIn.tap(detail.findViewById(R.id.detail_attention_iv));
        // A subscription key is the user id plus the publisher id, so the publisher of article 301
        // is 202 here.
        StandIn.await(() -> store().find("subscriptions", "key", "9001@202") != null);
        // Tapped again, the like takes the collection back.
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast is awaited first, so the first collect request has finished before the
        // second tap removes the row keyed 9001@12@301.
        StandIn.tap(detail.findViewById(R.id.detail_like_iv));
        StandIn.await(() -> store().find("collections", "key", "9001@12@301") == null);

        // Share: the share data is fetched and handed to the share panel (which answers cancelled).
        AppInfo.isSharedble = true;
        // AppInfo.isSharedble is set true before the tap and awaited true after it; StandIn.settle
        // then lets the remaining work run. The only outcome asserted is that the latest toast is
        // not the share-failed text.
        StandIn.tap(detail.findViewById(R.id.detail_share_iv));
        StandIn.await(() -> AppInfo.isSharedble);
        StandIn.settle();
        assertTrue(!"分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // The cover opens the picture viewer.
        StandIn.tap(detail.findViewById(R.id.detail_pic_vp));
        // Tapping the cover pager fires the viewer intent, and the test then starts the viewer
        // itself with that intent.
        Intent photos = StandIn.next(detail);
        assertEquals("ActivityPhotoView", StandIn.target(photos));
        ActivityPhotoView viewer = StandIn.start(ActivityPhotoView.class, photos);
        // One picture gives one page and the index text 1/1. AppInfo.urlList is read as static
        // state, and its first entry is the cover URL of article 301.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.photo_view_vp)).getAdapter().getCount());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.photo_view_index_tv)).getText().toString());
        assertEquals("http://img.example/d301.jpg", AppInfo.urlList.get(0));
    }

    @Test
    public void publisherPageShowsItsArticlesAndSubscribes() {
        // infoResourceId 201 selects the publisher, and both extras are passed as strings.
        Intent intent = new Intent().putExtra("infoResourceId", "201").putExtra("discoverType", "2");
        DiscoverMechanismActivity page = StandIn.start(DiscoverMechanismActivity.class, intent);
        final TextView stars = page.findViewById(R.id.detail_star_tv);
        // A subscriber count of 0 is awaited first, which shows the publisher reply has arrived
        // before the title and the list are checked.
        StandIn.await(() -> "0".equals(stars.getText().toString()));
        assertEquals("城市美术馆", ((TextView) page.findViewById(R.id.commontitle_tv)).getText().toString());
        final ListView lv = page.findViewById(R.id.discover_mechanism_list_lv);
        // The publisher's two articles are expected. Row 1 is the same title that list "2" shows
        // on the reading tab.
        StandIn.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertEquals("宋画里的山水", ((DiscoverList.ResultBean.ListBean) lv.getItemAtPosition(1)).getTitle());

        // While logged out, subscribing raises a dialog.
        StandIn.tap(page.findViewById(R.id.detail_subscription_iv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StandIn.login("9001");
        // After login the page is started again. The tap raises the count from 0 to 1 and writes
        // the subscription 9001@201.
        page = StandIn.start(DiscoverMechanismActivity.class, intent);
        final TextView stars2 = page.findViewById(R.id.detail_star_tv);
        StandIn.await(() -> "0".equals(stars2.getText().toString()));
        StandIn.tap(page.findViewById(R.id.detail_subscription_iv));
        StandIn.await(() -> "1".equals(stars2.getText().toString()));
        assertNotNull(store().find("subscriptions", "key", "9001@201"));

        // The list is looked up on the new page, because lv belongs to the screen started before
        // login.
        final ListView lv2 = page.findViewById(R.id.discover_mechanism_list_lv);
        StandIn.await(() -> lv2.getAdapter().getCount() == 2);
        lv2.performItemClick(null, 1, 0);
        Intent open = StandIn.next(page);
        assertEquals("DiscoverDetailActivity", StandIn.target(open));
    }

    @Test
    public void dailyNewsCardsOpenTheirItemsSubscribeAndListToday() {
        // The intent open fired here is reused after login to start CloudActivity a second time.
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        StandIn.tap(main.findViewById(R.id.main_cloud_iv));
        Intent open = StandIn.next(main);
        assertEquals("CloudActivity", StandIn.target(open));
        CloudActivity cloud = StandIn.start(CloudActivity.class, open);
        final ViewPager pager = cloud.findViewById(R.id.act_cloud_vvp);
        StandIn.await(() -> pager.getAdapter() != null);
        // Four pages are expected: the cover comes first and the cards follow it.
        assertEquals(4, pager.getAdapter().getCount());

        // The first card after the cover is an exhibition (type 10), the second an article (type 12).
        pager.setCurrentItem(1);
        // The card is found by its visible text, because a ViewPager's child order need not match
        // page positions.
        View card = page(pager, "春季大展：山水之间");
        // On the exhibition card, the name opens exhibition 101. While logged out, the subscribe
        // area raises a dialog.
        StandIn.tap(card.findViewById(R.id.cloud_name_tv));
        Intent ex = StandIn.next(cloud);
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(ex));
        assertEquals("101", ex.getStringExtra("id"));
        StandIn.tap(card.findViewById(R.id.cloud_attention_lv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pager.setCurrentItem(2);
        // On the article card, the picture is what opens the reader for article 301.
        StandIn.tap(page(pager, "读懂印象派").findViewById(R.id.cloud_pic_iv));
        Intent art = StandIn.next(cloud);
        assertEquals("DiscoverDetailActivity", StandIn.target(art));
        assertEquals("301", art.getStringExtra("id"));

        // Logged in, the card subscribes its publisher.
        StandIn.login("9001");
        cloud = StandIn.start(CloudActivity.class, open);
        final ViewPager pager2 = cloud.findViewById(R.id.act_cloud_vvp);
        StandIn.await(() -> pager2.getAdapter() != null);
        pager2.setCurrentItem(1);
        final View card2 = page(pager2, "春季大展：山水之间");
        // Logged in, the card starts with the unsubscribed text. It changes after the tap, once
        // the store holds 9001@201, the same publisher as on the publisher page.
        assertEquals("订阅", ((TextView) card2.findViewById(R.id.cloud_subscribe_tv)).getText().toString());
        StandIn.tap(card2.findViewById(R.id.cloud_attention_lv));
        StandIn.await(() -> "已订阅".equals(((TextView) card2.findViewById(R.id.cloud_subscribe_tv)).getText().toString()));
        assertNotNull(store().find("subscriptions", "key", "9001@201"));

        // Today's list: three items; an article opens the reader.
        StandIn.tap(cloud.findViewById(R.id.act_cloud_list_iv));
        Intent listIntent = StandIn.next(cloud);
        assertEquals("CloudListActivity", StandIn.target(listIntent));
        CloudListActivity list = StandIn.start(CloudListActivity.class, listIntent);
        final ListView lv = list.findViewById(R.id.act_cloud_list_lv);
        StandIn.await(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        // Row 2 is the third item, which opens article 303.
        lv.performItemClick(null, 2, 0);
        Intent third = StandIn.next(list);
        assertEquals("DiscoverDetailActivity", StandIn.target(third));
        assertEquals("303", third.getStringExtra("id"));
    }

    /** The pager's page that shows the text. */
    static View page(ViewPager pager, String text) {
        // The first pass only decides when to stop waiting: it checks whether any current child
        // shows the text, using StandIn.texts on that child.
        StandIn.await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (StandIn.texts(pager.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // This loop has no upper bound. It returns the first child that shows the text, and the
        // wait above has already seen such a child.
        for (int i = 0; ; i++) {
            if (StandIn.texts(pager.getChildAt(i)).contains(text)) {
                return pager.getChildAt(i);
            }
        }
    }
}
