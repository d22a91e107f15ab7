/*
 * Drives the settings screen for a logged-in user, one row at a time. The welcome screen is
 * started first so that the app version is read, and a file is written into Glide's photo cache so
 * that there is a cache size to clear. The guide row, the service phone row and the feedback row
 * are checked through the intents each of them fires. The feedback screen is then submitted, first
 * empty and then filled, and the saved suggestion is read back from the backend store under 9001.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.SettingActivity;
import com.calvebex.artexhibition.activity.WelcomeActivity;
import com.calvebex.artexhibition.settingactivity.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Settings (opened from the Mine tab): version, replay the guide, feedback, service phone, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void seed() {
        // Runs before every test: the reset comes before the login, and 9001 is the user whose
        // feedback is looked up at the end.
        StandIn.fresh();
        StandIn.login("9001");
    }

    @Test
    public void settingsShowTheVersionAndEachRowDoesItsWork() throws Exception {
        StandIn.start(WelcomeActivity.class, new Intent()); // the start reads the app's version
        // A 4096-byte file of zeros in Glide's photo cache directory makes the cache size shown
        // above zero; only its size matters.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version label depends on the welcome screen having been started above.
        assertEquals("当前版本 V4.2.8", ((TextView) settings.findViewById(R.id.app_version)).getText().toString());

        StandIn.tap(settings.findViewById(R.id.act_setting_guidepage_rl));
        Intent guide = StandIn.next(settings);
        assertEquals("GuideActivity", StandIn.target(guide));
        // The default of false means that a missing "setting" extra fails this check.
        assertTrue(guide.getBooleanExtra("setting", false));
        StandIn.tap(settings.findViewById(R.id.act_setting_service_phone));
        Intent dial = StandIn.next(settings);
        // The service row fires a dial intent with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        TextView cache = settings.findViewById(R.id.act_setting_cache_tv);
        // The cache file written above keeps this label above zero before clearing.
        assertNotEquals("0 KB", cache.getText().toString());
        StandIn.tap(settings.findViewById(R.id.act_setting_cache_rl));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("是否确认清空缓存？"));
        // Clearing happens only after the dialog is confirmed; then the label reads zero and the
        // file is gone.
        StandIn.tapText(StandIn.dialog(), "确认");
        assertEquals("0 KB", cache.getText().toString());
        assertFalse(cached.exists());

        StandIn.tap(settings.findViewById(R.id.act_setting_feedback_rl));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, StandIn.next(settings)).setup().get();
        StandIn.tap(feedback.findViewById(R.id.setting_commontitle_submit_tv));
        // An empty suggestion is refused before anything is sent.
        assertEquals("请填写建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.suggest_et)).setText("希望增加夜场展览");
        ((EditText) feedback.findViewById(R.id.email_et)).setText("me@example.com");
        StandIn.tap(feedback.findViewById(R.id.setting_commontitle_submit_tv));
        // The screen finishes once the submission returns, so the store read below comes after the
        // save.
        StandIn.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> got = StandIn.backend().store.where("suggestions", "userId", "9001");
        // get(0) assumes this is the only suggestion 9001 has, which holds after the reset.
        assertEquals("希望增加夜场展览", got.get(0).get("content"));
        assertEquals("me@example.com", got.get(0).get("email"));
    }
}
