/*
 * Drives the discover search, auction search, article detail and catalogue screens under
 * Robolectric, then checks both the views and the store rows that the taps leave behind. Each test
 * begins in seed(), which calls Old.fresh() and then logs in as user 9001, so the collection keys
 * checked later begin with 9001@. Screens are chained: StandIn.next takes the Intent that one
 * activity fired, and StandIn.start opens the next screen with it. Loads that arrive later are
 * polled with StandIn.await instead of being asserted at once.
 */
package com.calvebex.artexhibition.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityAuctionSearch;
import com.calvebex.artexhibition.ActivityDiscoverDetails;
import com.calvebex.artexhibition.ActivityDiscoverSearch;
import com.calvebex.artexhibition.ActivityImagDirectory;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.AuctionProductList;
import com.calvebex.artexhibition.bean.FragmentDiscoverList;
import com.calvebex.artexhibition.bean.HistoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Discover and auction search (with history), article detail, catalogue; collecting. */
@RunWith(RobolectricTestRunner.class)
public class OldSearchAndArticleTest {

    @Before
    public void seed() {
        // Login follows Old.fresh(), and every store key asserted below, such as 9001@12@302,
        // carries this user id.
        Old.fresh();
        Old.login("9001");
    }

    @Test
    public void discoverSearchKeepsHistoryAndOpensTheArticle() {
        ActivityDiscoverSearch search = StandIn.start(ActivityDiscoverSearch.class, new Intent());
        ListView results = search.findViewById(R.id.search_list);
        ListView history = search.findViewById(R.id.search_history_list);
        // Typing the keyword and then tapping search_but runs the query. The list turns visible at
        // once, as checked next, but its rows only arrive later, so the count is awaited.
        Old.type(search, R.id.search_information, "山水");
        search.findViewById(R.id.search_but).performClick();
        assertEquals(View.VISIBLE, results.getVisibility());
        StandIn.await(() -> results.getAdapter().getCount() == 1);
        assertEquals("宋画里的山水", ((FragmentDiscoverList) results.getAdapter().getItem(0)).getTitle());

        // Emptying the box shows the history; a keyword from it searches again.
        search.findViewById(R.id.remove_edittext).performClick();
        // Once the box is emptied the history list reloads, and its one entry is the keyword
        // searched just above.
        StandIn.await(() -> history.getAdapter().getCount() == 1);
        assertEquals("山水", ((HistoryList) history.getAdapter().getItem(0)).getKeywords());
        // A null view is enough here, since only position 0 matters: the history entry fills the
        // box and runs the search again.
        history.performItemClick(null, 0, 0);
        StandIn.await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        // The Intent fired by the result click is taken here and its exhibitionId checked later.
        // Clearing the history in between fires no other screen.
        Intent open = StandIn.next(search);
        // Clearing the history asks first.
        search.findViewById(R.id.remove_data).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The check reads the store directly: no searchHistory row of searchType 5 may remain once
        // the dialog's positive button has been tapped.
        StandIn.await(() -> Old.store().where("searchHistory", "searchType", "5").isEmpty());
        assertEquals("302", open.getStringExtra("exhibitionId"));

        ActivityDiscoverDetails article = StandIn.start(ActivityDiscoverDetails.class, open);
        View root = article.getWindow().getDecorView();
        StandIn.await(() -> "宋画里的山水".equals(StandIn.textOf(root, R.id.title)));
        assertEquals("城市美术馆", StandIn.textOf(root, R.id.discover_author));
        article.findViewById(R.id.collect_off).performClick();
        StandIn.await(() -> Old.store().find("collections", "key", "9001@12@302") != null);
        // 41L boxes to a Long for assertEquals(Object, Object), so the stored browseCount must be
        // a Long equal to 41. An int 41 would not be equal.
        assertEquals(41L, Old.store().find("discovers", "discoverId", 302).get("browseCount"));
        article.findViewById(R.id.subscribe).performClick();
        // The subscribe button opens the article's institution, which carries id 201.
        assertEquals("201", StandIn.next(article).getStringExtra("infoResourceId"));
    }

    @Test
    public void auctionSearchFindsLotsOrShowsNothingFound() {
        ActivityAuctionSearch search = StandIn.start(ActivityAuctionSearch.class, new Intent());
        ListView results = search.findViewById(R.id.search_list);
        Old.type(search, R.id.search_information, "松壑");
        search.findViewById(R.id.search_but).performClick();
        StandIn.await(() -> results.getAdapter().getCount() == 1);
        assertEquals("8402", ((AuctionProductList) results.getAdapter().getItem(0)).getAuctionGoodId());
        results.performItemClick(null, 0, 0);
        // The tapped lot's auctionGoodId is passed on to the next screen unchanged.
        assertEquals("8402", StandIn.next(search).getStringExtra("auctionGoodId"));

        // A keyword with no match must both show the emptys view and raise the no-more-data toast.
        Old.type(search, R.id.search_information, "没有的拍品");
        search.findViewById(R.id.search_but).performClick();
        StandIn.await(() -> search.findViewById(R.id.emptys).getVisibility() == View.VISIBLE);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogueShowsTheAuctionsBook() {
        // As the auction tab's catalogue list opens it.
        Intent open = new Intent().putExtra("catalogueUrl", "http://web.example/catalogue/8201").putExtra("name", "2027春季山水书画拍卖会")
                .putExtra("resourceId", "8201").putExtra("type", "30").putExtra("loveState", "0")
                .putExtra("shareUrl", "http://web.example/share/30/8201");
        // Only these extras are given, and the screen must take its title, its page and its
        // collect state from them alone.
        ActivityImagDirectory book = StandIn.start(ActivityImagDirectory.class, open);
        assertEquals("2027春季山水书画拍卖会", StandIn.textOf(book.getWindow().getDecorView(), R.id.title));
        // The WebView shadow records the last URL loaded, which proves the catalogueUrl extra was
        // passed to loadUrl.
        assertEquals("http://web.example/catalogue/8201", shadowOf((WebView) book.findViewById(R.id.directory_webView)).getLastLoadedUrl());
        book.findViewById(R.id.collect_off).performClick();
        StandIn.await(() -> book.findViewById(R.id.collect_on).getVisibility() == View.VISIBLE);
        // The key 9001@30@8201 is the user, then type 30 from the extra, then resourceId 8201.
        assertEquals("8201", Old.store().find("collections", "key", "9001@30@8201").get("resourceId"));
    }
}
