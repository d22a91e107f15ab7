/*
 * Covers the exhibition's audio guide list, the player opened from it and the iBeacon guide opened
 * from the same list, all for exhibition 101. ShadowMediaPlayer supplies a 90-second track. The
 * player's private Player field is read by reflection so the test can check play, pause and seek.
 * BeaconManager.setBeaconsInRangeForTest sets which beacon the guide finds, and noBeacons clears
 * it after each test. Beacon screens are built through Robolectric's ActivityController, so their
 * lifecycle can be stepped to trigger ranging again.
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityVoicePlay;
import com.calvebex.artexhibition.ActivityVoicePlayList;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.VoicePlay;
import com.calvebex.artexhibition.ibeacon.DetailsActivity;
import com.calvebex.artexhibition.utils.Player;
import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio guide list and player (play/pause/seek/prev/next, zh/en); the iBeacon guide. */
@RunWith(RobolectricTestRunner.class)
public class OldVoiceGuideTest {

    @Before
    public void seed() {
        Old.fresh();
    }

    @After
    public void noBeacons() {
        // Called with no beacons, it leaves none in range, so one test's beacon does not reach the
        // next test.
        BeaconManager.setBeaconsInRangeForTest();
    }

    /** The list as the exhibition page opens it. */
    private static ActivityVoicePlayList openList() {
        // The list is opened with the same extras the exhibition page passes: exhibition 101 of
        // type 10.
        return StandIn.start(ActivityVoicePlayList.class, new Intent().putExtra("exhibitionId", "101").putExtra("type", "10"));
    }

    @Test
    public void listOpensThePlayerWhichStepsPlaysAndSeeks() throws Exception {
        // Every source reports a length of 90000 ms, which the player shows as 01:30.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
        ActivityVoicePlayList list = openList();
        ListView lv = list.findViewById(R.id.voice_play_list);
        StandIn.await(() -> lv.getAdapter().getCount() == 2);
        assertEquals("溪山行旅", ((VoicePlay) lv.getAdapter().getItem(0)).getName());
        // The second entry opens the player on exhibit 112.
        lv.performItemClick(null, 1, 1);
        Intent play = StandIn.next(list);
        assertEquals("112", play.getStringExtra("exhibitId"));

        ActivityVoicePlay player = StandIn.start(ActivityVoicePlay.class, play);
        TextView title = player.findViewById(R.id.voice_play_title);
        StandIn.await(() -> "早春图".equals(title.getText().toString()));
        assertEquals("01:30", ((TextView) player.findViewById(R.id.voice_play_end_time)).getText().toString());
        player.findViewById(R.id.ib_next).performClick();
        // The second entry is the last, so next only raises the toast.
        assertEquals("已经是最后一张了", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.ib_previous).performClick();
        StandIn.await(() -> "溪山行旅".equals(title.getText().toString()));

        // The private player field is read by reflection, so the MediaPlayer state can be checked
        // directly.
        java.lang.reflect.Field f = ActivityVoicePlay.class.getDeclaredField("player");
        f.setAccessible(true);
        Player audio = (Player) f.get(player);
        player.findViewById(R.id.ib_play).performClick();
        StandIn.await(() -> audio.mediaPlayer.isPlaying());
        SeekBar bar = player.findViewById(R.id.sb_progress);
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // 50 on a 0–100 bar is half of 90000 ms, so once the seek is done the position must reach
        // 45000.
        StandIn.await(() -> audio.mediaPlayer.getCurrentPosition() >= 45000);
        player.findViewById(R.id.ib_play).performClick();
        // A second tap on play pauses the track.
        assertFalse(audio.mediaPlayer.isPlaying());

        // English and back: the text is fetched again in the other language.
        player.findViewById(R.id.name).performClick();
        // Switching language swaps which name view is visible and fetches the title again.
        assertEquals(View.VISIBLE, player.findViewById(R.id.name2).getVisibility());
        StandIn.await(() -> title.getText().length() > 0);
        player.findViewById(R.id.name2).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.name).getVisibility());
        StandIn.await(() -> "溪山行旅".equals(title.getText().toString()));
    }

    @Test
    public void backRightAfterAPullShowsNoLoadingDialogOnTheClosedList() {
        ActivityVoicePlayList list = openList();
        ListView lv = list.findViewById(R.id.voice_play_list);
        StandIn.await(() -> lv.getAdapter().getCount() == 2);
        // Reset first, so that any dialog found afterwards comes from the pull.
        ShadowDialog.reset();
        // Pulled down, then back before the pull's 3 s delay is over.
        list.onHeaderRefresh(null);
        list.finish();
        // 3100 ms runs past the pull's 3 s delay. The callback that fires after finish() must open
        // no loading dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void beaconGuideShowsThePointInRangeInEitherLanguage() {
        ActivityVoicePlayList list = openList();
        list.findViewById(R.id.ibstate).performClick();
        Intent open = StandIn.next(list);
        // The beacon guide button passes the list's exhibitionId along.
        assertEquals("101", open.getStringExtra("exhibitionId"));

        // One beacon with major 10001 and minor 2 is put in range before the guide is built.
        BeaconManager.setBeaconsInRangeForTest(new Beacon("B9407F30-F5F8-466E-AFF9-25556B57FE6D", 10001, 2));
        StandIn.install();
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, open).setup();
        StandIn.settle();
        // The list of points has come; ranging again (the screen shown anew) finds the beacon.
        c.pause().stop().restart().resume();
        DetailsActivity guide = c.get();
        TextView title = guide.findViewById(R.id.title);
        StandIn.await(() -> "溪山行旅".equals(title.getText().toString()));
        WebView page = guide.findViewById(R.id.directory);
        // The page URL carries point 802 in Chinese.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("id=802&language=zh&ibeacon=artsky"));
        guide.findViewById(R.id.language).performClick();
        assertEquals("Travelers", title.getText().toString());
        // The language toggle shows the English title and reloads the page with language=en.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&language=en&ibeacon=artsky"));
    }
}
