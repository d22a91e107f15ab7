/*
 * Covers the older ActivityMain: an update prompt when the reported version is old, the four tabs
 * filled from the seeded backend, and the city choosers for the exhibition and auction tabs. Tabs
 * are switched through tab(), which idles the main looper so the fragment's views exist before
 * findViewById runs. The second test builds the activity with a Robolectric controller so it can
 * pause and resume it, because the chosen city only shows after a resume.
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityAuctionChooseAddress;
import com.calvebex.artexhibition.ActivityChooseAddress;
import com.calvebex.artexhibition.ActivityMain;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.AuctionDirectory;
import com.calvebex.artexhibition.bean.ChooseAddress;
import com.calvebex.artexhibition.bean.FragmentAuctionList;
import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;
import com.calvebex.artexhibition.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older main screen's four tabs and version check; choosing a city for a tab. */
@RunWith(RobolectricTestRunner.class)
public class OldMainTest {

    @Before
    public void seed() {
        Old.fresh();
    }

    /** Taps a tab; the fragment comes in with the next turn of the main looper. */
    private static void tab(ActivityMain main, int id) {
        main.findViewById(id).performClick();
        // Without idling, the fragment change is still pending and the lookups that follow would
        // find the previous tab's views or none.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFillFromTheBackendAndAnOldVersionIsOfferedTheUpdate() {
        Old.login("9001");
        // An old version in the currentVersion extra makes the main screen start the update screen
        // first.
        ActivityMain main = StandIn.start(ActivityMain.class, new Intent().putExtra("currentVersion", "4.0.0"));
        Intent update = StandIn.next(main);
        assertEquals("NotificationUpdateActivity", StandIn.target(update));
        assertEquals("当前版本", update.getStringExtra("upDataName"));

        // The exhibitions tab is already showing, so only its ongoing filter is clicked and no
        // looper idle is needed.
        main.findViewById(R.id.exhibitions_ongoing).performClick();
        ListView exhibitions = main.findViewById(R.id.healines_list);
        StandIn.await(() -> exhibitions.getAdapter().getCount() == 2);
        List<String> titles = new ArrayList<>();
        // The order of the two items isn't fixed, so the titles are collected and checked for
        // membership.
        for (int i = 0; i < 2; i++) {
            titles.add(((FrgmentExhibitionsList) exhibitions.getAdapter().getItem(i)).getTitle());
        }
        assertTrue(titles.contains("春季大展：山水之间"));
        ViewPager carousel = main.findViewById(R.id.image_picture);
        // The carousel page count must equal the store's carousel rows of type 10.
        StandIn.await(() -> carousel.getAdapter().getCount() == StandIn.backend().store.where("carousels", "type", 10).size());

        tab(main, R.id.home_auction);
        ListView auctions = main.findViewById(R.id.exhibitions_list);
        StandIn.await(() -> auctions.getAdapter().getCount() == 4);
        HorizontalListView houses = main.findViewById(R.id.horizontal_listView);
        StandIn.await(() -> houses.getAdapter().getCount() == 3); // the two auction houses and "更多"
        // After switching to the antique catalog, the list again holds four items, now directory
        // entries. The first has an auction number of 2.
        main.findViewById(R.id.exhibition_antique_catalog).performClick();
        StandIn.await(() -> auctions.getAdapter().getCount() == 4);
        assertEquals("专场数：2 场", "专场数：" + ((AuctionDirectory) auctions.getAdapter().getItem(0)).getAuctionNumber() + " 场");

        tab(main, R.id.home_discover);
        ListView discover = main.findViewById(R.id.discover_list);
        StandIn.await(() -> discover.getAdapter().getCount() == 3);

        tab(main, R.id.home_user);
        TextView name = main.findViewById(R.id.user_name);
        StandIn.await(() -> "看展的人".equals(Old.text(name)));
        assertEquals("13800000001", Old.text(main.findViewById(R.id.user_tel)));
    }

    @Test
    public void aChosenCityShowsOnTheTabThatAskedForIt() {
        // The activity is built by a controller rather than StandIn.start, so install is called on
        // its own first.
        StandIn.install();
        ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class, new Intent()).setup();
        ActivityMain main = c.get();
        main.findViewById(R.id.selected_layout).performClick();
        ActivityChooseAddress cities = StandIn.start(ActivityChooseAddress.class, StandIn.next(main));
        ListView list = cities.findViewById(R.id.select_addres_list);
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        String city = ((ChooseAddress) list.getAdapter().getItem(0)).getCity();
        assertEquals("北京", city);
        list.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        // The chosen city is read on resume, so pausing and resuming the same instance makes it
        // show.
        c.pause().resume();
        assertEquals("北京", Old.text(main.findViewById(R.id.selected_address)));

        tab(main, R.id.home_auction);
        ListView auctions = main.findViewById(R.id.exhibitions_list);
        StandIn.await(() -> auctions.getAdapter().getCount() == 4);
        main.findViewById(R.id.selected_layout).performClick();
        // On the auction tab the same selector opens the auction city chooser instead.
        ActivityAuctionChooseAddress auctionCities = StandIn.start(ActivityAuctionChooseAddress.class, StandIn.next(main));
        ListView list2 = auctionCities.findViewById(R.id.select_addres_list);
        StandIn.await(() -> list2.getAdapter().getCount() > 0);
        list2.performItemClick(null, 0, 0);
        c.pause().resume();
        assertEquals("北京", Old.text(main.findViewById(R.id.selected_address)));
        StandIn.await(() -> auctions.getAdapter().getCount() == 1); // only the auction held in Beijing
        assertEquals("2027春季山水书画拍卖会", ((FragmentAuctionList) auctions.getAdapter().getItem(0)).getName());
    }
}
