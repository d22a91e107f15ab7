/*
 * Drives the app's launch flow under Robolectric. Each test starts an activity with StandIn.start
 * and checks where it goes by reading the next started intent through StandIn.next and
 * StandIn.target. The "First" boolean in SharedPreferenceUtil picks the route: with none stored
 * the splash opens GuideActivity, and with false it opens MainActivity and finishes itself. Other
 * tests cover the splash ad countdown, the guide's start button clearing the flag, and the main
 * screen's pages filling from the backend once the push registration id is stored.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.view.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, first-run guide, main tabs: from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test, so each test begins from what StandIn.fresh() sets up rather than
     * from the previous test's changes to flags and tables.
     */
    @Before
    public void seed() {
        StandIn.fresh();
    }

    @Test
    public void splashOpensGuideOnFirstRunAndMainAfterwards() {
        WelcomeActivity splash = StandIn.start(WelcomeActivity.class, new Intent());
        // With no First flag stored yet, the splash's next intent targets the guide.
        assertEquals("GuideActivity", StandIn.target(StandIn.next(splash)));

        // Storing false marks the first run as done, so the second splash must skip the guide.
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "First", false);
        splash = StandIn.start(WelcomeActivity.class, new Intent());
        assertEquals("MainActivity", StandIn.target(StandIn.next(splash)));
        assertTrue(splash.isFinishing());

        // A config reply with a code other than "0" still lets the splash go on.
        StandIn.login("9001");
        // An empty config table is how this test gets that reply; the splash must still end on
        // MainActivity.
        StandIn.backend().store.table("config").clear();
        splash = StandIn.start(WelcomeActivity.class, new Intent());
        assertEquals("MainActivity", StandIn.target(StandIn.next(splash)));
    }

    @Test
    public void splashWithAdCountsDownThenOpensMain() {
        // A start ad URL in the first config row makes the splash show its skip view and count
        // down before moving on.
        StandIn.backend().store.table("config").get(0).put("startAdUrl", "http://web.example/ad");
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "First", false);
        final WelcomeActivity splash = StandIn.start(WelcomeActivity.class, new Intent());
        final TextView skip = splash.findViewById(R.id.welcom_skip_tv);
        // The wait ends once the countdown has written its text into the skip view; only then is
        // the view checked as visible.
        StandIn.await(() -> skip.getText().toString().startsWith("跳过"));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("MainActivity", StandIn.target(StandIn.next(splash)));
    }

    @Test
    public void guideStartButtonOpensMainAndEndsFirstRun() {
        GuideActivity guide = StandIn.start(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // The guide has three pages, and the start button is checked on the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        View start = guide.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals("MainActivity", StandIn.target(StandIn.next(guide)));
        // Clicking start must have written First=false; the default of true passed here would come
        // back if nothing had been stored.
        assertFalse(SharedPreferenceUtil.getBoolean(guide, "First", true));
    }

    @Test
    public void mainShowsFourTabsWithTheBackendsData() {
        StandIn.login("9001");
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        // The user's push id is kept for messages.
        String pushId = JPushInterface.getRegistrationID(main);
        // Waits until the backend's registrations row for user 9001 holds the same id that the
        // push library reports for this device.
        StandIn.await(() -> pushId.equals(StandIn.backend().store.find("registrations", "userId", "9001").get("registrationId")));
        final NoScrollViewPager pages = main.findViewById(R.id.main_nsvp);
        // The main pager holds four pages; the tab clicks below map community to index 2 and
        // auction to index 1.
        assertEquals(4, pages.getAdapter().getCount());
        StandIn.await(() -> StandIn.texts(pages).contains("春季大展：山水之间"));

        main.findViewById(R.id.main_rb_community).performClick();
        assertEquals(2, pages.getCurrentItem());
        StandIn.await(() -> StandIn.texts(pages).contains("今天去看了山水之间，太美了。"));

        main.findViewById(R.id.main_rb_auction).performClick();
        assertEquals(1, pages.getCurrentItem());
        StandIn.await(() -> StandIn.texts(pages).contains("读懂印象派"));
    }
}
