/*
 * Tests for the institution screens, logged out and logged in. SpaceDetailActivity for institution
 * 201 fills three tabbed pages, which are read through reflection on its private mShowPages list
 * in tab order. Subscribing to the institution is checked through the star count and the backend
 * store. The test then follows the info screen into the map and checks where the map is centred.
 * SpaceActivity lists institutions per tab: all of them, by type, or subscribed. When a saved city
 * is present, it lists only that city's institutions.
 */
package com.calvebex.artexhibition.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.MapActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.OrganizationInfoActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.SpaceActivity;
import com.calvebex.artexhibition.activity.SpaceDetailActivity;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calvebex.artexhibition.StandIn.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Map, institution page with tabs, subscribe and info, institution directory. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionsTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    /**
     * Casts the found view to TextView, so the id must name a text view that exists in the
     * activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void institutionPageInfoAndMap() {
        // The id and type travel as strings, with "23" as the type for an institution.
        final SpaceDetailActivity a = StandIn.start(SpaceDetailActivity.class, new Intent().putExtra("id", "201").putExtra("type", "23"));
        StandIn.await(() -> "城市美术馆".equals(text(a, R.id.detail_cn_name_tv)));
        assertEquals("City Art Museum", text(a, R.id.detail_en_name_tv));
        // The star count starts at "0", since no one is subscribed to 201 at this point.
        assertEquals("0", text(a, R.id.detail_star_tv));

        // mShowPages is private, so it is read by reflection. Index 0 holds the exhibitions grid,
        // 1 the works grid and 2 the list, matching tabs 0 to 2.
        final List<BaseExAndSpPage> pages = ReflectionHelpers.getField(a, "mShowPages");
        final GridView exhibitions = pages.get(0).getRootView().findViewById(R.id.space_detail_exhibition_gv);
        StandIn.await(() -> exhibitions.getAdapter() != null);
        // The exhibitions adapter is set only once data arrives, and institution 201 then has
        // exactly 2 exhibitions.
        assertEquals(2, exhibitions.getAdapter().getCount());
        StandIn.drain(a);
        // performItemClick hands the listener a null view with position 0 and id 0, so the
        // listener must work from the position alone.
        exhibitions.performItemClick(null, 0, 0);
        Intent exhibition = StandIn.next(a);
        assertEquals(ExhibitionDetailV2Activity.class.getName(), exhibition.getComponent().getClassName());
        assertEquals("101", exhibition.getStringExtra("id"));
        ((TabLayout) a.findViewById(R.id.detail_tl)).getTabAt(1).select();
        final GridView works = pages.get(1).getRootView().findViewById(R.id.space_detail_exhibit_gv);
        StandIn.await(() -> works.getAdapter() != null);
        works.performItemClick(null, 0, 0);
        // Works open with an exhibitId extra, not the id extra that exhibitions use.
        assertEquals("111", StandIn.next(a).getStringExtra("exhibitId"));
        ((TabLayout) a.findViewById(R.id.detail_tl)).getTabAt(2).select();
        final ListView wall = pages.get(2).getRootView().findViewById(R.id.space_detail_lv);
        StandIn.await(() -> wall.getAdapter() != null && wall.getAdapter().getCount() == 1);

        // Subscribe needs a login; then it counts, and unsubscribing takes it back.
        StandIn.tap(a.findViewById(R.id.detail_subscription_iv));
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        StandIn.login("9001");
        StandIn.tap(a.findViewById(R.id.detail_subscription_iv));
        // One subscription moves the count from "0" to "1" and stores one row with key 9001@201. A
        // second tap on the same image removes it again.
        StandIn.await(() -> "1".equals(text(a, R.id.detail_star_tv)));
        assertEquals(1, StandIn.backend().store.where("subscriptions", "key", "9001@201").size());
        StandIn.tap(a.findViewById(R.id.detail_subscription_iv));
        StandIn.await(() -> "0".equals(text(a, R.id.detail_star_tv)));
        assertEquals(0, StandIn.backend().store.where("subscriptions", "key", "9001@201").size());

        // Info, then its map.
        Intent infoIntent = clickOpens(a, a.findViewById(R.id.detail_jgxx_ll), OrganizationInfoActivity.class);
        final OrganizationInfoActivity info = StandIn.start(OrganizationInfoActivity.class, infoIntent);
        StandIn.await(() -> "周二至周日 9:00-17:00".equals(text(info, R.id.act_orginfo_time_tv)));
        assertEquals("城市美术馆", text(info, R.id.act_orginfo_name_tv));
        Intent mapIntent = clickOpens(info, info.findViewById(R.id.act_orginfo_map_tv), MapActivity.class);
        MapActivity map = StandIn.start(MapActivity.class, mapIntent);
        MapView view = map.findViewById(R.id.mapView);
        // The map is centred at 39.92, 116.41 within 1e-6, at zoom 16 exactly, with 2 markers.
        assertEquals(39.92, view.getMap().getCameraTarget().latitude, 1e-6);
        assertEquals(116.41, view.getMap().getCameraTarget().longitude, 1e-6);
        assertEquals(16f, view.getMap().getZoom(), 0);
        assertEquals(2, view.getMap().getMarkers().size());
    }

    /**
     * Builds each row with getView and a null convertView, then reads item_space_tv. The list
     * comes back empty while the adapter is null, so awaits can poll it before data arrives.
     */
    private static List<String> names(SpaceActivity a, int page) {
        List<BaseExAndSpPage> pages = ReflectionHelpers.getField(a, "mShowPages");
        ListView lv = pages.get(page).getRootView().findViewById(R.id.page_space_lv);
        List<String> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_space_tv)).getText().toString());
        }
        return out;
    }

    @Test
    public void directoryByTypeAndSubscriptions() {
        StandIn.login("9001");
        // The template MainActivity takes from /api/config.
        AppInfo.infoResourceUrl = String.valueOf(StandIn.backend().store.table("config").get(0).get("infoResourceUrl"));
        // User 9001 is subscribed to institution 202 only, so the subscribed tab, index 4, must
        // list just that institution.
        StandIn.backend().store.insert("subscriptions", null, standin.Api.map("key", "9001@202", "userId", "9001", "infoResourceId", "202"));
        final SpaceActivity a = StandIn.start(SpaceActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.act_space_tl);
        StandIn.await(() -> names(a, 0).equals(Arrays.asList("城市美术馆", "海上画廊")));
        tabs.getTabAt(1).select();
        // Tab 1 filters by type and keeps only the museum, while tab 0 lists both.
        StandIn.await(() -> names(a, 1).equals(Arrays.asList("城市美术馆")));
        tabs.getTabAt(4).select();
        StandIn.await(() -> names(a, 4).equals(Arrays.asList("海上画廊")));

        StandIn.drain(a);
        List<BaseExAndSpPage> pages = ReflectionHelpers.getField(a, "mShowPages");
        ((ListView) pages.get(4).getRootView().findViewById(R.id.page_space_lv)).performItemClick(null, 0, 0);
        Intent web = StandIn.next(a);
        assertEquals(ScanResultActivity.class.getName(), web.getComponent().getClassName());
        // The clicked row's url is the template filled with id 202, the platform and user 9001.
        assertEquals("http://web.example/infoResource?id=202&plat=android&userId=9001", web.getStringExtra("url"));

        // With a city picked (saved as the city chooser saves it), the directory lists only that city's institutions.
        SharedPreferenceUtil.saveString(a, "cityName", "北京");
        SharedPreferenceUtil.saveString(a, "cityCode", "110100");
        final SpaceActivity inCity = StandIn.start(SpaceActivity.class, new Intent());
        StandIn.await(() -> !names(inCity, 0).isEmpty());
        StandIn.replies();
        // The list is compared only after StandIn.replies, not at the first non-empty result. With
        // the saved city it holds only the museum.
        assertEquals(Arrays.asList("城市美术馆"), names(inCity, 0));
    }
}
