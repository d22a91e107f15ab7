/*
 * Exercises the search screens with Robolectric: SearchActivity's recommended tags, login link,
 * suggestions and per-user history; ExhibitionSearchActivity with its category rows and see-all
 * page; AuctionSearchActivity's four tabs; and DiscoverSearchActivity's article and publisher
 * tabs. search() types into search_et and fires the keyboard search action. rows() and list()
 * reach item titles and the list of each page by reflection. Intents fired by taps are taken with
 * StandIn.next and named with StandIn.target, and a screen is started only when the test goes on
 * inside it. StandIn.fresh() runs before each test, and the main looper is idled after it.
 */
package com.calvebex.artexhibition.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.SearchActivity;
import com.calvebex.artexhibition.adapter.ExhibitionRvAdapter;
import com.calvebex.artexhibition.mainpage.ExhibitionSearchChildPage;
import com.calvebex.artexhibition.searchactivity.AuctionSearchActivity;
import com.calvebex.artexhibition.searchactivity.DiscoverSearchActivity;
import com.calvebex.artexhibition.searchactivity.ExhibitionSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search home, search everything, auction search, reading search: against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Each test starts from StandIn.fresh(). The history checks below depend on it: user 9001
     * starts with two entries, and a third appears after one search.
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

    /** The titles (getTitle / getKeywords) of a list's rows. */
    private static List<String> rows(ListView lv) {
        // getKeywords is used when an item has it, otherwise getTitle, so one helper serves the
        // history list as well as the result lists. String.valueOf turns a null into "null". A
        // list with no adapter yields an empty list, so callers can await equality while the list
        // is still loading.
        List<String> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            try {
                Method m = item.getClass().getMethod(hasMethod(item, "getKeywords") ? "getKeywords" : "getTitle");
                out.add(String.valueOf(m.invoke(item)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /**
     * getMethod finds only public methods, inherited ones included, and here only those that take
     * no arguments.
     */
    private static boolean hasMethod(Object o, String name) {
        try {
            o.getClass().getMethod(name);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * The text is set first and the search action is fired on the same field, the path the
     * keyboard's search key takes. What follows is up to the screen's editor-action listener.
     */
    private static void search(Activity screen, String text) {
        EditText et = screen.findViewById(R.id.search_et);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }


    @Test
    public void searchHomeRecommendsKeepsHistoryAndSuggests() {
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        // The home search bar fires searchType 1. The intent everything is kept and used to start
        // the screen again after login.
        main.findViewById(R.id.home_page_search).performClick();
        Intent everything = StandIn.next(main);
        assertEquals("1", everything.getStringExtra("searchType"));
        SearchActivity home = StandIn.start(SearchActivity.class, everything);
        final ViewGroup tags = home.findViewById(R.id.search_gv);
        StandIn.await(() -> tags.getChildCount() == 3);
        final TextView state = home.findViewById(R.id.search_state);
        assertEquals("点击登录", state.getText().toString());
        state.performClick();
        assertEquals("NewLoginActivity", StandIn.target(StandIn.next(home)));
        // The first tag opens ExhibitionSearchActivity and passes its keyword as realKeywords.
        tags.getChildAt(0).performClick();
        Intent open = StandIn.next(home);
        assertEquals("ExhibitionSearchActivity", StandIn.target(open));
        assertEquals("山水", open.getStringExtra("realKeywords"));

        // Each keystroke asks for suggestions; a suggestion opens its own screen.
        final EditText et = home.findViewById(R.id.search_et);
        // Text that matches nothing shows the empty-result view. After 山 is typed, the suggestion
        // frame is visible at once, while the empty view is hidden only once the suggestions
        // arrive.
        et.setText("无此内容");
        final View none = home.findViewById(R.id.act_search_result);
        StandIn.await(() -> none.getVisibility() == View.VISIBLE);
        et.setText("山");
        assertEquals(View.VISIBLE, home.findViewById(R.id.act_search_fl).getVisibility());
        final ExpandableListView suggestions = home.findViewById(R.id.act_search_elv);
        StandIn.await(() -> none.getVisibility() == View.GONE && suggestions.getExpandableListAdapter().getGroupCount() > 0);
        // Flat position 1 of the expandable list is picked; in this data that row opens exhibition
        // 101.
        suggestions.performItemClick(new View(home), 1, 0);
        Intent exhibition = StandIn.next(home);
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(exhibition));
        assertEquals("101", exhibition.getStringExtra("id"));
        // The search key on the same field sends the typed 山 as realKeywords.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("山", StandIn.next(home).getStringExtra("realKeywords"));

        // Logged in: the history, newest first; clearing asks first.
        StandIn.login("9001");
        final SearchActivity mine = StandIn.start(SearchActivity.class, everything);
        final ListView history = mine.findViewById(R.id.search_lv);
        // The history is awaited as exactly two keywords, newest first, so clicking row 1 sends
        // the older one.
        StandIn.await(() -> rows(history).equals(java.util.Arrays.asList("青铜", "莫奈")));
        history.performItemClick(null, 1, 0);
        assertEquals("莫奈", StandIn.next(mine).getStringExtra("realKeywords"));
        final TextView mineState = mine.findViewById(R.id.search_state);
        assertEquals("清空历史数据", mineState.getText().toString());
        // The screen asks for the history twice (create and resume): both replies are in before clearing.
        StandIn.settle();
        // Clearing opens a confirm dialog. Its button is found by its text in the dialog's decor
        // view, and both the state text and the store rows for 9001 are then expected empty.
        mineState.performClick();
        StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StandIn.await(() -> "暂无数据".equals(mineState.getText().toString()));
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(StandIn.backend().store.where("searchHistory", "userId", "9001").isEmpty());
    }

    @Test
    public void searchEverythingShowsCategoriesAndSeesAllOfOne() {
        StandIn.login("9001");
        // keywords and realKeywords are passed side by side, and the see-all intent later carries
        // the real keyword as mKeywords.
        Intent intent = new Intent().putExtra("searchType", "1").putExtra("keywords", "%E5%B1%B1").putExtra("realKeywords", "山");
        ExhibitionSearchActivity results = StandIn.start(ExhibitionSearchActivity.class, intent);
        // Searched again from the keyboard; more is typed while it is pending, but not searched.
        search(results, "山");
        ((EditText) results.findViewById(R.id.search_et)).setText("山水");
        // settle lets the pending search finish. The text changed to 山水 in the meantime is not
        // searched, as the history entry and the see-all keyword 山 show.
        StandIn.settle();
        final RecyclerView rv = results.findViewById(R.id.rv_exhibition);
        // Results are a RecyclerView of categories, each row holding a ListView rv_homeson. The
        // view holder at position 0 exists only after layout, so the test waits for it as well.
        StandIn.await(() -> rv.getAdapter() instanceof ExhibitionRvAdapter && rv.findViewHolderForAdapterPosition(0) != null);
        final ListView exhibitions = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_homeson);
        StandIn.await(() -> exhibitions.getAdapter() != null);
        assertEquals(1, exhibitions.getAdapter().getCount());
        exhibitions.performItemClick(null, 0, 0);
        assertEquals("101", StandIn.next(results).getStringExtra("id"));
        // The search went into the user's history.
        assertEquals("山", StandIn.backend().store.where("searchHistory", "userId", "9001").get(2).get("keywords"));

        // Works: three found, two shown, "see all" opens the whole category.
        rv.scrollToPosition(2);
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(2) != null);
        View works = rv.findViewHolderForAdapterPosition(2).itemView;
        // Three works match but the row shows two. See-all is visible in this case, and it opens
        // the child page with resource type 20.
        assertEquals(2, ((ListView) works.findViewById(R.id.rv_homeson)).getAdapter().getCount());
        View seeAll = works.findViewById(R.id.tv_exhibition_adapter);
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        seeAll.performClick();
        Intent all = StandIn.next(results);
        assertEquals("ExhibitionSearchChildPage", StandIn.target(all));
        assertEquals("20", all.getStringExtra("mResourceType"));
        assertEquals("山", all.getStringExtra("mKeywords"));

        ExhibitionSearchChildPage page = StandIn.start(ExhibitionSearchChildPage.class, all);
        final ListView lv = page.findViewById(R.id.search_child_page_lv);
        StandIn.await(() -> rows(lv).equals(java.util.Arrays.asList("溪山行旅", "山纹铜镜", "山形铜笔架")));
        // onLoad is called directly to ask for the next page. With all three rows already shown,
        // the toast reports that there is no more.
        page.onLoad();
        StandIn.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        lv.performItemClick(null, 1, 0);
        Intent work = StandIn.next(page);
        assertEquals("ExhibitDetailActivity", StandIn.target(work));
        // Row 1 is exhibit 131, and it is passed as exhibitId rather than id.
        assertEquals("131", work.getStringExtra("exhibitId"));

        // Nothing found.
        search(results, "无此内容");
        final View none = results.findViewById(R.id.tv_nonedata);
        StandIn.await(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void auctionSearchHasFourTabsOpeningTheirScreens() {
        Intent intent = new Intent().putExtra("searchType", "2").putExtra("keywords", "%E5%B1%B1%E6%B0%B4").putExtra("realKeywords", "山水");
        AuctionSearchActivity results = StandIn.start(AuctionSearchActivity.class, intent);
        final ViewPager vp = results.findViewById(R.id.act_auction_search_vp);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals("拍卖机构", vp.getAdapter().getPageTitle(3));
        // want[i] and opens[i] pair tab i with its expected rows and the screen that a row opens.
        // The loop covers tabs 0 to 2, and the fourth tab is checked after it.
        String[][] want = {{"山水立轴", "山水册页"}, {"山水画专场", "直播：名家山水"}, {"2027春季山水书画拍卖会", "名家山水直播拍卖会"}};
        String[] opens = {"AuctionGoodDetailActivity", "AuctionGoodActivity", "AuctionListActivity"};
        for (int i = 0; i < 3; i++) {
            vp.setCurrentItem(i);
            final ListView lv = list(results, i);
            final List<String> names = java.util.Arrays.asList(want[i]);
            // Each list is awaited to equal its two titles in order before row 0 is clicked.
            StandIn.await(() -> rows(lv).equals(names));
            lv.performItemClick(null, 0, 0);
            assertEquals(opens[i], StandIn.target(StandIn.next(results)));
        }
        // No auction house is called so; searching again finds them.
        vp.setCurrentItem(3);
        // For 山水, tab 3 gives the empty toast. After searching 拍卖, the pager is looked up again
        // before the test switches back to tab 3.
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        search(results, "拍卖");
        final ViewPager again = results.findViewById(R.id.act_auction_search_vp);
        again.setCurrentItem(3);
        final ListView houses = list(results, 3);
        StandIn.await(() -> rows(houses).equals(java.util.Arrays.asList("嘉和拍卖", "海上拍卖行")));
        // Row 1 opens AuctionMechanismDetailActivity with id 8102.
        houses.performItemClick(null, 1, 0);
        Intent house = StandIn.next(results);
        assertEquals("AuctionMechanismDetailActivity", StandIn.target(house));
        assertEquals("8102", house.getStringExtra("id"));
    }

    @Test
    public void readingSearchListsArticlesAndPublishers() {
        // searchType 3 gives two tabs: articles at 0 and publishers at 1.
        Intent intent = new Intent().putExtra("searchType", "3").putExtra("keywords", "%E7%94%BB").putExtra("realKeywords", "画");
        DiscoverSearchActivity results = StandIn.start(DiscoverSearchActivity.class, intent);
        final ViewPager vp = results.findViewById(R.id.act_discover_search_vp);
        assertEquals("机构", vp.getAdapter().getPageTitle(1));
        final ListView articles = list(results, 0);
        StandIn.await(() -> rows(articles).equals(java.util.Arrays.asList("宋画里的山水")));
        // The only matching article is 302, which is not the 301 seen on the reading tab.
        articles.performItemClick(null, 0, 0);
        Intent article = StandIn.next(results);
        assertEquals("DiscoverDetailActivity", StandIn.target(article));
        assertEquals("302", article.getStringExtra("id"));

        vp.setCurrentItem(1);
        final ListView publishers = list(results, 1);
        StandIn.await(() -> rows(publishers).equals(java.util.Arrays.asList("海上画廊")));
        publishers.performItemClick(null, 0, 0);
        // A publisher row opens ScanResultActivity; no extra is checked.
        assertEquals("ScanResultActivity", StandIn.target(StandIn.next(results)));
    }

    /** The list of the search screen's page at a position (its pages are kept in mShowPages). */
    private static ListView list(Activity screen, int position) {
        // Reads the screen's private mShowPages list, takes the page at position and calls its
        // public getRootView. A missing field or method is rethrown as IllegalStateException, and
        // a position out of range throws from the list's get.
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("mShowPages");
            f.setAccessible(true);
            Object page = ((List<?>) f.get(screen)).get(position);
            View root = (View) page.getClass().getMethod("getRootView").invoke(page);
            return root.findViewById(R.id.search_child_page_lv);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
