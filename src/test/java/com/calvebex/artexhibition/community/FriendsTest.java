/*
 * Covers following other users while logged in as 9001: the find-friends screen's suggested users,
 * follow toggle, search box and suggestion list. It also covers a user's page with its profile,
 * posts and follow button, and the fans and following lists. Follow state is checked on screen by
 * the button text and in the store through PostDetailTest.follows. A new follow is checked to
 * leave one friend message through PostDetailTest.messages. Rows are found by user id rather than
 * by position.
 */
package com.calvebex.artexhibition.community;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AddFriendsAcitivity;
import com.calvebex.artexhibition.activity.PeoplePageActivity;
import com.calvebex.artexhibition.bean.AddFriendsBean;
import com.calvebex.artexhibition.bean.AttentionBean;
import com.calvebex.artexhibition.bean.FansBean;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.useractivity.AttentionListActivity;
import com.calvebex.artexhibition.useractivity.FansListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calvebex.artexhibition.community.PostDetailTest.follows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Find friends (suggestions, follow/unfollow), a user's page and follow, fans and following lists. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void seed() {
        StandIn.fresh();
        StandIn.login("9001");
    }

    /** The follow button of the recommended user's row. */
    private static TextView followButton(ListView list, String userId) {
        // Finds the user's adapter position, then the on-screen child by subtracting the first
        // visible position; this only works while that row is laid out, which is why callers
        // settle first.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (userId.equals(((AddFriendsBean.ResultBean.ListBean) list.getAdapter().getItem(i)).getUserId())) {
                return list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.item_add_friends_guanzhu_tv);
            }
        }
        // A missing user fails the test, with the user id in the message.
        throw new AssertionError("no row for " + userId);
    }

    @Test
    public void recommendedUsersAreFollowedAndUnfollowed() {
        AddFriendsAcitivity find = StandIn.start(AddFriendsAcitivity.class, new Intent());
        final ListView list = find.findViewById(R.id.act_add_friends_lv);
        // Two users are suggested: 9301 and 9002.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        StandIn.settle();
        assertEquals("关注", followButton(list, "9301").getText().toString());
        // The button is looked up again after the wait, since the list may rebind its rows when
        // the state changes.
        PostDetailTest.tap(followButton(list, "9301"));
        StandIn.await(() -> "已关注".equals(followButton(list, "9301").getText().toString()));
        assertTrue(follows("9001", "9301"));
        // Following 9301 leaves exactly one friend message for 9301.
        assertEquals(1, PostDetailTest.messages("9301", "friend"));

        // 9002 and 9001 follow each other: unfollowing unfollows.
        assertEquals("已关注", followButton(list, "9002").getText().toString());
        // Clicking a user who is already followed unfollows them.
        PostDetailTest.tap(followButton(list, "9002"));
        StandIn.await(() -> "关注".equals(followButton(list, "9002").getText().toString()));
        assertFalse(follows("9001", "9002"));

        // A blank search hides the suggestions.
        EditText search = find.findViewById(R.id.act_add_friends_et);
        // Text made only of spaces counts as blank, so the search panel is hidden.
        search.setText("  ");
        assertEquals(View.GONE, find.findViewById(R.id.act_search_fl).getVisibility());
    }

    @Test
    public void suggestionsFindAUserAndOpenTheirPage() {
        AddFriendsAcitivity find = StandIn.start(AddFriendsAcitivity.class, new Intent());
        ((EditText) find.findViewById(R.id.act_add_friends_et)).setText("水墨");
        // Non-blank text shows the search panel at once, before any reply arrives.
        assertEquals(View.VISIBLE, find.findViewById(R.id.act_search_fl).getVisibility());
        final ExpandableListView suggestions = find.findViewById(R.id.act_search_elv);
        StandIn.await(() -> suggestions.getExpandableListAdapter() != null && suggestions.getExpandableListAdapter().getGroupCount() > 0);
        // Child 0 of group 0 is built directly from the adapter, so its name can be read without
        // laying out the list.
        assertEquals("水墨达人", ((TextView) suggestions.getExpandableListAdapter().getChildView(0, 0, false, null, suggestions)
                .findViewById(R.id.search_name_tv)).getText().toString());
        // Flat position 1 comes right after the group header at 0, and clicking it opens 9301's
        // page.
        suggestions.performItemClick(null, 1, 0);
        Intent open = StandIn.next(find);
        assertEquals(PeoplePageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9301", open.getStringExtra("userId"));
    }

    @Test
    public void userPageShowsProfileAndPostsFollowsAndListsFansAndFollowing() {
        final PeoplePageActivity page = StandIn.start(PeoplePageActivity.class, new Intent().putExtra("userId", "9301"));
        final TextView title = page.findViewById(R.id.new_titlebar_title_tv);
        final TextView follow = page.findViewById(R.id.people_page_info_header_guanzhu_tv);
        StandIn.await(() -> "水墨达人".equals(title.getText().toString()));
        assertEquals("画了三十年山水", ((TextView) page.findViewById(R.id.qianming_tv)).getText().toString());
        // Before 9001 follows, 9301 has one fan and two photos.
        assertEquals("1", ((TextView) page.findViewById(R.id.fensi_tv)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.xiangce_tv)).getText().toString());
        final ListView posts = page.findViewById(R.id.act_people_page_lv);
        // The posts list has a header, so the count is read from the wrapped adapter: one post,
        // 603.
        StandIn.await(() -> posts.getAdapter() != null && ((HeaderViewListAdapter) posts.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertEquals("603", ((UpdatasList.ResultBean.ListBean) ((HeaderViewListAdapter) posts.getAdapter()).getWrappedAdapter().getItem(0)).getUpdatesId());

        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        StandIn.await(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(follows("9001", "9301"));

        // Fans of the user: now two.
        page.findViewById(R.id.fensi_ll).performClick();
        // The fans intent carries the page owner's id, 9301.
        Intent fansIntent = StandIn.next(page);
        assertEquals("9301", fansIntent.getStringExtra("userId"));
        FansListActivity fans = StandIn.start(FansListActivity.class, fansIntent);
        final ListView fansList = fans.findViewById(R.id.act_fans_lv);
        // There are now two fans: the one already there plus 9001, just added.
        StandIn.await(() -> fansList.getAdapter() != null && fansList.getAdapter().getCount() == 2);
        assertEquals("画廊小王", ((FansBean.ResultBean.ListBean) fansList.getAdapter().getItem(0)).getUserNickname());

        // Whom I follow: unfollow one from the list.
        AttentionListActivity following = StandIn.start(AttentionListActivity.class, new Intent().putExtra("userId", "9001"));
        final ListView followingList = following.findViewById(R.id.act_attention_lv);
        // 9001 follows two users: 9002 from the seed data and 9301, just followed, with 9002
        // listed first.
        StandIn.await(() -> followingList.getAdapter() != null && followingList.getAdapter().getCount() == 2);
        assertEquals("画廊小王", ((AttentionBean.ResultBean.ListBean) followingList.getAdapter().getItem(0)).getUserNickname());
        // Clicking state_iv on row 0 unfollows 9002; the row's friendState then reads "1" and the
        // follow row is gone from the store.
        followingList.getChildAt(0).findViewById(R.id.state_iv).performClick();
        StandIn.await(() -> "1".equals(((AttentionBean.ResultBean.ListBean) followingList.getAdapter().getItem(0)).getFriendState()));
        assertFalse(follows("9001", "9002"));
    }
}
