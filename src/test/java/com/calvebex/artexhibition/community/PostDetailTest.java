/*
 * Exercises the detail screen of post 601 as user 9002, who is not its author 9001, and checks
 * each action both on screen and in the backing store. follows scans one user's friends rows, and
 * messages counts one user's messages of a given kind. list searches the whole view tree for a
 * ListView by id and by the type of its items, because the comment tab and the like tab share one
 * list id. tap idles the main looper around a click, and MessagesTest imports it. The steps build
 * on each other: the comment count of 3 and the reply's target depend on the first comment being
 * clicked earlier.
 */
package com.calvebex.artexhibition.community;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.CommunityDetailActivity;
import com.calvebex.artexhibition.bean.UpdatesComment;
import com.calvebex.artexhibition.bean.UpdatesLove;
import com.calvebex.artexhibition.common.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail: follow/unfollow its author, like/unlike, comment and reply, the two tabs, share. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * No login happens here; the test logs in for itself.
     */
    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static Store store() {
        return StandIn.backend().store;
    }

    static boolean follows(String userId, String friendId) {
        // Direction matters: userId is the follower and friendId the one followed. So
        // follows("9002", "9001") asks whether 9002 follows 9001. No matching rows gives false.
        for (Map<String, Object> f : store().where("friends", "userId", userId)) {
            // friendId is compared as text, so a numeric value stored in the row still matches the
            // string argument.
            if (friendId.equals(String.valueOf(f.get("friendId")))) {
                return true;
            }
        }
        return false;
    }

    static int messages(String toUserId, String kind) {
        int n = 0;
        for (Map<String, Object> m : store().where("messages", "toUserId", toUserId)) {
            // kind.equals works on the raw stored value, so a kind stored as something other than
            // a String would not be counted. For example, two love rows to 9001 give 2.
            n += kind.equals(m.get("kind")) ? 1 : 0;
        }
        return n;
    }

    /** The list under the view (by id) whose adapter holds items of the given type. */
    static ListView list(View v, int id, Class<?> itemType) {
        // A ListView matches only if it has the id, a non-null adapter with at least one item, and
        // item 0 of the wanted type. So an empty list is never returned, and a caller that awaits
        // a non-null result also waits for data. This is how the same id is told apart when its
        // adapter switches between comments and likes.
        if (v instanceof ListView && v.getId() == id && ((ListView) v).getAdapter() != null
                && ((ListView) v).getAdapter().getCount() > 0 && itemType.isInstance(((ListView) v).getAdapter().getItem(0))) {
            return (ListView) v;
        }
        // The search is depth-first and the first match wins. A view that is neither a matching
        // list nor a group ends its branch with null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = list(((ViewGroup) v).getChildAt(i), id, itemType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click listeners take one tap at a time). */
    static void tap(View v) {
        // Idling before the click runs anything still queued, so the click acts on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unfollowLikeCommentReplyTabsAndShare() {
        StandIn.login("9002");
        // The post is opened by its updatesId as a String extra.
        final CommunityDetailActivity d = StandIn.start(CommunityDetailActivity.class, new Intent().putExtra("updatesId", "601"));
        final View page = d.getWindow().getDecorView();
        final TextView content = d.findViewById(R.id.my_item_community_page_content_tv);
        final TextView follow = d.findViewById(R.id.my_item_community_page_guanzhu_tv);
        final TextView likes = d.findViewById(R.id.my_item_community_page_like_count_tv);
        final TextView comments = d.findViewById(R.id.my_item_community_page_comments_count_tv);
        // Waiting for the post's content text marks the detail as loaded before its counts and
        // author are read.
        StandIn.await(() -> "今天去看了山水之间，太美了。".equals(content.getText().toString()));
        assertEquals("看展的人", ((TextView) d.findViewById(R.id.my_item_community_page_user_name)).getText().toString());
        assertEquals("1", likes.getText().toString());
        assertEquals("2", comments.getText().toString());

        // The two follow each other: the author is shown followed, and unfollowing unfollows.
        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        // Each follow tap is followed by a wait on the label, and the friends table is checked
        // only after the label has flipped.
        StandIn.await(() -> "关注".equals(follow.getText().toString()));
        assertFalse(follows("9002", "9001"));
        tap(follow);
        StandIn.await(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(follows("9002", "9001"));

        // Already liked: a tap takes the like back, another gives it again (and tells the author).
        tap(d.findViewById(R.id.my_item_community_page_like_count_iv));
        StandIn.await(() -> "0".equals(likes.getText().toString()));
        // Unliking must remove the row for post 601 from updatesLoves, not just lower the shown
        // count.
        assertTrue(store().where("updatesLoves", "updatesId", "601").isEmpty());
        tap(d.findViewById(R.id.my_item_community_page_like_count_iv));
        StandIn.await(() -> "1".equals(likes.getText().toString()));
        // After the unlike and the re-like, user 9001 is expected to hold two love messages in
        // all.
        assertEquals(2, messages("9001", "love"));

        // An empty comment is refused; a tap on another's comment turns the next one into a reply.
        tap(d.findViewById(R.id.community_detail_send_comment_tv));
        // The refusal toast is checked straight after the tap, with no wait, so it must be shown
        // without any request.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        StandIn.await(() -> list(page, R.id.community_detail_comment_lv, UpdatesComment.ResultBean.ListBean.class) != null);
        ListView commentList = list(page, R.id.community_detail_comment_lv, UpdatesComment.ResultBean.ListBean.class);
        assertEquals(2, commentList.getAdapter().getCount());
        // Clicking row 0 makes that comment's author the reply target, and the input's hint then
        // names them.
        commentList.performItemClick(commentList.getChildAt(0), 0, 0);
        EditText input = d.findViewById(R.id.community_detail_add_comment_et);
        assertEquals("回复 水墨达人:", input.getHint().toString());
        shadowOf(d).setCurrentFocus(input); // the user taps into the input box
        input.setText("谢谢分享");
        tap(d.findViewById(R.id.community_detail_send_comment_tv));
        StandIn.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count label is checked as soon as the success toast appears, but the list's third
        // row is awaited, so the list may refresh later than the label.
        assertEquals("3", comments.getText().toString());
        StandIn.await(() -> commentList.getAdapter().getCount() == 3);
        Map<String, Object> reply = store().find("updatesComments", "content", "谢谢分享");
        // The reply is addressed to 9301, the author of the clicked comment. That user gets one
        // comment message, and the post's author 9001 ends up with two.
        assertEquals("9301", reply.get("toUserId"));
        assertEquals(1, messages("9301", "comment"));
        assertEquals(2, messages("9001", "comment"));

        // The like tab lists who liked.
        ((TabLayout) d.findViewById(R.id.community_detail_tablayout)).getTabAt(1).select();
        // Tab 1 reuses community_detail_comment_lv, so the like list is found by its UpdatesLove
        // item type.
        StandIn.await(() -> list(page, R.id.community_detail_comment_lv, UpdatesLove.ResultBean.ListBean.class) != null);
        ListView loveList = list(page, R.id.community_detail_comment_lv, UpdatesLove.ResultBean.ListBean.class);
        assertEquals("画廊小王", ((UpdatesLove.ResultBean.ListBean) loveList.getAdapter().getItem(0)).getUserNickname());

        // Share: the share data is fetched and handed to the share panel (which answers cancelled).
        AppInfo.isSharedble = true;
        tap(d.findViewById(R.id.new_titlebar_msg_iv));
        assertFalse(AppInfo.isSharedble);
        StandIn.await(() -> AppInfo.isSharedble);
        StandIn.settle();
        // After settle, the latest toast must not be the share-failure text.
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
