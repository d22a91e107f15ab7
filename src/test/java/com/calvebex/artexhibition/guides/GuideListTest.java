/*
 * Tests an exhibition's list of works when it is opened with the guide bar at the bottom. The
 * bar's label and price depend on the user and what they have bought. A guest sees "购买导览", and
 * after a login the buy tap opens the order form with the guide's resource id and price. A user
 * who has paid sees "下载合辑"; confirming starts MyService, whose run the test drives by hand until
 * it writes the mp3 files and the guide and episode rows and shows the done notification. The last
 * test removes the purchase after the label is shown, so the download is refused, and a later tap
 * must still ask again.
 */
package com.calvebex.artexhibition.guides;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.SubmitOrderActivity;
import com.calvebex.artexhibition.activity.VoiceGuideMainActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.net.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An exhibition's works with the guide bar: filter, buy, download all through MyService. */
@RunWith(RobolectricTestRunner.class)
public class GuideListTest {

    /**
     * Besides the fresh backend and an empty download folder, this clears the static
     * AppInfo.isDownLoad flag, which lives for the whole JVM and would otherwise carry a running
     * download into the next test.
     */
    @Before
    public void seed() throws IOException {
        StandIn.fresh();
        StandIn.noGuidesDownloaded();
        AppInfo.isDownLoad = false;
    }

    /**
     * Opens exhibition 101 with showBottomBar set, which is what makes the buy or download bar
     * appear.
     */
    private static NewExhibitListActivity open() {
        Intent intent = new Intent().putExtra("exhibitionId", "101").putExtra("showBottomBar", true);
        return StandIn.start(NewExhibitListActivity.class, intent);
    }

    @Test
    public void filtersTheWorksAndBuysTheGuideOnceLoggedIn() {
        NewExhibitListActivity list = open();
        final RecyclerView works = list.findViewById(R.id.exhibit_rv);
        final TextView buy = list.findViewById(R.id.tv_bottom_right);
        // The right-hand label is set only after the user's purchase state has loaded, so the test
        // waits for "购买导览" before reading the rest of the bar.
        StandIn.await(() -> "购买导览".equals(buy.getText().toString()));
        assertEquals("春季大展：山水之间", ((TextView) list.findViewById(R.id.tv_title_name)).getText().toString());
        // The guide price comes back as 6, and the bar shows it with two decimals.
        assertEquals("金额: ￥ 6.00", ((TextView) list.findViewById(R.id.tv_bottom_left)).getText().toString());
        assertEquals(2, works.getAdapter().getItemCount());

        // The scan button opens the search field used below.
        StandIn.tap(list.findViewById(R.id.scan));
        EditText search = list.findViewById(R.id.search_et);
        search.setText("早春");
        // The filter runs as the text changes: "早春" matches one of the two works.
        StandIn.await(() -> works.getAdapter().getItemCount() == 1);
        search.setText("无此作品");
        // A search that matches nothing shows a toast; the test does not check the count for this
        // case.
        StandIn.await(() -> "搜索的作品不存在".equals(ShadowToast.getTextOfLatestToast()));

        buy.performClick();
        // A guest gets the login dialog instead of the order form.
        assertNotNull(StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录后再操作!"));
        StandIn.login("9001");
        buy.performClick();
        Intent order = StandIn.next(list);
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order form is for the guide: type "7", with the exhibition id 101 as the guide
        // resource and 6.0 as the price, matching the bar.
        assertEquals("7", order.getStringExtra("orderType"));
        assertEquals(101, order.getIntExtra("guideResourceId", 0));
        assertEquals(6.0, order.getDoubleExtra("allPrice", 0), 0.001);
    }

    @Test
    public void paidGuideDownloadsEveryAudioFile() {
        // User 9002 has already paid for this guide, so the bar offers the download instead of the
        // purchase.
        StandIn.login("9002");
        NewExhibitListActivity list = open();
        final TextView download = list.findViewById(R.id.tv_bottom_right);
        StandIn.await(() -> "下载合辑".equals(download.getText().toString()));
        download.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final Intent[] start = new Intent[1];
        // After the confirm button the activity starts a service, and the test keeps the Intent it
        // sent.
        StandIn.await(() -> (start[0] = shadowOf(list).getNextStartedService()) != null);
        // The flag is set as soon as the download starts, before the service has run.
        assertTrue(AppInfo.isDownLoad);

        // The device's player reads each downloaded file's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
        // Robolectric does not run a started service on its own, so the test builds MyService from
        // the kept Intent and delivers one start command.
        Robolectric.buildService(MyService.class, start[0]).create().startCommand(0, 1);
        // One episode row is written per work, two for this exhibition.
        StandIn.await(() -> new Select().from(MyGuideEveryBean.class).execute().size() == 2);
        // The flag drops back once every file is done.
        StandIn.await(() -> !AppInfo.isDownLoad);
        String folder = MyService.ALBUM_PATH + "春季大展：山水之间/";
        assertTrue(new File(folder + "溪山行旅.mp3").length() > 0);
        assertTrue(new File(folder + "早春图.mp3").length() > 0);
        List<MyGuideBean> guides = new Select().from(MyGuideBean.class).execute();
        assertEquals(1, guides.size());
        // The single guide row records the two episodes as its total.
        assertEquals(2, guides.get(0).getTotalnumber());
        List<MyGuideEveryBean> episodes = new Select().from(MyGuideEveryBean.class).execute();
        assertEquals("1.30", episodes.get(0).getShichang());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getNotification(MyService.NOTIFY_ID);
        // Inflates the RemoteViews of the notification that MyService posted, so its text and
        // click can be checked like normal views.
        View shown = done.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("下载完成", ((TextView) shown.findViewById(R.id.tv_down_notification)).getText().toString());
        // A tap on the finished notification opens the user's guides with comeFrom "download".
        shown.findViewById(R.id.notification).performClick();
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceGuideMainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("download", mine.getStringExtra("comeFrom"));
    }

    @Test
    public void aRefusedDownloadListLetsTheNextTapAskAgain() {
        StandIn.login("9002");
        NewExhibitListActivity list = open();
        final TextView download = list.findViewById(R.id.tv_bottom_right);
        StandIn.await(() -> "下载合辑".equals(download.getText().toString()));
        // The purchase is gone by the time the user downloads: the download list is refused.
        StandIn.backend().store.delete("voicePurchases", "userId", "9002");
        StandIn.tap(download);
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The refusal is reported as a toast asking the user to buy the guide first.
        StandIn.await(() -> "请先购买导览".equals(ShadowToast.getTextOfLatestToast()));

        StandIn.tap(download);
        // A second tap builds a new confirm dialog, so the refused attempt did not leave the
        // button stuck.
        assertNotSame(first, ShadowAlertDialog.getLatestDialog());
        assertNotNull(StandIn.text(StandIn.dialog(), "是否下载合集？"));
    }
}
