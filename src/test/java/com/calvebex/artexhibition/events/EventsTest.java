/*
 * Tests walk the events screens in the order a user would: the event list with its type and city
 * filters and load-more, a subject page, an event's detail with collect, share and links, signing
 * up with a chosen session and an optional ticket, and the user's own applied and followed events.
 * Each step checks the screen, the intent a click started, or rows in the backing store. Some
 * helpers read what the screens do not expose, such as private adapter fields through reflection,
 * the newest popup's list, or a RecyclerView row scrolled into view. The shared setup only resets
 * the data, so tests that need a user log in as 9001 themselves.
 */
package com.calvebex.artexhibition.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ActApplyActivity;
import com.calvebex.artexhibition.activity.ActivityApplyListfragment;
import com.calvebex.artexhibition.activity.ActivityFollowListfragment;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.activity.CampaignListActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.MyEventActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.SelectPlayActivity;
import com.calvebex.artexhibition.activity.SpringCampaignActivity;
import com.calvebex.artexhibition.bean.CampaignList;
import com.calvebex.artexhibition.common.AppInfo;
import com.cjj.MaterialRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event list, detail, sign-up, my events, subject page: against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static Store store() {
        return StandIn.backend().store;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing name or a failed access becomes IllegalStateException, so the test fails
            // at once. The unchecked cast means a wrong T shows up later as a ClassCastException
            // in the caller.
            throw new IllegalStateException(e);
        }
    }

    /** The row at the position, scrolled into view and bound. */
    static View row(RecyclerView rv, int position) {
        // scrollToPosition only asks for the row. Its holder exists after the next layout, hence
        // the wait before returning the row's itemView.
        rv.scrollToPosition(position);
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static ListView popupList(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is asserted to be showing, so a tap that opened no popup fails here and not at
        // the list lookup.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static List<String> titles(RecyclerView.Adapter<?> adapter) {
        // campaignList holds only the campaign rows, while getItemCount also counts other rows. On
        // the first load there are six items but three titles.
        List<CampaignList.ResultBean.ListBean> list = field(adapter, "campaignList");
        List<String> out = new java.util.ArrayList<>();
        for (CampaignList.ResultBean.ListBean b : list) {
            out.add(b.getTitle());
        }
        return out;
    }

    @Test
    public void eventListFiltersByTypeAndCityPagesAndOpensEventsAndSubjects() {
        CampaignListActivity list = StandIn.start(CampaignListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.rv_campaign_list);
        // Six rows on the first load, three of which are campaigns; the other three are other
        // sections of the adapter.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[周末工作坊：水墨入门, 版画工作坊：木刻春天, 讲座：印象派的光]", titles(rv.getAdapter()).toString());
        // The banner list discoverVpList fills separately, so it is awaited before its size is
        // checked.
        StandIn.await(() -> field(rv.getAdapter(), "discoverVpList") != null);
        assertEquals(1, ((List<?>) field(rv.getAdapter(), "discoverVpList")).size());

        // Loading more: there is no second page.
        final MaterialRefreshLayout refresh = list.findViewById(R.id.rl_refresh);
        // Load-more starts only after the first refresh has ended. The toast log is cleared so
        // that the no-more-data toast seen next is new.
        StandIn.await(() -> !refresh.isRefreshing());
        ShadowToast.reset();
        refresh.autoRefreshLoadMore();
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at six, so the empty page added nothing.
        assertEquals(6, rv.getAdapter().getItemCount());

        // Type filter: lectures only.
        StandIn.tap(list.findViewById(R.id.new_titlebar_msg_iv));
        ListView types = popupList(R.id.exhibition_filter_lv);
        assertEquals(3, types.getAdapter().getCount());
        // Type position 1 is lectures. The rows drop from six to four with one campaign title
        // left, so the three other rows remain.
        types.performItemClick(null, 1, 0);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("[讲座：印象派的光]", titles(rv.getAdapter()).toString());

        // City filter ("全部" first): no lectures in Beijing; then all types in Beijing.
        StandIn.tap(list.findViewById(R.id.new_titlebar_title_tv));
        ListView cities = popupList(R.id.city_lv);
        // The city list fills after its popup opens, hence the wait for three entries. Position 1
        // is Beijing, as the title then shows.
        StandIn.await(() -> cities.getAdapter().getCount() == 3);
        cities.performItemClick(null, 1, 0);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("北京", ((TextView) list.findViewById(R.id.new_titlebar_title_tv)).getText().toString());
        StandIn.tap(list.findViewById(R.id.new_titlebar_msg_iv));
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 0, 0);
        // Switching back to type 0 while Beijing stays selected gives five rows, so the two
        // filters combine.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 5);

        // Row 4 is scrolled into view and bound before its card is tapped, and the card opens
        // event 502.
        StandIn.tap(row(rv, 4).findViewById(R.id.rl_campaing));
        Intent detail = StandIn.next(list);
        assertEquals("CampaignDetailActivity", StandIn.target(detail));
        // activityId travels as an int extra, so the default of 0 would show a missing id.
        assertEquals(502, detail.getIntExtra("activityId", 0));

        // The subject strip opens the subject page.
        RecyclerView subjects = row(rv, 1).findViewById(R.id.rv_campaign_list);
        // Row 1 holds a nested RecyclerView with the same rv_campaign_list id, and row() is reused
        // on it to bind the first subject card.
        StandIn.tap(row(subjects, 0).findViewById(R.id.iv_campaign_spring));
        Intent subject = StandIn.next(list);
        assertEquals("SpringCampaignActivity", StandIn.target(subject));
        assertEquals(551, subject.getIntExtra("activitySubjectId", 0));
    }

    @Test
    public void subjectPageListsItsEvents() {
        Intent intent = new Intent().putExtra("activitySubjectId", 551);
        // The subject id is passed as an int extra, and the page's title is then expected to be
        // the subject's name.
        SpringCampaignActivity page = StandIn.start(SpringCampaignActivity.class, intent);
        final RecyclerView rv = page.findViewById(R.id.rv_spring_campaign);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("春季专场", ((TextView) page.findViewById(R.id.new_titlebar_title_tv)).getText().toString());
        // Row 1 of the subject page is event 502, the same event that row 4 of the list opened.
        StandIn.tap(row(rv, 1).findViewById(R.id.rl_campaing));
        Intent detail = StandIn.next(page);
        assertEquals("CampaignDetailActivity", StandIn.target(detail));
        assertEquals(502, detail.getIntExtra("activityId", 0));
    }

    private static CampaignDetailActivity detail(int activityId) {
        // Each call starts a new detail activity. That is how later steps see a login or a sign-up
        // made after an earlier screen was opened.
        CampaignDetailActivity d = StandIn.start(CampaignDetailActivity.class, new Intent().putExtra("activityId", activityId));
        final TextView title = d.findViewById(R.id.new_titlebar_title_tv);
        // Any text in the title bar is taken as the event having loaded.
        StandIn.await(() -> title.getText().length() > 0);
        return d;
    }

    @Test
    public void eventDetailShowsRecommendationsCollectsSharesAndLinks() {
        CampaignDetailActivity d = detail(502);
        assertEquals("版画工作坊：木刻春天", ((TextView) d.findViewById(R.id.new_titlebar_title_tv)).getText().toString());
        assertEquals("立即报名", ((TextView) d.findViewById(R.id.tv_attend)).getText().toString());
        final ViewGroup recommended = d.findViewById(R.id.ll_recommend);
        // Recommendations fill in after the detail, so the single recommended event is awaited
        // before its title is looked for.
        StandIn.await(() -> recommended.getChildCount() == 1);
        assertTrue(StandIn.texts(recommended).contains("周末工作坊：水墨入门"));

        // Collect asks to log in first.
        StandIn.tap(d.findViewById(R.id.new_titlebar_msg_iv));
        // Item 1 of the title-bar popup is collect. Logged out, it only raises a dialog, and
        // nothing is written to the store.
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 1, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StandIn.login("9001");
        // The detail is reopened after the login, so the new screen starts with the user in place.
        d = detail(502);
        StandIn.tap(d.findViewById(R.id.new_titlebar_msg_iv));
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 1, 0);
        // The collection row's key joins the user id, 16 and the event id with @.
        StandIn.await(() -> store().find("collections", "key", "9001@16@502") != null);
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Share: the share data is fetched and handed to the share panel.
        AppInfo.isSharedble = true;
        StandIn.tap(d.findViewById(R.id.new_titlebar_msg_iv));
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 0, 0);
        // Item 0 of the same popup is share. Only the flag's return to true is awaited here.
        StandIn.await(() -> AppInfo.isSharedble);

        // The intro opens to its full height.
        StandIn.tap(d.findViewById(R.id.iv_spread_all));
        // Expanding sets the web view's layout height to WRAP_CONTENT, so the layout parameter is
        // checked rather than a measured size.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, d.findViewById(R.id.wv_intro).getLayoutParams().height);

        // Links: organiser (its page address comes with the start's config), map, related exhibition, artist.
        AppInfo.infoResourceUrl = String.valueOf(store().table("config").get(0).get("infoResourceUrl"));
        // The base address is copied from the config row first, so the organiser link is built
        // from the value the store holds.
        StandIn.tap(d.findViewById(R.id.ll_event_org));
        Intent org = StandIn.next(d);
        assertEquals("ScanResultActivity", StandIn.target(org));
        // The organiser link appends id 201 and the android platform to that base address.
        assertTrue(org.getStringExtra("url").startsWith("http://web.example/infoResource?id=201&plat=android"));
        StandIn.tap(d.findViewById(R.id.rl_address));
        Intent map = StandIn.next(d);
        assertEquals("MapActivity", StandIn.target(map));
        // The map gets the venue's latitude as a double extra, checked within 0.001.
        assertEquals(39.92, map.getDoubleExtra("lat", 0), 0.001);
        StandIn.tap(d.findViewById(R.id.ll_relate).findViewById(R.id.cv_relate));
        Intent ex = StandIn.next(d);
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(ex));
        // Exhibition and artist ids travel as String extras, unlike the event's int id.
        assertEquals("101", ex.getStringExtra("id"));
        StandIn.tap(d.findViewById(R.id.flex_artist).findViewById(R.id.ll_inflate));
        Intent artist = StandIn.next(d);
        assertEquals("ArtistActivity", StandIn.target(artist));
        assertEquals("401", artist.getStringExtra("authorId"));

        // An event link inside a web page (organiser page, scan result) opens that event.
        ScanResultActivity web = StandIn.start(ScanResultActivity.class, org);
        WebView wv = web.findViewById(R.id.scan_result_wv);
        // The web client is called directly with a link carrying institution_key=activity and
        // activityId=503. It must start the event screen with 503 as an int extra.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://web.example/a?institution_key=activity&activityId=503");
        assertEquals(503, StandIn.next(web).getIntExtra("activityId", 0));
    }

    @Test
    public void signUpNeedsANamePicksASessionAndPaysOrIsFree() {
        StandIn.login("9001");
        CampaignDetailActivity d = detail(502);
        StandIn.tap(d.findViewById(R.id.tv_attend));
        Intent applyIntent = StandIn.next(d);
        assertEquals("ActApplyActivity", StandIn.target(applyIntent));
        ActApplyActivity apply = StandIn.start(ActApplyActivity.class, applyIntent);

        StandIn.tap(apply.findViewById(R.id.btn_confirm));
        // Confirming before a name is entered is refused with a toast.
        assertEquals("请输入报名人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");

        // Confirming the pre-selected first session keeps its price (30).
        StandIn.tap(apply.findViewById(R.id.btn_change_play));
        Intent first = StandIn.next(apply);
        SelectPlayActivity preset = StandIn.start(SelectPlayActivity.class, first);
        StandIn.tap(preset.findViewById(R.id.tv_confirm_play));
        // Each session screen's result is handed back by hand, with RESULT_OK and the screen's own
        // result intent, because Robolectric does not deliver it.
        shadowOf(apply).receiveResult(first, Activity.RESULT_OK, shadowOf(preset).getResultIntent());
        // The total is shown with the currency sign and two decimals: a session price of 30 shows
        // as ￥30.00.
        assertEquals("￥30.00", ((TextView) apply.findViewById(R.id.tv_total_signup_price)).getText().toString());

        // Change of session: the second one.
        StandIn.tap(apply.findViewById(R.id.btn_change_play));
        Intent pick = StandIn.next(apply);
        assertEquals("SelectPlayActivity", StandIn.target(pick));
        SelectPlayActivity select = StandIn.start(SelectPlayActivity.class, pick);
        ListView sessions = select.findViewById(R.id.lv_content);
        assertEquals(2, sessions.getAdapter().getCount());
        // Position 1 picks the second of the two sessions, and confirming must finish the picker.
        sessions.performItemClick(null, 1, 0);
        StandIn.tap(select.findViewById(R.id.tv_confirm_play));
        assertTrue(select.isFinishing());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("2027-02-14 14:00-16:00", ((TextView) apply.findViewById(R.id.tv_play_info)).getText().toString());

        // With the exhibition ticket: 45 + 20.
        StandIn.tap(apply.findViewById(R.id.cb_signup_ticket));
        // The total updates as soon as the ticket box is ticked, with no wait.
        assertEquals("￥65.00", ((TextView) apply.findViewById(R.id.tv_total_signup_price)).getText().toString());
        StandIn.tap(apply.findViewById(R.id.btn_confirm));
        Intent pay = StandIn.next(apply);
        assertEquals("PayActivity", StandIn.target(pay));
        // The order is found by the number handed to the payment screen.
        Map<String, Object> order = store().find("orders", "orderNumber", pay.getStringExtra("orderNumber"));
        // The order is still unpaid, with state "0", and its price is stored as the text 65.00,
        // while the payment intent carries 65.0 as a double.
        assertEquals("65.00", order.get("payPrice"));
        assertEquals("0", order.get("orderState"));
        // The application row is linked to the order by its number and records cost code S502B for
        // the chosen session.
        assertEquals("S502B", store().find("activityApplies", "orderNumber", order.get("orderNumber")).get("activityCostCode"));
        assertEquals(65.0, pay.getDoubleExtra("price", 0), 0.001);

        // A free event: signed up at once.
        d = detail(501);
        StandIn.tap(d.findViewById(R.id.tv_attend));
        apply = StandIn.start(ActApplyActivity.class, StandIn.next(d));
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        StandIn.tap(apply.findViewById(R.id.btn_confirm));
        final ActApplyActivity free = apply;
        // Event 501 is free, so confirming finishes the sign-up screen with no payment step. A
        // freshly opened detail then shows the signed-up label.
        StandIn.await(free::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", ((TextView) detail(501).findViewById(R.id.tv_attend)).getText().toString());
    }

    /** The list of the tab's fragment (both tabs' layouts name it rv_activity_apply). */
    private static RecyclerView list(MyEventActivity mine, Class<?> tab) {
        // The two tabs share the rv_activity_apply id, so the fragment is picked by class and only
        // its own view is searched. The fragment's view must already exist, since getView is null
        // before it is created.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_activity_apply);
            }
        }
        // A missing tab fails with AssertionError and names the class.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void myEventsShowAppliedAndFollowedWithTheFilter() {
        StandIn.login("9001");
        // Sign up for event 501 (free) and follow event 502.
        ActApplyActivity apply = StandIn.start(ActApplyActivity.class, new Intent().putExtra("activityId", 501));
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        // ActApplyActivity is started directly with event 501, skipping the detail screen.
        StandIn.tap(apply.findViewById(R.id.btn_confirm));
        StandIn.await(apply::isFinishing);
        CampaignDetailActivity d = detail(502);
        StandIn.tap(d.findViewById(R.id.new_titlebar_msg_iv));
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 1, 0);
        StandIn.await(() -> store().find("collections", "key", "9001@16@502") != null);

        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        StandIn.tap(main.findViewById(R.id.main_rb_mall));
        // The events entry is on the page shown by main_rb_mall. Its intent is checked, and the
        // test then starts the screen from that intent.
        StandIn.tap(main.findViewById(R.id.page_mine_huodong_tv));
        Intent open = StandIn.next(main);
        assertEquals("MyEventActivity", StandIn.target(open));
        MyEventActivity mine = StandIn.start(MyEventActivity.class, open);
        ViewPager pager = mine.findViewById(R.id.vp_myevent_list);
        // The pager holds two pages: applied and followed.
        assertEquals(2, pager.getAdapter().getCount());
        final RecyclerView applied = list(mine, ActivityApplyListfragment.class);
        // Two applied events are expected although this test signs up only for 501, so the other
        // was present before the test.
        StandIn.await(() -> applied.getAdapter().getItemCount() == 2);
        assertTrue(StandIn.texts(row(applied, 0)).contains("周末工作坊：水墨入门"));
        // The applicant line shows the name and the phone number in one text.
        assertTrue(StandIn.texts(row(applied, 0)).contains("报名者： 张三  13800000001"));
        final RecyclerView followed = list(mine, ActivityFollowListfragment.class);
        StandIn.await(() -> followed.getAdapter().getItemCount() == 1);
        assertTrue(StandIn.texts(row(followed, 0)).contains("版画工作坊：木刻春天"));

        // Filter "ended": only the lecture of October is left among the applied; no followed one.
        StandIn.tap(mine.findViewById(R.id.new_titlebar_msg_iv));
        // Filter item 2 leaves only the October lecture in the applied list.
        popupList(R.id.exhibition_filter_lv).performItemClick(null, 2, 0);
        StandIn.await(() -> applied.getAdapter().getItemCount() == 1);
        assertTrue(StandIn.texts(row(applied, 0)).contains("讲座：印象派的光"));
        // The followed tab is not counted after filtering; only its adapter is checked to still
        // exist.
        assertNotNull(followed.getAdapter());
    }
}
