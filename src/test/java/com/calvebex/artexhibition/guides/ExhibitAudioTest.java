/*
 * Drives the exhibit screens through Robolectric against the StandIn backend and checks what each
 * one shows and which screen it opens next. The first test covers the detail screen: its login
 * prompt for likes, the local mp3 and the player's clock, the picture list taken from the exhibit
 * text, the language switch and the saved like. The second covers an exhibition's works grouped by
 * hall, which open the detail screen or the beacon guide, and the guide's switch from one point to
 * the next.
 */
package com.calvebex.artexhibition.guides;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.SmartVoiceActivity;
import com.calvebex.artexhibition.activity.SpecailExhibitDetailActivity;
import com.calvebex.artexhibition.activity.SpecialExhibitListActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.net.MyService;
import com.calvebex.artexhibition.view.MyExpantableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exhibit audio detail (local mp3, zh/en, like); grouped exhibits and the beacon guide. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitAudioTest {

    /**
     * Runs before each test, so every test starts from a fresh StandIn and from an empty guide
     * download folder.
     */
    @Before
    public void seed() throws IOException {
        StandIn.fresh();
        // Without this, an mp3 left by another test could show the player before this test has
        // written its own file.
        StandIn.noGuidesDownloaded();
    }

    /**
     * Reads the text of the view with that id under the given root; a view that is not a TextView
     * throws ClassCastException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailPlaysTheDownloadedAudioSwitchesLanguageAndLikes() throws IOException {
        // A like tapped logged out on an exhibit the server does not know asks to log in.
        SpecailExhibitDetailActivity unknown = StandIn.start(SpecailExhibitDetailActivity.class, new Intent().putExtra("exhibitId", "999"));
        StandIn.replies();
        // The like button asks for a login before it looks at the exhibit, so even the unknown id
        // 999 gets the login dialog.
        StandIn.tap(unknown.findViewById(R.id.commontitle_like_iv));
        assertNotNull(StandIn.text(StandIn.dialog(), "请登录后再操作!"));

        // 溪山行旅 has been downloaded with its guide; the device's player reads it.
        File mp3 = new File(MyService.ALBUM_PATH + "春季大展：山水之间", "溪山行旅.mp3");
        // The album and exhibition folders may not exist yet, and FileOutputStream fails when its
        // parent directory is missing.
        mp3.getParentFile().mkdirs();
        // An empty file is enough, because the length the screen shows comes from the media info
        // provider, not from the file's bytes.
        new FileOutputStream(mp3).close();
        // Each source reports 120000 ms, which is 120 s or two minutes, so the total time label
        // below reads "02:00".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        // Puts one img tag into exhibit 111's text, so the picture list asserted below has exactly
        // one URL.
        StandIn.backend().store.find("exhibits", "exhibitId", "111").put("exhibitContent", "立轴。<img src=\"http://img.example/x111-1.jpg\">");
        SpecailExhibitDetailActivity detail = StandIn.start(SpecailExhibitDetailActivity.class, new Intent().putExtra("exhibitId", "111"));
        final View screen = detail.getWindow().getDecorView();
        StandIn.await(() -> "溪山行旅".equals(text(screen, R.id.detail_titlebar_tv)));
        assertEquals("02:00", text(screen, R.id.all_time_tv));
        WebView page = detail.findViewById(R.id.exhibit_detail_wv);
        ShadowWebView web = shadowOf(page);
        // The text is a page on the web host, addressed by the exhibit id.
        assertEquals("http://web.example/exhibit/111", web.getLastLoadedUrl());
        // ShadowWebView loads nothing, so the test calls onPageFinished itself, as a real page
        // load would.
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        // A picture in the text opens the pictures of the text.
        StandIn.await(() -> web.getWebViewClient().shouldOverrideUrlLoading(page, "image://show?index=0") && shadowOf(detail).peekNextStartedActivity() != null);
        // Asking for picture 0 is handled by the screen and opens ActivityPhotoView with the img
        // src taken from the exhibit text in AppInfo.urlList.
        assertEquals("ActivityPhotoView", StandIn.target(StandIn.next(detail)));
        assertEquals(Arrays.asList("http://img.example/x111-1.jpg"), AppInfo.urlList);
        View player = detail.findViewById(R.id.video_player_ll);
        // Once the local mp3 exists and the Chinese page has loaded, the player bar is shown.
        assertEquals(View.VISIBLE, player.getVisibility());
        ImageView play = detail.findViewById(R.id.act_exhibit_play_iv);
        StandIn.tap(play);
        // After the tap the button shows the pause icon, so the tap started playback.
        assertEquals(R.mipmap.lock_screen_pause_button_default, shadowOf(play.getDrawable()).getCreatedFromResId());

        StandIn.tap(detail.findViewById(R.id.act_exhibit_language_iv));
        // The language button runs a script in the loaded page instead of loading a new URL.
        assertEquals("javascript:changelang()", web.getLastLoadedUrl());
        // When the English page reports back through onPageFinished, the screen hides the player
        // bar.
        web.getWebViewClient().onPageFinished(page, "http://web.example/exhibit/111?language=en");
        assertEquals(View.GONE, player.getVisibility());

        // The like still needs a login here; a dialog is found on screen again.
        StandIn.tap(detail.findViewById(R.id.commontitle_like_iv));
        assertNotNull(StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录后再操作!"));
        StandIn.login("9001");
        // After logging in as user 9001, the same tap saves the like and shows the "收藏成功" toast.
        StandIn.tap(detail.findViewById(R.id.commontitle_like_iv));
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved collection row is keyed by the user id and the exhibit id joined with "@".
        assertNotNull(StandIn.backend().store.find("collections", "key", "9001@20@111"));
    }

    @Test
    public void groupedExhibitsOpenTheirDetailAndTheBeaconGuide() {
        // Exhibition 101 holds two halls with one work each.
        SpecialExhibitListActivity list = StandIn.start(SpecialExhibitListActivity.class, new Intent().putExtra("exhibitionId", "101"));
        final MyExpantableListView groups = list.findViewById(R.id.special_exhibit_elv);
        // The adapter is set only after the data has loaded, so the test waits for it before
        // counting groups.
        StandIn.await(() -> groups.getExpandableListAdapter() != null);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(StandIn.texts(groups).containsAll(Arrays.asList("第一展厅：北宋山水", "溪山行旅", "第二展厅：早春", "早春图")));
        // Packs group 1, child 0 and turns it into a row index in the visible list, so the click
        // lands on the second hall's work, which has exhibit id 112.
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        groups.performItemClick(groups.getChildAt(flat), flat, 0);
        Intent open = StandIn.next(list);
        assertEquals(SpecailExhibitDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("112", open.getStringExtra("exhibitId"));

        // The smart voice link on the list screen opens the beacon guide.
        StandIn.tap(list.findViewById(R.id.act_exhibit_list_smart_voice_tv));
        Intent smart = StandIn.next(list);
        assertEquals(SmartVoiceActivity.class.getName(), smart.getComponent().getClassName());
        // Robolectric only records the started intent, so the test starts the guide screen from it
        // by hand.
        SmartVoiceActivity guide = StandIn.start(SmartVoiceActivity.class, smart);
        final View screen = guide.getWindow().getDecorView();
        StandIn.await(() -> "序厅".equals(text(screen, R.id.titlebar_title_tv)));
        ShadowWebView web = shadowOf((WebView) guide.findViewById(R.id.act_smart_voice_wv));
        // The first point is 801 ("序厅"), loaded in Chinese.
        assertEquals("http://web.example/guide/point?id=801&language=zh", web.getLastLoadedUrl());
        TextView other = guide.findViewById(R.id.title2);
        // The second title offers the next point; tapping it switches the title and the page to
        // point 802 and then hides the offer.
        assertEquals("发现 溪山行旅", other.getText().toString());
        StandIn.tap(other);
        assertEquals("溪山行旅", text(screen, R.id.titlebar_title_tv));
        assertEquals("http://web.example/guide/point?id=802&language=zh", web.getLastLoadedUrl());
        assertEquals(View.GONE, other.getVisibility());
    }
}
