/*
 * Drives the older exhibition screens: search with its history, the exhibition detail page, its
 * comment list, and the grid of exhibits with one exhibit's page. Each test starts from Old.fresh
 * with 9001 logged in through AppInfo, and keeps the backend store in a field to check collections
 * and comments. Intents fired by taps are checked through their target class and extras, and only
 * the screens whose content is asserted are actually started. Collections are looked up by a key
 * of user, type and id joined with "@": type 10 for exhibitions and 20 for exhibits.
 */
package com.calvebex.artexhibition.old;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityCommentsList;
import com.calvebex.artexhibition.ActivityExhibitionAllBrowse;
import com.calvebex.artexhibition.ActivityExhibitionAllBrowseItem;
import com.calvebex.artexhibition.ActivityExhibitionSearch;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.AllBrowse;
import com.calvebex.artexhibition.bean.CommentsList;
import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;
import com.calvebex.artexhibition.bean.HistoryList;
import com.calvebex.artexhibition.util.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Exhibition search and detail (comments, collect, share, tickets, audio, schedule); browsing exhibits. */
@RunWith(RobolectricTestRunner.class)
public class OldExhibitionTest {

    /**
     * Set before every test in seed and used for the store checks below.
     */
    private Store store;

    @Before
    public void seed() {
        Old.fresh();
        // The store is fetched after Old.fresh and before the login; the tests then read it
        // directly.
        store = StandIn.backend().store;
        Old.login("9001");
    }

    @Test
    public void searchFindsExhibitionsAndKeepsTheHistory() {
        ActivityExhibitionSearch search = StandIn.start(ActivityExhibitionSearch.class, new Intent());
        search.findViewById(R.id.search_but).performClick();
        // An empty search box is refused with a toast and nothing is searched.
        assertEquals("请输入您要搜索的信息", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_information)).setText("山水");
        search.findViewById(R.id.search_but).performClick();
        ListView results = search.findViewById(R.id.search_list);
        StandIn.await(() -> results.getAdapter().getCount() == 1);
        // "山水" matches exactly one exhibition, 101.
        assertEquals("春季大展：山水之间", ((FrgmentExhibitionsList) results.getAdapter().getItem(0)).getTitle());
        results.performItemClick(null, 0, 0);
        Intent detail = StandIn.next(search);
        assertEquals("ActivityWebView", StandIn.target(detail));
        // A search result opens ActivityWebView with the exhibition id as "exhibitionId".
        assertEquals("101", detail.getStringExtra("exhibitionId"));

