/*
 * Two tests, each logged in as 9001, open the community tab of MainActivity and follow a header
 * entry of the feed into its own screen. The first checks the single talent 9301 in MasterActivity
 * and follows them, checking both the button and the friends table. It then opens that user's
 * page. The second stores a city name and code in shared preferences before MainActivity starts,
 * and expects TongChengActivity to list posts 601 and 603 in that order.
 */
package com.calvebex.artexhibition.community;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.MasterActivity;
import com.calvebex.artexhibition.activity.PeoplePageActivity;
import com.calvebex.artexhibition.activity.TongChengActivity;
import com.calvebex.artexhibition.bean.MasterList;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Talents and same-city posts, both entered from the picks feed's header. */
@RunWith(RobolectricTestRunner.class)
public class TalentsAndCityTest {

    @Before
    public void seed() {
        StandIn.fresh();
        StandIn.login("9001");
    }

    @Test
    public void talentsListFollowsAndOpensTheUser() {
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_rb_community).performClick();
        final View pager = main.findViewById(R.id.page_community_vp);
        // The header lives inside the pager's pages, which load after the tab is shown, so the
        // lookup is awaited before the click.
        StandIn.await(() -> pager.findViewById(R.id.my_community_head_daren_ll) != null);
        pager.findViewById(R.id.my_community_head_daren_ll).performClick();
        // The click's intent is read and checked, and the test then starts the talents screen
        // itself from that intent.
        Intent open = StandIn.next(main);
        assertEquals(MasterActivity.class.getName(), open.getComponent().getClassName());

        MasterActivity talents = StandIn.start(MasterActivity.class, open);
        assertEquals("达人", ((TextView) talents.findViewById(R.id.new_titlebar_title_tv)).getText().toString());
        final ListView list = talents.findViewById(R.id.master_lv);
        // Exactly one talent is expected, so row 0 is that talent.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        MasterList.ResultBean.ListBean talent = (MasterList.ResultBean.ListBean) list.getAdapter().getItem(0);
        assertEquals("水墨达人", talent.getUserNickname());
        assertEquals("国画名家", talent.getLabel());
        StandIn.settle();
        // settle runs before the row is read, so the row's follow label is looked up on a bound
        // row.
        final TextView follow = list.getChildAt(0).findViewById(R.id.master_follow_tv);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The label is looked up again from the row on each check, in case the row is rebound
        // after the follow.
        StandIn.await(() -> "已关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.master_follow_tv)).getText().toString()));
        assertTrue(PostDetailTest.follows("9001", "9301"));

        // Clicking the row must open the user page with userId 9301, the same user who was just
        // followed.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = StandIn.next(talents);
        assertEquals(PeoplePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9301", page.getStringExtra("userId"));
    }

    @Test
    public void sameCityShowsThePostsOfTheUsersCity() {
        // The city is saved before MainActivity starts, and the same-city screen is expected to
        // show that name in its title.
        SharedPreferenceUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "cityName", "北京");
        SharedPreferenceUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "cityCode", "110100");
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_rb_community).performClick();
        final View pager = main.findViewById(R.id.page_community_vp);
        StandIn.await(() -> pager.findViewById(R.id.my_community_head_same_city_ll) != null);
        pager.findViewById(R.id.my_community_head_same_city_ll).performClick();
        Intent open = StandIn.next(main);
        assertEquals(TongChengActivity.class.getName(), open.getComponent().getClassName());

        TongChengActivity city = StandIn.start(TongChengActivity.class, open);
        assertEquals("北京", ((TextView) city.findViewById(R.id.tong_cheng_city_name_tv)).getText().toString());
        final ListView list = city.findViewById(R.id.tong_cheng_lv);
        // Exactly two posts are expected for city code 110100. Their ids are collected so that the
        // order is checked as well as the set.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((UpdatasList.ResultBean.ListBean) list.getAdapter().getItem(i)).getUpdatesId());
        }
        assertEquals(Arrays.asList("601", "603"), ids);
    }
}
