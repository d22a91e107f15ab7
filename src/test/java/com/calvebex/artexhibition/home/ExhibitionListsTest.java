/*
 * Covers three exhibition list screens. ExhibitionV2ListActivity pages ExhibitionListFragment
 * lists in a tabbed ViewPager. The older ExhibitionListActivity has tab buttons plus filter and
 * city popups. ExhibitionActivity keeps its tab pages in an mShowPages field. The helpers titles,
 * page, scrollToEnd and recommended pull titles and lists out of those views, so each step can
 * wait on what is shown. The tests check which exhibitions each tab, filter, city and page shows,
 * in what order, and which intent a tap or scan result starts; one test also delays page-2
 * requests through an OkGo interceptor while a city is picked.
 */
package com.calvebex.artexhibition.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.SearchActivity;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.scan.ScanActivity;
import com.calvebex.artexhibition.bean.ExhibitionRecommendResponse;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionListActivity;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionV2ListActivity;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.fragment.exhibition.ExhibitionListFragment;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exhibition lists by tab/status, city and page. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionListsTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static List<String> titles(ListView lv) {
        // Only NewExhibitionListResponse list beans are collected, so header or other entries are
        // skipped. A null adapter yields an empty list, which lets callers poll this before the
        // list has loaded.
        List<String> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof NewExhibitionListResponse.ResultBean.ListBean) {
                out.add(((NewExhibitionListResponse.ResultBean.ListBean) item).getTitle());
            }
        }
        return out;
    }

    /** The list shown by the page at a position of the pager. */
    private static ListView page(ExhibitionV2ListActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.exhibition_vp);
        // Relies on the pager adapter's getItem returning the fragment that is on screen. If that
        // fragment's view is not created yet, getView() is null.
        ExhibitionListFragment f = (ExhibitionListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(position);
        return f.getView().findViewById(R.id.recycler);
    }

    /** The user scrolls a list to its end and lets go. */
    private static void scrollToEnd(ListView lv) {
        // The page's own listener is taken from AbsListView's private field and told the scroll
        // went idle. No scrolling happens; this call alone is what the page reacts to.
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(lv, "mOnScrollListener");
        l.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void tabsCitiesAndPages() {
        // The first exhibition's label comes without a colour.
        StandIn.backend().store.find("exhibitions", "exhibitionId", "101").remove("labelColor");
        // Started after labelColor was removed from exhibition 101 in the store, so its row must
        // still show its label without a colour.
        final ExhibitionV2ListActivity a = StandIn.start(ExhibitionV2ListActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Six tabs in all; the tests below use positions 0, 2 and 5.
        assertEquals(6, tabs.getTabCount());
        // Hot: exhibitions on now, most viewed first.
        StandIn.await(() -> titles(page(a, 0)).size() == 2);
        assertEquals("春季大展：山水之间", titles(page(a, 0)).get(0));
        assertEquals("光影印象", titles(page(a, 0)).get(1));
        // Two child views means the rows have been laid out, so their texts, including the label,
        // can be read.
        StandIn.await(() -> page(a, 0).getChildCount() == 2);
        assertTrue(StandIn.texts(page(a, 0)).contains("热展"));
        // The end of the list asks for page 2: no more data.
        scrollToEnd(page(a, 0));
        // Page 2 of the hot tab is empty, which shows this toast.
        StandIn.await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        StandIn.drain(a);
        // Position 1 opens exhibition 102 with id "102" and type "10", both as Strings.
        page(a, 0).performItemClick(page(a, 0).getChildAt(1), 1, 1);
        Intent detail = StandIn.next(a);
        assertEquals(ExhibitionDetailV2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
        assertEquals("10", detail.getStringExtra("type"));

        // Guide: only those with an audio guide; ended: only the past one.
        tabs.getTabAt(2).select();
        // The guide tab keeps only exhibition 101.
        StandIn.await(() -> titles(page(a, 2)).equals(Arrays.asList("春季大展：山水之间")));
        // Swiped to the last page (a tab's smooth scroll ends only when a device draws): the pages far from it go.
        ((ViewPager) a.findViewById(R.id.exhibition_vp)).setCurrentItem(5, false);
        // With smoothScroll false the pager moves at once, and the tab strip follows to position
        // 5.
        assertEquals(5, tabs.getSelectedTabPosition());
        StandIn.await(() -> titles(page(a, 5)).equals(Arrays.asList("青铜时代")));

        // A city from the popup reloads the page shown.
        // The page reloads when selected; that reply comes before the user picks a city. Its rebuilt list shows it,
        // even when a page-2 reply lands last, as one can on a network.
        final boolean[] late = {true};
        // While late[0] is true, any form request carrying page=2 sleeps 300 ms before going on,
        // so its reply lands after replies sent with it. The check runs for each field, and an
        // interrupt is rethrown as InterruptedIOException, an IOException an interceptor may
        // throw.
        OkGo.getInstance().addInterceptor(chain -> {
            RequestBody body = chain.request().body();
            for (int i = 0; late[0] && body instanceof FormBody && i < ((FormBody) body).size(); i++) {
                if ("page".equals(((FormBody) body).name(i)) && "2".equals(((FormBody) body).value(i))) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        throw new java.io.InterruptedIOException();
                    }
                }
            }
            return chain.proceed(chain.request());
        });
        tabs.getTabAt(0).select();
        // late is cleared only after StandIn.replies, so only requests made up to this point were
        // slowed.
        StandIn.replies();
        late[0] = false;
        // Before a city is chosen, page 0 shows both exhibitions on now.
        assertEquals(2, titles(page(a, 0)).size());
        a.findViewById(R.id.city_name_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cities = popup.getContentView().findViewById(R.id.city_lv);
        // Two cities are offered. Position 1 sets the label to Shanghai, as the next line checks.
        assertEquals(2, cities.getAdapter().getCount());
        cities.performItemClick(null, 1, 1);
        assertEquals("上海", ((TextView) a.findViewById(R.id.city_name_tv)).getText().toString());
        // After the reload only the Shanghai exhibition remains on page 0.
        StandIn.await(() -> titles(page(a, 0)).equals(Arrays.asList("光影印象")));
    }

    @Test
    public void guideTabAnsweredBeforeTheFirstFrame() {
        // Home's guide "more": the guide page is loaded before the pager attaches it, and its reply lands first.
        StandIn.install();
        // The activity is only created here. The replies are handled before start, resume and
        // visible, so the guide page's reply arrives before the pager attaches it; the "guide"
        // extra selects position 2.
        ActivityController<ExhibitionV2ListActivity> c = Robolectric.buildActivity(ExhibitionV2ListActivity.class, new Intent().putExtra("selectedTab", "guide")).create();
        StandIn.replies();
        ExhibitionV2ListActivity a = c.start().postCreate(null).resume().visible().get();
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tabs)).getSelectedTabPosition());
        // One child view means the reply that came early was still laid out once the page was
        // attached.
        StandIn.await(() -> titles(page(a, 2)).equals(Arrays.asList("春季大展：山水之间")) && page(a, 2).getChildCount() == 1);
    }

    @Test
    public void olderListWithFilters() {
        final ExhibitionListActivity a = StandIn.start(ExhibitionListActivity.class, new Intent());
        final ListView lv = a.findViewById(R.id.exhibtion_lv);
        // Hot order here matches the V2 list's hot tab.
        StandIn.await(() -> titles(lv).equals(Arrays.asList("春季大展：山水之间", "光影印象")));
        StandIn.pullUp(a.findViewById(R.id.swipe_exhibition_list));
        // On this screen the no-more-data message is searched among the window's texts, not read
        // from a toast.
        StandIn.await(() -> StandIn.texts(a.getWindow().getDecorView()).contains("没有更多数据"));

        // The guide tab: only exhibitions with an audio guide.
        a.findViewById(R.id.voice_exhibt_tv).performClick();
        StandIn.await(() -> titles(lv).equals(Arrays.asList("春季大展：山水之间")));
        a.findViewById(R.id.hot_exhibit_tv).performClick();
        // Going back to the hot tab restores both exhibitions.
        StandIn.await(() -> titles(lv).size() == 2);

        // The filter popup: ended.
        a.findViewById(R.id.share_iv).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) filter.getContentView().findViewById(R.id.exhibition_filter_lv)).performItemClick(null, 4, 4);
        // Filter position 4 leaves only the ended exhibition.
        StandIn.await(() -> titles(lv).equals(Arrays.asList("青铜时代")));

        // A city: Beijing has no other ended exhibition; Shanghai none at all.
        a.findViewById(R.id.city_name_tv).performClick();
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) cities.getContentView().findViewById(R.id.city_lv)).performItemClick(null, 1, 1);
        // With the city set to Shanghai and the ended filter kept, nothing is left.
        StandIn.await(() -> titles(lv).isEmpty());

        StandIn.drain(a);
        // The popup held in filter is clicked again after reopening, so the test relies on the
        // page showing that same popup instance.
        a.findViewById(R.id.share_iv).performClick();
        ((ListView) filter.getContentView().findViewById(R.id.exhibition_filter_lv)).performItemClick(null, 0, 0);
        // Filter position 0 with Shanghai still chosen leaves only its one exhibition.
        StandIn.await(() -> titles(lv).equals(Arrays.asList("光影印象")));
        // Position 1 opens 102 even though it is the only title, so one entry before it is of a
        // kind that titles skips.
        lv.performItemClick(null, 1, 1);
        assertEquals("102", StandIn.next(a).getStringExtra("id"));
    }

    private static List<String> recommended(ExhibitionActivity a, int page) {
        List<BaseExAndSpPage> pages = ReflectionHelpers.getField(a, "mShowPages");
        ListView lv = pages.get(page).getRootView().findViewById(R.id.page_exhibition_lv);
        List<String> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            // Unlike titles, every item is cast to the recommend list bean, and a page is picked
            // by its index in mShowPages.
            out.add(((ExhibitionRecommendResponse.ResultBean.ListBean) lv.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    @Test
    public void byStatusCityScanAndSearch() {
        final ExhibitionActivity a = StandIn.start(ExhibitionActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.act_exhibition_tl);
        // On now, ending first; with a guide; ended.
        StandIn.await(() -> recommended(a, 0).equals(Arrays.asList("光影印象", "春季大展：山水之间")));
        tabs.getTabAt(1).select();
        StandIn.await(() -> recommended(a, 1).equals(Arrays.asList("春季大展：山水之间")));
        tabs.getTabAt(3).select();
        StandIn.await(() -> recommended(a, 3).equals(Arrays.asList("青铜时代")));

        StandIn.drain(a);
        List<BaseExAndSpPage> pages = ReflectionHelpers.getField(a, "mShowPages");
        ((ListView) pages.get(3).getRootView().findViewById(R.id.page_exhibition_lv)).performItemClick(null, 0, 0);
        // The ended tab's first item opens exhibition 103.
        assertEquals("103", StandIn.next(a).getStringExtra("id"));

        // A city rebuilds the pages for it.
        StandIn.settle();
        a.findViewById(R.id.act_exhibition_citylist_ll).performClick();
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) cities.getContentView().findViewById(R.id.city_lv)).performItemClick(null, 1, 1);
        // City position 1 sets the city label to Shanghai.
        assertEquals("上海", ((TextView) a.findViewById(R.id.act_exhibition_city_tv)).getText().toString());
        // The rebuilt first page holds only the Shanghai exhibition.
        StandIn.await(() -> recommended(a, 0).equals(Arrays.asList("光影印象")));

        StandIn.clickOpens(a, a.findViewById(R.id.act_exhibition_search), SearchActivity.class);
        // Scan: the scanner hands back a work's link, which opens the work.
        Intent scan = StandIn.clickOpens(a, a.findViewById(R.id.act_exhibition_scan_iv), ScanActivity.class);
        // The result imitates a scanner reply: type 1 plus a link that holds work id 111.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "http://web.example/exhibit/111");
        // Delivering it as a RESULT_OK answer to the scan request makes the page open that work.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, result);
        Intent work = StandIn.next(a);
        assertEquals(ExhibitDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("111", work.getStringExtra("exhibitId"));
    }
}
