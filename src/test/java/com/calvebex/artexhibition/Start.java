package com.calvebex.artexhibition;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvebex.artexhibition.activity.WelcomeActivity;
import com.calvebex.artexhibition.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in backend, then the launcher under Robolectric, its host. It lets the
 * splash run, follows the activities it starts as a user would (the guide's start button on a first run), and
 * prints what each screen shows. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        StandIn.backend();
        StandIn.install();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(screen);
        for (int step = 0; step < 3 && !(screen instanceof com.calvebex.artexhibition.activity.MainActivity); step++) {
            if (screen instanceof com.calvebex.artexhibition.activity.GuideActivity) {
                ViewPager pager = screen.findViewById(R.id.viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                screen.findViewById(R.id.btn_start).performClick();
            }
            Intent next = StandIn.next(screen);
            screen = Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
            show(screen);
        }
        // The main screen: each tab as the user opens it, once the stand-in's data has arrived.
        final NoScrollViewPager pages = screen.findViewById(R.id.main_nsvp);
        int[] tabs = {R.id.main_rb_home, R.id.main_rb_auction, R.id.main_rb_community, R.id.main_rb_mall};
        for (int i = 0; i < tabs.length; i++) {
            screen.findViewById(tabs[i]).performClick();
            final int tab = i;
            StandIn.await(() -> pages.getCurrentItem() == tab);
            StandIn.settle();
            View page = pages.getChildAt(tab);
            System.out.println("  tab " + ((android.widget.TextView) screen.findViewById(tabs[i])).getText() + ": " + StandIn.texts(page));
        }
    }

    private static void show(Activity screen) {
        StandIn.settle();
        System.out.println(screen.getClass().getSimpleName() + ": " + StandIn.texts(screen.getWindow().getDecorView()));
    }
}
