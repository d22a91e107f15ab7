/*
 * Opens a work's page by exhibitId and checks several behaviours: stepping to the next and
 * previous work, switching the title's language, collecting after a login, playing a free audio
 * guide, and sending a paid guide to an order. The open and title helpers reduce each step to a
 * tap followed by a wait on the title bar text. Audio is checked through Robolectric's
 * ShadowMediaPlayer, which is given the guide URL's media info before the page plays it.
 */
package com.calvebex.artexhibition.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.SubmitOrderActivity;
import com.calvebex.artexhibition.utils.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work's page: previous/next, languages, collect, free audio plays, paid audio asks to buy. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitDetailTest {

    @Before
    public void seed() {
        StandIn.fresh();
    }

    private static ExhibitDetailActivity open(String exhibitId) {
        // The page receives the work's id as a String extra under "exhibitId".
        return StandIn.start(ExhibitDetailActivity.class, new Intent().putExtra("exhibitId", exhibitId));
    }

    private static String title(ExhibitDetailActivity a) {
        return ((TextView) a.findViewById(R.id.detail_titlebar_tv)).getText().toString();
    }

    @Test
    public void browseLanguagesAndCollect() {
        final ExhibitDetailActivity a = open("111");
        StandIn.await(() -> "溪山行旅".equals(title(a)));
        // From 111, next shows the following work. A second next on that last work keeps the title
        // and shows a toast, which is why settle is used instead of waiting on a new title.
        StandIn.tap(a.findViewById(R.id.act_exhibit_next_iv));
        StandIn.await(() -> "早春图".equals(title(a)));
        StandIn.tap(a.findViewById(R.id.act_exhibit_next_iv));
        StandIn.settle();
        assertEquals("没有更多了...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        StandIn.tap(a.findViewById(R.id.act_exhibit_pre_iv));
        StandIn.await(() -> "溪山行旅".equals(title(a)));
        // The language control swaps the title to the English one for the same work, 111.
        StandIn.tap(a.findViewById(R.id.act_exhibit_language_iv));
        StandIn.await(() -> "Travelers among Mountains and Streams".equals(title(a)));

        StandIn.tap(a.findViewById(R.id.commontitle_like_iv));
        StandIn.dialogButton("立即登录");
        assertEquals(NewLoginActivity.class.getName(), StandIn.next(a).getComponent().getClassName());
        StandIn.login("9001");
        StandIn.tap(a.findViewById(R.id.commontitle_like_iv));
        // A collected work's key puts 20 between user and id, as in 9001@20@111, where an artist
        // follow used 24.
        StandIn.await(() -> StandIn.backend().store.find("collections", "key", "9001@20@111") != null);
    }

    @Test
    public void freeAudioPlaysAndPaidAudioAsksToBuy() {
        String url = "http://audio.example/x141.mp3";
        // Registers media info for the guide URL, a duration of 75000 ms, so the shadow player can
        // prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(75000, 0));
        final ExhibitDetailActivity free = open("141");
        StandIn.await(() -> "四羊方尊".equals(title(free)));
        StandIn.tap(free.findViewById(R.id.ll_guide_play));
        // The MediaPlayer is reached through the page's private player field.
        final MediaPlayer mp = ((Player) ReflectionHelpers.getField(free, "player")).mediaPlayer;
        StandIn.await(mp::isPlaying);
        assertEquals(DataSource.toDataSource(url), shadowOf(mp).getDataSource());
        // Playing adds a listen row for exhibit 141, whose exhibitId is matched as the String
        // "141" here.
        StandIn.await(() -> !StandIn.backend().store.where("listens", "exhibitId", "141").isEmpty());

        // Paid audio: a login first, then the buy dialog opens the order.
        StandIn.login("9001");
        // The user is logged in before the paid work opens, so tapping play goes to the buy dialog
        // rather than the login dialog.
        final ExhibitDetailActivity paid = open("111");
        StandIn.await(() -> "溪山行旅".equals(title(paid)));
        StandIn.tap(paid.findViewById(R.id.ll_guide_play));
        StandIn.drain(paid);
        // The buy button of that dialog opens SubmitOrderActivity.
        StandIn.dialogButton("购买");
        Intent order = StandIn.next(paid);
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order gets guideResourceId as an int and allPrice as a double, and the work's page
        // finishes itself as the order opens.
        assertEquals(111, order.getIntExtra("guideResourceId", 0));
        assertEquals(6.0, order.getDoubleExtra("allPrice", 0), 0.001);
        assertTrue(paid.isFinishing());
    }
}