        // Clearing the input shows the history, the new search first; then the history is cleared.
        search.findViewById(R.id.remove_edittext).performClick();
        ListView history = search.findViewById(R.id.search_history_list);
        // The history shows the newest search first and has more than one entry, the new one being
        // added to those already seeded.
        StandIn.await(() -> history.getAdapter().getCount() > 1
                && "山水".equals(((HistoryList) history.getAdapter().getItem(0)).getKeywords()));
        search.findViewById(R.id.remove_data).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the clear dialog is confirmed, the history list empties.
        StandIn.await(() -> history.getAdapter().getCount() == 0);
    }

    @Test
    public void detailShowsTheExhibitionCollectsItAndOpensItsEntries() {
        ActivityWebView detail = StandIn.start(ActivityWebView.class, new Intent().putExtra("exhibitionId", "101"));
        TextView name = detail.findViewById(R.id.details_name);
        StandIn.await(() -> "春季大展：山水之间".equals(Old.text(name)));
        // The museum name arrives with the exhibition name, so it is read without a separate wait.
        assertEquals("城市美术馆", Old.text(detail.findViewById(R.id.details_Museum)));

        View off = detail.findViewById(R.id.details_collection_off);
        // Exhibition 101 starts uncollected, so the off view is the visible one.
        assertEquals(View.VISIBLE, off.getVisibility());
        off.performClick();
        // The collection key is user, type and id: "9001@10@101".
        StandIn.await(() -> store.find("collections", "key", "9001@10@101") != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.details_collection_on).getVisibility());

        detail.findViewById(R.id.share).performClick();
        // Sharing records the exhibition id in AppInfo.shareid.
        assertEquals("101", AppInfo.shareid);

        detail.findViewById(R.id.ticket_money).performClick();
        assertEquals("ActivityExhibitionTicket", StandIn.target(StandIn.next(detail)));
        detail.findViewById(R.id.voice).performClick();
        assertEquals("ActivityVoicePlayList", StandIn.target(StandIn.next(detail)));
        detail.findViewById(R.id.add_details_time).performClick();
        // The ticket, audio and schedule entries are checked only by the class each intent
        // targets.
        assertEquals("ScheduleActivity", StandIn.target(StandIn.next(detail)));

        // Comments: the full list, where a new one is added.
        detail.findViewById(R.id.comments_more).performClick();
        Intent more = StandIn.next(detail);
        ActivityCommentsList comments = StandIn.start(ActivityCommentsList.class, more);
        ListView list = comments.findViewById(R.id.list);
        // The count is taken from the store before anything is added, so the test does not depend
        // on how many comments are seeded.
        int before = store.where("comments", "resourceId", "101").size();
        StandIn.await(() -> String.valueOf(before).equals(Old.text(comments.findViewById(R.id.comments_number))));
        ((EditText) comments.findViewById(R.id.comments_content)).setText("值得一看");
        comments.findViewById(R.id.comments_determine).performClick();
        StandIn.await(() -> String.valueOf(before + 1).equals(Old.text(comments.findViewById(R.id.comments_number))));
        // The new comment heads the list, carrying 9001's nickname from the profile.
        CommentsList newest = (CommentsList) list.getAdapter().getItem(0);
        assertEquals("值得一看", newest.getContent());
        assertEquals("看展的人", newest.getUserNickName());

        // A tap at the left edge, then a swipe begun mid-screen: only a swipe from the edge closes the detail.
        View decor = detail.getWindow().getDecorView();
        // The swipe ends at twice the window width, past the right edge.
        int w = decor.getWidth();
        long t = SystemClock.uptimeMillis();
        // The first gesture goes down and up at x = 2 with no movement, so it is a tap at the
        // edge, not a swipe.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 300, 0));
        // The second gesture starts mid-screen at w / 2, so however far it moves, it does not
        // close the detail.
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 500, MotionEvent.ACTION_DOWN, w / 2, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 550, MotionEvent.ACTION_MOVE, w / 2 + 40, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 600, MotionEvent.ACTION_MOVE, 2 * w, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 650, MotionEvent.ACTION_UP, 2 * w, 300, 0));
        // Work posted by the touch handling runs before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void browseTheExhibitsAndCollectOne() {
        ActivityExhibitionAllBrowse all = StandIn.start(ActivityExhibitionAllBrowse.class,
                new Intent().putExtra("exhibitionId", "101").putExtra("type", "10"));
        GridView grid = all.findViewById(R.id.all_browse_gridView);
        // Exhibition 101 has two exhibits, both on the first page.
        StandIn.await(() -> grid.getAdapter().getCount() == 2);
        // Pulled up past the last exhibit, then opened again: the new grid starts on the first page.
        all.onFooterRefresh(null);
        // Pulling up past those two ends in the no-more-data toast.
        StandIn.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The second screen reuses the first one's intent, so it asks for the same exhibition.
        GridView again = StandIn.start(ActivityExhibitionAllBrowse.class, all.getIntent()).findViewById(R.id.all_browse_gridView);
        // The loading dialog closes once the grid's data has arrived, so the count is read after
        // that.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, again.getAdapter().getCount());
        assertEquals("111", ((AllBrowse) again.getAdapter().getItem(0)).getExhibitId());
        // The tap is made on the first grid, which still holds exhibit 111 at position 0.
        grid.performItemClick(null, 0, 0);
        Intent open = StandIn.next(all);
        assertEquals("111", open.getStringExtra("exhibitId"));

        ActivityExhibitionAllBrowseItem item = StandIn.start(ActivityExhibitionAllBrowseItem.class, open);
        TextView title = item.findViewById(R.id.title);
        // The exhibit page fills in asynchronously, so the test waits on the title first.
        StandIn.await(() -> "溪山行旅".equals(Old.text(title)));
        assertEquals("立轴，绢本设色。", Old.text(item.findViewById(R.id.product_context)));
        item.findViewById(R.id.collection_off).performClick();
        // An exhibit is collected with type 20: "9001@20@111".
        StandIn.await(() -> store.find("collections", "key", "9001@20@111") != null);
        assertNotNull(store.find("collections", "key", "9001@20@111"));
    }
}
