/*
 * Drives the message centre as user 9001 in one long test that opens each list screen from the
 * centre, checks its first item, leaves it, and then reads the messages table to see whether the
 * message was marked read. The read helper looks up one message row by its messageId. The listOf
 * helper waits until a screen's zambia_lv list holds at least one item. The steps must run in this
 * order, because the final pause and resume expect every badge hidden only after the like, comment
 * and follower messages are read. The click helper tap is borrowed from PostDetailTest.
 */
package com.calvebex.artexhibition.community;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.NewCommentActivity;
import com.calvebex.artexhibition.activity.NewFollowActivity;
import com.calvebex.artexhibition.activity.NewNotifyActivity;
import com.calvebex.artexhibition.activity.PeoplePageActivity;
import com.calvebex.artexhibition.activity.UserMessageActivity;
import com.calvebex.artexhibition.activity.ZambiaActivity;
import com.calvebex.artexhibition.bean.UserComment;
import com.calvebex.artexhibition.bean.UserFollow;
import com.calvebex.artexhibition.bean.UserZambia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.calvebex.artexhibition.community.PostDetailTest.tap;
import static org.junit.Assert.assertEquals;

/** The message centre: counts, the likes / comments / followers lists (read on leaving), notices. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Every test starts from freshly reset data and logs in as 9001, so the badge counts and
     * message ids below depend on that starting state.
     */
    @Before
    public void seed() {
        StandIn.fresh();
        StandIn.login("9001");
    }

    private static boolean read(String messageId) {
        // String.valueOf turns a numeric 1 and a string "1" into the same text, so either counts
        // as read. A null flag becomes "null" and counts as unread.
        return "1".equals(String.valueOf(StandIn.backend().store.find("messages", "messageId", messageId).get("read")));
    }

    private static ListView listOf(android.app.Activity a) {
        // The likes, comments and followers screens all name their list zambia_lv, so one helper
        // serves all three.
        final ListView list = a.findViewById(R.id.zambia_lv);
        // Waiting for a non-empty adapter keeps the callers' getItem(0) from running before the
        // list data has arrived.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void countsListsAndReadOnLeaving() {
        StandIn.backend();
        StandIn.install();
        // setup() takes the centre through create, start and resume. The controller is kept so
        // that a pause and resume can be replayed at the end.
        ActivityController<UserMessageActivity> centre = Robolectric.buildActivity(UserMessageActivity.class, new Intent()).setup();
        UserMessageActivity m = centre.get();
        final TextView likes = m.findViewById(R.id.message_zan_count_tv);
        // Only the like badge is awaited. The comment and follower badges are read straight after
        // it, so the test relies on all three being filled in the same pass.
        StandIn.await(() -> likes.getVisibility() == View.VISIBLE);
        assertEquals("1", likes.getText().toString());
        assertEquals("1", ((TextView) m.findViewById(R.id.message_comment_count_tv)).getText().toString());
        assertEquals("1", ((TextView) m.findViewById(R.id.message_zan_follow_tv)).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.message_notice_count_tv).getVisibility());

        tap(m.findViewById(R.id.message_zan_rl));
        ZambiaActivity loves = StandIn.start(ZambiaActivity.class, StandIn.next(m));
        assertEquals("画廊小王", ((UserZambia.ResultBean.ListBean) listOf(loves).getAdapter().getItem(0)).getFromUserNickname());
        // Message 801 is awaited only after onBackPressed, so the flag is expected to change when
        // the list is left, not when it opens.
        loves.onBackPressed();
        StandIn.await(() -> read("801"));

        tap(m.findViewById(R.id.message_comment_rl));
        NewCommentActivity comments = StandIn.start(NewCommentActivity.class, StandIn.next(m));
        ListView commentList = listOf(comments);
        assertEquals("我也想去！", ((UserComment.ResultBean.ListBean) commentList.getAdapter().getItem(0)).getContent());
        // The click passes a null view and position 0. The intent it starts must carry the post id
        // and the message id of that comment.
        commentList.performItemClick(null, 0, 0);
        Intent post = StandIn.next(comments);
        assertEquals("601", post.getStringExtra("updatesId"));
        assertEquals("802", post.getStringExtra("messageId"));
        comments.onBackPressed();
        StandIn.await(() -> read("802"));

        tap(m.findViewById(R.id.message_follow_rl));
        NewFollowActivity followers = StandIn.start(NewFollowActivity.class, StandIn.next(m));
        ListView followerList = listOf(followers);
        assertEquals("画廊小王", ((UserFollow.ResultBean.ListBean) followerList.getAdapter().getItem(0)).getFriendUserNickname());
        // The follower's page marks the message read.
        followerList.performItemClick(null, 0, 0);
        // read("803") is awaited twice: once after the person page starts, and again after the
        // follower list is left. The second check shows that leaving does not undo the flag.
        StandIn.start(PeoplePageActivity.class, StandIn.next(followers));
        StandIn.await(() -> read("803"));
        followers.onBackPressed();
        StandIn.await(() -> read("803"));

        // Back in the centre: nothing is new any more.
        centre.pause().resume();
        // The test relies on resume reloading the counts. Waiting for the like badge to hide
        // covers that reload before the other two badges are checked.
        StandIn.await(() -> likes.getVisibility() == View.GONE);
        assertEquals(View.GONE, m.findViewById(R.id.message_comment_count_tv).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.message_zan_follow_tv).getVisibility());

        tap(m.findViewById(R.id.message_notice_rl));
        NewNotifyActivity notices = StandIn.start(NewNotifyActivity.class, StandIn.next(m));
        // The notice list is counted without a wait, so it must hold its ten rows by the time
        // StandIn.start returns.
        assertEquals(10, ((ListView) notices.findViewById(R.id.zambia_lv)).getAdapter().getCount());
    }
}
