/*
 * Tests for the Mine tab of MainActivity, logged out and logged in. Each test finds the Mine page
 * among the pager's children, then checks its labels, counts and badge, and which screen each
 * entry starts, by simple class name. Logged out, the register and login links work, and other
 * entries show a login prompt. Logged in, the profile, counts, coupon total and unread badge show,
 * every entry opens its screen, and a later logout hides the coupon count. The invite entry starts
 * no screen, but it sets the resourceId field of BaseActivity.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.common.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Api.map;

/** Personal centre (logged out and in, every entry) and invite friends, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    /**
     * Set by mineTab, and used with page by every helper and test below.
     */
    private MainActivity main;
    /** The Mine page's view (other tabs' pages use some of the same ids). */
    private View page;

    /**
     * Clicking main_rb_mall brings up the Mine page. The loop keeps the last pager child that
     * contains page_mine_login_ll. If no child has it, page stays null and the first lookup fails.
     */
    private void mineTab() {
        main = StandIn.start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_rb_mall).performClick();
        ViewGroup pager = main.findViewById(R.id.main_nsvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.page_mine_login_ll) != null) {
                page = pager.getChildAt(i);
            }
        }
    }

    /**
     * Judging by the assertions, this yields the simple class name of the screen that the click
     * starts, or null when none starts.
     */
    private String opens(int id) {
        return StandIn.opens(main, page.findViewById(id));
    }

    @Test
    public void loggedOutShowsRegisterAndLoginAndGuardsEntries() {
        mineTab();
        StandIn.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_mine_no_login_ll).getVisibility());
        assertEquals("暂无签名", ((TextView) page.findViewById(R.id.qianming_tv)).getText().toString());
        assertEquals("RegisterActivity", opens(R.id.page_mine_register_tv));
        assertEquals("NewLoginActivity", opens(R.id.page_mine_login_tv));

        // Logged out, collections starts nothing and shows a dialog with the login prompt instead.
        assertNull(opens(R.id.page_mine_shoucang_tv));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("请登录后再操作!"));
    }

    @Test
    public void loggedInShowsProfileCountsCouponsBadgeAndOpensEachEntry() {
        StandIn.login("9001");
        // An unread comment message for 9001, which should later switch the title bar badge.
        StandIn.backend().store.insert("messages", null, map("toUserId", "9001", "kind", "comment", "read", "0"));
        StandIn.backend().store.insert("userCoupons", null, map("userId", "9001", "state", 0L));
        int coupons = 0;
        // Counts the unused coupons, those with state "0". String.valueOf makes the stored long 0L
        // and a string "0" count alike. For example, one seeded unused coupon plus the inserted
        // one would expect the label "2张".
        for (Map<String, Object> c : StandIn.backend().store.where("userCoupons", "userId", "9001")) {
            coupons += "0".equals(String.valueOf(c.get("state"))) ? 1 : 0;
        }
        mineTab();
        final TextView title = page.findViewById(R.id.new_titlebar_title_tv);
        // The title shows the nickname only after the profile reply, so the counts below are read
        // once it is there.
        StandIn.await(() -> "看展的人".equals(title.getText().toString()));
        assertEquals("周末都在美术馆", ((TextView) page.findViewById(R.id.qianming_tv)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.fensi_tv)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.guanzhu_tv)).getText().toString());
        assertEquals(coupons + "张", ((TextView) page.findViewById(R.id.tv_coupon_count)).getText().toString());
        final ImageView badge = page.findViewById(R.id.new_titlebar_msg_iv);
        // The badge drawable is checked by the resource it was created from, and it switches once
        // the unread message is seen.
        StandIn.await(() -> shadowOf(badge.getDrawable()).getCreatedFromResId() == R.mipmap.xinxiaoxi_newuser);

        assertEquals("UserMessageActivity", opens(R.id.new_titlebar_msg_iv));
        assertEquals("QianMingActivity", opens(R.id.qianming_tv));
        assertEquals("UserInfoActivity", opens(R.id.page_mine_icon_civ));
        assertEquals("FansListActivity", opens(R.id.fensi_ll));
        assertEquals("AttentionListActivity", opens(R.id.guanzhu_ll));
        assertEquals("NewAlbumActivity", opens(R.id.xiangce_ll));
        assertEquals("MyEventActivity", opens(R.id.page_mine_huodong_tv));
        assertEquals("VoiceGuideMainActivity", opens(R.id.page_mine_guide_tv));
        assertEquals("NewMyUpdatas", opens(R.id.page_mine_dongtai_tv));
        assertEquals("UserIntegrateActivity", opens(R.id.page_mine_integrate_tv));
        assertEquals("IntegrateExchangeActivity", opens(R.id.page_mine_integrate_emporium_tv));
        assertEquals("CouponListActivity", opens(R.id.rl_page_mine_coupon));
        assertEquals("MyOrderV2Activity", opens(R.id.page_mine_dingdan_tv));
        assertEquals("UserScheduleActivity", opens(R.id.page_mine_xingcheng_tv));
        assertEquals("MyCollectionActivity", opens(R.id.page_mine_shoucang_tv));
        assertEquals("MySubscriptionActivity", opens(R.id.page_mine_dingyue_tv));
        assertEquals("SettingActivity", opens(R.id.page_mine_shezhi_tv));
        // Take photo starts no screen directly. It opens a dialog, and that dialog's photo_tv
        // starts AddDynamicActivity.
        assertNull(opens(R.id.page_mine_take_photo_ll));
        assertEquals("AddDynamicActivity", StandIn.opens(main, StandIn.dialog().findViewById(R.id.photo_tv)));

        // Logged out (as the logout dialog leaves it), the tab shows no coupon count of the previous user.
        AppInfo.userid = "";
        AppInfo.ticket = "";
        main.findViewById(R.id.main_rb_home).performClick();
        main.findViewById(R.id.main_rb_mall).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_mine_no_login_ll).getVisibility());
        // The coupon count must be hidden, not left showing the previous user's number.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_coupon_count).getVisibility());
    }

    @Test
    public void inviteFriendsOpensTheShareFromMain() throws Exception {
        StandIn.login("9001");
        mineTab();
        final TextView title = page.findViewById(R.id.new_titlebar_title_tv);
        StandIn.await(() -> "看展的人".equals(title.getText().toString()));
        // resourceId is a private field of BaseActivity, so it is read by reflection. It is null
        // before the invite and the empty string after it.
        java.lang.reflect.Field shared = com.calvebex.artexhibition.base.BaseActivity.class.getDeclaredField("resourceId");
        shared.setAccessible(true);
        assertNull(shared.get(main));
        // MainActivity.showShare hands the invitation to the share panel (no resource: an empty id).
        assertNull(opens(R.id.page_mine_add_friends_tv));
        assertEquals("", shared.get(main));
    }
}
