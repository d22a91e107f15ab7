/*
 * Exercises the exhibition detail screen ExhibitionDetailV2Activity and the older
 * ExhibitionDetailActivity. Both are opened with an intent holding the exhibition id and type
 * "10". Each test waits for the page's loaded text and counts its lists. It then taps a collect or
 * follow control twice, once logged out to reach the login dialog and once after StandIn.login,
 * and checks the rows left in the store. The V2 test also follows every link to the screen it
 * opens, reopens the page to see the stored collect, and checks that an ended exhibition refuses a
 * trip.
 */
package com.calvebex.artexhibition.home;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AddTripActivity;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.CommentListActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.SpaceDetailActivity;
import com.calvebex.artexhibition.activity.NewBuyTicketActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calvebex.artexhibition.StandIn.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Exhibition details (current and older) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionDetailTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static Intent open(String id) {
        // Both extras are Strings. The same 10 reappears as the middle part of the collection key
        // 9001@10@101 checked below.
        return new Intent().putExtra("id", id).putExtra("type", "10");
    }

    @Test
    public void detailV2() {
        final ExhibitionDetailV2Activity a = StandIn.start(ExhibitionDetailV2Activity.class, open("101"));
        final TextView collect = a.findViewById(R.id.tv_collect);
        // Before any collect, the label shows a count, 30, joined to the collect word.
        StandIn.await(() -> "30收藏".equals(collect.getText().toString()));
        assertEquals("城市美术馆", ((TextView) a.findViewById(R.id.tv_org)).getText().toString());
        final HorizontalListView works = a.findViewById(R.id.detail_hlv);
        final ListView comments = a.findViewById(R.id.detail_commentlist_lv);
        final HorizontalListView nearby = a.findViewById(R.id.nearby_exhibition_lv);
        // The three lists fill separately, so all three adapters must exist before any of them is
        // counted.
        StandIn.await(() -> works.getAdapter() != null && comments.getAdapter() != null && nearby.getAdapter() != null);
        assertEquals(3, works.getAdapter().getCount()); // two works and "more"
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals(1, nearby.getAdapter().getCount());

        // Collect needs a login: the dialog, then it works and the store keeps it.
        StandIn.tap(collect);
        // The login button in the dialog opens NewLoginActivity, and nothing is collected yet.
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        StandIn.login("9001");
        StandIn.tap(collect);
        // After logging in, the second tap turns the label from a count into the collected word.
        StandIn.await(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, StandIn.backend().store.where("collections", "key", "9001@10@101").size());

        // Drained so that the next StandIn.next reads the intent from this tap on the works row.
        StandIn.drain(a);
        StandIn.tapItem(works, 0);
        assertEquals("111", StandIn.next(a).getStringExtra("exhibitId"));
        // Position 2 is the extra "more" entry after the two works; it opens the full exhibit list
        // instead of one work.
        StandIn.tapItem(works, 2);
        assertEquals(NewExhibitListActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        // clickOpens returns the intent it saw started, so its extras can be checked. The trip,
        // ticket and guide links each carry exhibition 101, under "resourceId" for the trip and
        // "exhibitionId" for the other two.
        clickOpens(a, a.findViewById(R.id.comment_look_more_tv), CommentListActivity.class);
        Intent trip = clickOpens(a, a.findViewById(R.id.tv_schedule), AddTripActivity.class);
        assertEquals("101", trip.getStringExtra("resourceId"));
        Intent ticket = clickOpens(a, a.findViewById(R.id.detail_ticket_ll), NewBuyTicketActivity.class);
        assertEquals("101", ticket.getStringExtra("exhibitionId"));
        Intent guide = clickOpens(a, a.findViewById(R.id.detail_exhibition_ll), NewExhibitListActivity.class);
        assertEquals("101", guide.getStringExtra("exhibitionId"));
        StandIn.drain(a);
        // The first author in the author row opens artist 401.
        StandIn.tapItem(a.findViewById(R.id.detail_author_hlv), 0);
        assertEquals("401", StandIn.next(a).getStringExtra("authorId"));

        // A second view of the page reads the collect back from the store; uncollect removes it.
        final ExhibitionDetailV2Activity again = StandIn.start(ExhibitionDetailV2Activity.class, open("101"));
        final TextView collect2 = again.findViewById(R.id.tv_collect);
        // The second page starts out with the collected label, which it can only have taken from
        // the stored row.
        StandIn.await(() -> "已收藏".equals(collect2.getText().toString()));
        StandIn.tap(collect2);
        // Uncollecting brings back a count label, now 31 rather than the 30 first shown, and the
        // store row is gone.
        StandIn.await(() -> "31收藏".equals(collect2.getText().toString()));
        assertNull(StandIn.backend().store.find("collections", "key", "9001@10@101"));

        // An ended exhibition takes no trip.
        final ExhibitionDetailV2Activity ended = StandIn.start(ExhibitionDetailV2Activity.class, open("103"));
        // Exhibition 103 has ended. Its title is awaited first so the tap below meets a loaded
        // page.
        StandIn.await(() -> "青铜时代".equals(((TextView) ended.findViewById(R.id.tv_exhibition_title)).getText().toString()));
        StandIn.tap(ended.findViewById(R.id.tv_schedule));
        // Instead of opening AddTripActivity, the page only shows this toast.
        assertEquals("该展览无法添加行程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderDetail() {
        final ExhibitionDetailActivity a = StandIn.start(ExhibitionDetailActivity.class, open("101"));
        final TextView title = a.findViewById(R.id.detail_title_tv);
        // The older page takes the same intent and shows the exhibition's full title once loaded.
        StandIn.await(() -> "春季大展：山水之间".equals(title.getText().toString()));
        final ListView articles = a.findViewById(R.id.detail_articallist_lv);
        StandIn.await(() -> articles.getAdapter() != null);
        assertEquals(2, articles.getAdapter().getCount());

        // Following the institution needs a login; then the follow is stored and the label changes.
        final TextView follow = a.findViewById(R.id.detail_attention_iv);
        StandIn.tap(follow);
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        StandIn.login("9001");
        StandIn.tap(follow);
        StandIn.await(() -> "已关注".equals(follow.getText().toString()));
        // A subscription key joins only user and institution, as in 9001@201, with no type part in
        // between.
        assertEquals(1, StandIn.backend().store.where("subscriptions", "key", "9001@201").size());
        // Already logged in, this like goes straight through and writes the same collection key as
        // the V2 page's collect.
        StandIn.tap(a.findViewById(R.id.detail_like_iv));
        StandIn.await(() -> StandIn.backend().store.find("collections", "key", "9001@10@101") != null);

        // The institution's name opens SpaceDetailActivity with id 201, the same id used in the
        // subscription key.
        Intent space = clickOpens(a, a.findViewById(R.id.detail_museumname_tv), SpaceDetailActivity.class);
        assertEquals("201", space.getStringExtra("id"));
        StandIn.drain(a);
        articles.performItemClick(null, 0, 0);
        // Article position 0 opens id "302".
        assertEquals("302", StandIn.next(a).getStringExtra("id"));
    }
}
