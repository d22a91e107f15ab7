/*
 * Tests for the lists under the Mine tab, run logged in as user 9001. In the collections test, an
 * exhibition is collected by tapping on its detail screen and an article row is written straight
 * into the store. MyCollectionActivity must then list each under its own tab. Opening the
 * exhibition row and uncollecting it there removes it from a freshly started collection list.
 * MySubscriptionActivity lists a subscribed institution under its tabs and opens the institution's
 * web page.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.bean.MyCollectionDiscoverBean;
import com.calvebex.artexhibition.bean.MyCollectionExhibitionBean;
import com.calvebex.artexhibition.bean.MySubscriptionDiscoverBean;
import com.calvebex.artexhibition.bean.MySubscriptionExhibitionBean;
import com.calvebex.artexhibition.useractivity.MyCollectionActivity;
import com.calvebex.artexhibition.useractivity.MySubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.Api.map;

/** My collections by kind (collected on the detail screens; uncollect there) and my subscriptions by type. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @Before
    public void seed() {
        StandIn.fresh();
        // Every test here runs logged in as user 9001.
        StandIn.login("9001");
    }

    /** The list of the pager's page whose list shows rows of the given kind (waiting for it). */
    static ListView list(final ViewGroup pager, final int listId, final Class<?> rowType) {
        // A one-element array lets the polling lambda hand the list it found back to the method.
        final ListView[] found = new ListView[1];
        // Each poll checks every pager page and takes a list whose first item is of rowType, with
        // a later page overwriting an earlier match. Checking the row type tells apart pages that
        // share the same list id.
        StandIn.await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ListView lv = pager.getChildAt(i).findViewById(listId);
                ListAdapter a = lv.getAdapter();
                if (a != null && a.getCount() > 0 && rowType.isInstance(a.getItem(0))) {
                    found[0] = lv;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> titles(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object row = lv.getAdapter().getItem(i);
            // Picks the title getter by the row's bean class. Any other class falls through to the
            // last cast and throws ClassCastException.
            out.add(row instanceof MyCollectionExhibitionBean.ResultBean.ListBean ? ((MyCollectionExhibitionBean.ResultBean.ListBean) row).getTitle()
                    : row instanceof MyCollectionDiscoverBean.ResultBean.ListBean ? ((MyCollectionDiscoverBean.ResultBean.ListBean) row).getTitle()
                    : row instanceof MySubscriptionExhibitionBean.ResultBean.ListBean ? ((MySubscriptionExhibitionBean.ResultBean.ListBean) row).getInfoResourceName()
                    : ((MySubscriptionDiscoverBean.ResultBean.ListBean) row).getInfoResourceName());
        }
        return out;
    }

    /**
     * Starts the detail screen and waits for the collect label to read the given text. That is
     * "30收藏" before collecting and "已收藏" once collected.
     */
    private static ExhibitionDetailV2Activity detailShowing(Intent intent, final String collectText) {
        ExhibitionDetailV2Activity detail = StandIn.start(ExhibitionDetailV2Activity.class, intent);
        final TextView collect = detail.findViewById(R.id.tv_collect);
        StandIn.await(() -> collectText.equals(collect.getText().toString()));
        return detail;
    }

    @Test
    public void collectionsShowWhatWasCollectedByKindAndLoseWhatIsUncollected() {
        // Collected elsewhere: an exhibition on its detail screen, an article on its own.
        ExhibitionDetailV2Activity detail = detailShowing(new Intent().putExtra("id", "101").putExtra("type", "10"), "30收藏");
        StandIn.tap(detail.findViewById(R.id.tv_collect));
        // Collections are keyed by user, type and resource, so exhibition 101 of type 10 gives
        // 9001@10@101.
        StandIn.await(() -> StandIn.backend().store.find("collections", "key", "9001@10@101") != null);
        // The article, type 12 and resource 301, is written straight into the store rather than
        // collected on its screen.
        StandIn.backend().store.insert("collections", null, map("key", "9001@12@301", "userId", "9001", "type", "12", "resourceId", "301", "time", "2026-12-01 10:00:00"));

        MyCollectionActivity mine = StandIn.start(MyCollectionActivity.class, new Intent());
        ViewGroup pager = mine.findViewById(R.id.act_mycollection_vp);
        ListView exhibitions = list(pager, R.id.user_page_collection_lv, MyCollectionExhibitionBean.ResultBean.ListBean.class);
        assertEquals(1, exhibitions.getAdapter().getCount());
        assertEquals("春季大展：山水之间", titles(exhibitions).get(0));
        ((TabLayout) mine.findViewById(R.id.act_mycollection_tl)).getTabAt(3).select();
        // Tab 3 holds the articles, found by their row type rather than by page index.
        assertEquals("[读懂印象派]", titles(list(pager, R.id.user_page_collection_lv, MyCollectionDiscoverBean.ResultBean.ListBean.class)).toString());

        // A row opens its detail; uncollected there, it is gone from my collections.
        View row = exhibitions.getAdapter().getView(0, null, exhibitions);
        // The row view built for position 0 is passed to the click, and the opened detail carries
        // id 101.
        exhibitions.performItemClick(row, 0, 0);
        Intent open = StandIn.next(mine);
        assertEquals("101", open.getStringExtra("id"));
        detail = detailShowing(open, "已收藏");
        StandIn.tap(detail.findViewById(R.id.tv_collect));
        // Uncollecting on the detail screen deletes the 9001@10@101 row from the store.
        StandIn.await(() -> StandIn.backend().store.find("collections", "key", "9001@10@101") == null);
        mine = StandIn.start(MyCollectionActivity.class, new Intent());
        // findViewById returns the first list with this id in the fresh activity, which is the
        // exhibitions page.
        final ListView again = mine.findViewById(R.id.user_page_collection_lv);
        // The cached page shows first, then the server's.
        StandIn.await(() -> again.getAdapter().getCount() == 0);
    }

    @Test
    public void subscriptionsByType() {
        // The subscription to 201 is stored with an empty type.
        StandIn.backend().store.insert("subscriptions", null, map("key", "9001@201", "userId", "9001", "infoResourceId", "201", "type", "", "time", "2026-12-01 10:00:00"));
        MySubscriptionActivity mine = StandIn.start(MySubscriptionActivity.class, new Intent());
        ViewGroup pager = mine.findViewById(R.id.act_mysubscription_vp);
        ListView institutions = list(pager, R.id.user_page_subscription_lv, MySubscriptionExhibitionBean.ResultBean.ListBean.class);
        assertEquals("[城市美术馆]", titles(institutions).toString());
        assertTrue(StandIn.texts(institutions.getAdapter().getView(0, null, institutions)).contains("城市美术馆"));
        TabLayout tabs = mine.findViewById(R.id.act_mysubscription_tl);
        tabs.getTabAt(1).select();
        // Tab 1 has no rows and reports it with a toast, so the toast is awaited instead of a
        // list.
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        tabs.getTabAt(2).select();
        // Tab 2 lists the same institution with the discover row type.
        assertEquals("[城市美术馆]", titles(list(pager, R.id.user_page_subscription_lv, MySubscriptionDiscoverBean.ResultBean.ListBean.class)).toString());
        institutions.performItemClick(institutions.getAdapter().getView(0, null, institutions), 0, 0);
        assertEquals("ScanResultActivity", StandIn.target(StandIn.next(mine)));
    }
}
