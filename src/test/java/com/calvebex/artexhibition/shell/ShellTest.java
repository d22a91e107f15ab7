/*
 * Robolectric tests that drive the app shell end to end: the update offer and its failed download,
 * push notifications routed to screens and set up again after boot, the web page screen's links
 * and JavaScript login, deep links, and QR scans from two screens. Before each test, seed resets
 * StandIn, writes the "First" preference and turns ButterKnife taps back on. The helpers main,
 * pushOpened and scan wrap flows the tests repeat. Tests wait on asynchronous work with
 * StandIn.await, then read the started intents, toasts, dialogs, preferences and the backend
 * store.
 */
package com.calvebex.artexhibition.shell;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.ExhibitionActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.WelcomeActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.scan.ScanActivity;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import standin.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check and download, push and boot, web page and deep links, QR scan. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The Robolectric application, taken anew in seed before every test; used for preferences,
     * push delivery and the record of started activities.
     */
    private Application app;

    @Before
    public void seed() {
        StandIn.fresh();
        app = RuntimeEnvironment.getApplication();
        // Written false before any screen starts, so every WelcomeActivity a test opens reads the
        // flag as false.
        SharedPreferenceUtil.putBoolean(app, "First", false);
        // Called in seed so every test starts with taps accepted, not only the first one run.
        taps();
    }

    /** The main screen as the splash opens it (the splash records the app's version). */
    private static MainActivity main() {
        // The main screen is built from the Intent StandIn.next returns for the splash, so it gets
        // whatever the splash put on that Intent rather than a bare Intent.
        WelcomeActivity splash = StandIn.start(WelcomeActivity.class, new Intent());
        return StandIn.start(MainActivity.class, StandIn.next(splash));
    }

    /**
     * Walks the tree depth first and clicks every TextView whose whole text equals the given
     * string, not just the first. A view that is neither a TextView nor a ViewGroup is skipped,
     * and if nothing matches, nothing is clicked and nothing fails.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void newerVersionIsOfferedAndItsUnsignedDownloadRefused() {
        // External storage is marked mounted because the download target below sits under
        // getExternalStorageDirectory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main();
        // Settling first means the null check runs after the version check has had its chance;
        // without it, no dialog could simply mean the check had not finished.
        StandIn.settle();
        assertNull("no dialog while the app is current", ShadowDialog.getLatestDialog());

        // A 4.3.0 row makes the backend report a newer version, and appAddress is the address the
        // download uses.
        StandIn.backend().store.table("versions").add(Api.map("version", "4.3.0", "content", "新增语音导览",
                "appAddress", "http://download.example/api/appDownload?version=4.3.0"));
        // A second splash and main screen run the version check again, now against the new row.
        main();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The whole text list is the assertion message, so a failure shows what the dialog held.
        assertTrue(StandIn.texts(offer).toString(), StandIn.texts(offer).contains("检测到新版本V4.3.0") && StandIn.texts(offer).contains("新增语音导览"));
        // Tapping the upgrade button starts the download. The test expects the failure toast,
        // exactly one row in downloads (the request reached the backend) and no APK file left in
        // the ArtExhibition folder.
        clickText(offer, "升级");
        StandIn.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StandIn.backend().store.table("downloads").size());
        assertFalse(new File(Environment.getExternalStorageDirectory() + "/ArtExhibition", "画廊v4.3.0.apk").exists());
    }

    /** The screen a tapped notification opens, over the main screen, which it opens first. */
    private Intent pushOpened(String extras) {
        // Delivers a notification-opened event with the given JSON extras and id 7, then waits
        // until some activity start has been recorded.
        JPushInterface.pushForTest(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "", extras, 7);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Robolectric hands back the most recent start first, so the tapped screen comes out
        // before the main screen that was started ahead of it.
        Intent screen = shadowOf(app).getNextStartedActivity();
        Intent below = shadowOf(app).getNextStartedActivity();
        // The second start may be absent; if present, it must be MainActivity. Both are consumed,
        // so the next call begins with no leftover starts.
        assertTrue(below == null || "MainActivity".equals(StandIn.target(below)));
        return screen;
    }

    @Test
    public void pushOpensTheScreenOfItsTypeAndBootReinitialises() {
        // A tapped notification without a payload, before any with one, opens nothing.
        AppInfo.jPushReceiverInfo = null;
        JPushInterface.pushForTest(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "", "{}", 6);
        // The looper is idled, not awaited, because nothing should start; a later start would not
        // be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        JPushInterface.pushForTest(app, JPushInterface.ACTION_REGISTRATION_ID, "", "", 0);
        // The preference is written asynchronously, so the test waits for it to be non-empty
        // before comparing it with the push SDK's registration id.
        StandIn.await(() -> !SharedPreferenceUtil.getString(app, "registrationId", "").isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), SharedPreferenceUtil.getString(app, "registrationId", ""));

        // Each payload type picks a screen: 10 opens exhibition detail with the id as "id", 12
        // discover, 11 auction list, 56 community, 16 campaign and 98 orders.
        Intent exhibition = pushOpened("{\"type\":\"10\",\"id\":\"101\",\"title\":\"春季大展\"}");
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(exhibition));
        assertEquals("101", exhibition.getStringExtra("id"));
        assertEquals("DiscoverDetailActivity", StandIn.target(pushOpened("{\"type\":\"12\",\"id\":\"301\"}")));
        assertEquals("AuctionListActivity", StandIn.target(pushOpened("{\"type\":\"11\",\"id\":\"1\"}")));
        assertEquals("CommunityDetailActivity", StandIn.target(pushOpened("{\"type\":\"56\",\"id\":\"601\"}")));
        assertEquals("CampaignDetailActivity", StandIn.target(pushOpened("{\"type\":\"16\",\"id\":\"501\"}")));
        assertEquals("MyOrderV2Activity", StandIn.target(pushOpened("{\"type\":\"98\",\"id\":\"0\",\"orderType\":\"1\"}")));
        // A type-10 payload with id "0" and a url opens the web screen instead of exhibition
        // detail, and the title travels as startAdTitle.
        Intent web = pushOpened("{\"type\":\"10\",\"id\":\"0\",\"url\":\"http://web.example/news\",\"title\":\"展讯\"}");
        assertEquals("ScanResultActivity", StandIn.target(web));
        assertEquals("展讯", web.getStringExtra("startAdTitle"));

        // After a reboot the receiver starts push again, and notifications still open their screens.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Checks that the manifest registers the boot receiver for BOOT_COMPLETED before sending
        // it, so the broadcast is not delivered to nobody.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(boot, 0).stream()
                .anyMatch(r -> r.activityInfo.name.endsWith("receiver.BootCompletedReceiver")));
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        // After the boot broadcast and an idle looper, a type-10 push still reaches exhibition
        // detail.
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(pushOpened("{\"type\":\"10\",\"id\":\"102\"}")));
    }

    @Test
    public void webPageOpensNativeLinksAndLogsInThroughJs() {
        // The http URL and title are turned into an Intent that the test starts as
        // ScanResultActivity; the page must load that URL and show the title in its bar.
        Intent open = UriController.getIntentByURI(app, Uri.parse("http://web.example/org/201"), "城市美术馆");
        ScanResultActivity page = StandIn.start(ScanResultActivity.class, open);
        WebView web = page.findViewById(R.id.scan_result_wv);
        assertEquals("http://web.example/org/201", shadowOf(web).getLastLoadedUrl());
        assertEquals("城市美术馆", ((TextView) page.findViewById(R.id.new_titlebar_title_tv)).getText().toString());

        // The WebViewClient is called directly. A plain link loads in the same WebView, so the
        // last loaded URL changes and nothing starts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://web.example/more");
        assertEquals("http://web.example/more", shadowOf(web).getLastLoadedUrl());
        // With institution_key=exhibition, the link opens native exhibition detail and
        // exhibitionId becomes the "id" extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://web.example/x?institution_key=exhibition&exhibitionId=101");
        Intent exhibition = StandIn.next(page);
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(exhibition));
        assertEquals("101", exhibition.getStringExtra("id"));
        // With institution_key=opus, the exhibitId parameter is passed on under the same name.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://web.example/x?institution_key=opus&exhibitId=111");
        assertEquals("111", StandIn.next(page).getStringExtra("exhibitId"));

        ((ScanResultActivity.JavaScriptObject) shadowOf(web).getJavascriptInterface("myObj")).login();
        // login on the JavaScript object "myObj" starts NewLoginActivity for a result, with source
        // "webview".
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("NewLoginActivity", StandIn.target(login.intent));
        assertEquals("webview", login.intent.getStringExtra("source"));
        // Returning RESULT_OK with userId 9001 makes the page call checkLogin('9001') through a
        // javascript: URL.
        shadowOf(page).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("userId", "9001"));
        assertEquals("javascript:checkLogin('9001')", shadowOf(web).getLastLoadedUrl());

        // Back on a page with no history before it leaves the page.
        ScanResultActivity single = StandIn.start(ScanResultActivity.class, UriController.getIntentByURI(app, Uri.parse("http://web.example/org/202")));
        // This page was opened alone, with no earlier page in its history, so back finishes the
        // activity instead of going back in the WebView.
        single.onBackPressed();
        assertTrue(single.isFinishing());

        // Deep links of the home entries.
        assertEquals("ExhibitionV2ListActivity", StandIn.target(UriController.getIntentByURI(app, Uri.parse("artsky://home/exhibition"))));
        // The exhibitionId query parameter of the artsky link becomes the "id" extra.
        Intent detail = UriController.getIntentByURI(app, Uri.parse("artsky://exhibition?exhibitionId=102"));
        assertEquals("ExhibitionDetailV2Activity", StandIn.target(detail));
        assertEquals("102", detail.getStringExtra("id"));
        // A link to an institution without its id opens the institution page with an empty id.
        main();
        // The organization link builds its URL from AppInfo.infoResourceUrl, which stays null
        // until the main screen has loaded it, hence the wait. With no id in the link, the id
        // parameter is empty.
        StandIn.await(() -> AppInfo.infoResourceUrl != null);
        Intent org = UriController.getIntentByURI(app, Uri.parse("artsky://organization"));
        assertEquals("http://web.example/infoResource?id=&plat=android", org.getStringExtra("url"));
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** Scans the frame from the opener's scan button and hands the scanner's answer back. */
    private static void scan(android.app.Activity opener, int button, Bitmap frame) {
        // Idles the looper so work posted while the opener started runs before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        opener.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals("ScanActivity", StandIn.target(asked.intent));
        // cameraFrame is static and stays set between calls, so each scan sets it before building
        // the scanner.
        ScanActivity.cameraFrame = frame;
        // Only create runs here, so the calling activity is set on the shadow before start, resume
        // and visible run.
        ActivityController<ScanActivity> camera = Robolectric.buildActivity(ScanActivity.class, asked.intent).create();
        ScanActivity scanner = camera.get();
        shadowOf(scanner).setCallingActivity(new ComponentName(opener, opener.getClass()));
        camera.start().resume().visible();
        StandIn.await(scanner::isFinishing);
        // The scanner's result code and Intent go back to the opener as if the system returned
        // them.
        shadowOf(opener).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scanOpensTheArtworkOrThePageOrSaysItFailed() throws Exception {
        MainActivity main = main();
        // An exhibit URL opens ExhibitDetailActivity, with the last path segment, 111, as
        // exhibitId.
        scan(main, R.id.home_page_scan, qr("http://web.example/exhibit/111"));
        Intent artwork = StandIn.next(main);
        assertEquals("ExhibitDetailActivity", StandIn.target(artwork));
        assertEquals("111", artwork.getStringExtra("exhibitId"));
        // A URL that is not an exhibit link opens the web screen with the full URL as "url".
        scan(main, R.id.home_page_scan, qr("https://web.example/event/501"));
        Intent page = StandIn.next(main);
        assertEquals("ScanResultActivity", StandIn.target(page));
        assertEquals("https://web.example/event/501", page.getStringExtra("url"));
        // A new empty bitmap holds no QR code, so decoding fails and the opener shows the failure
        // toast.
        scan(main, R.id.home_page_scan, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        ExhibitionActivity exhibitions = StandIn.start(ExhibitionActivity.class, new Intent());
        // The exhibitions screen's scan icon leads to the same exhibit routing as the home page
        // button.
        scan(exhibitions, R.id.act_exhibition_scan_iv, qr("http://web.example/exhibit/112"));
        assertEquals("112", StandIn.next(exhibitions).getStringExtra("exhibitId"));
    }

    /**
     * ButterKnife ignores a tap until the frame after the previous one (a static flag re-set by a posted runnable);
     * a runnable left over when the previous test ended never runs, so the flag is set again here.
     */
    static void taps() {
        try {
            // "enabled" is a static field, so setBoolean takes null as its target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing field, fails the test setup at once
            // instead of letting taps be silently ignored.
            throw new IllegalStateException(e);
        }
    }
}
