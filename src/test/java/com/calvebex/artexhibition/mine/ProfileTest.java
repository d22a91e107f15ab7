/*
 * Drives the profile screen and its two editors under Robolectric, with the backend seeded and
 * user 9001 logged in. The test opens UserInfoActivity and follows the intents its name and
 * signature views fire into the nickname and signature editors. In each editor it submits refused
 * values and then an accepted one, checking the latest toast and the user's record in the backend
 * store. That record map is fetched once and read again after each save, so the asserts rely on
 * the store changing that same map. A pause and resume of the profile then shows the saved values.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.UserInfoActivity;
import com.calvebex.artexhibition.settingactivity.ModificatNameActivity;
import com.calvebex.artexhibition.useractivity.QianMingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My profile (from the Mine tab's avatar) and changing the nickname and the signature from it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void seed() {
        // Runs before every test: the backend is reset first, then user 9001 logs in; that user's
        // seeded nickname and signature are the values asserted below.
        StandIn.fresh();
        StandIn.login("9001");
    }

    /**
     * The text field is chosen by the activity's type: QianMingActivity uses its signature field,
     * and any other activity is assumed to have the nickname field. Both editors share the submit
     * view id.
     */
    private static void submit(android.app.Activity a, String text) {
        ((EditText) a.findViewById(a instanceof QianMingActivity ? R.id.qianming_et : R.id.setting_name_et)).setText(text);
        StandIn.tap(a.findViewById(R.id.setting_commontitle_submit_tv));
    }

    @Test
    public void profileShowsMeAndTheEditorsChangeNicknameAndSignature() {
        // setup() runs the activity through create, start and resume; the controller is kept so
        // the profile can be paused and resumed at the end.
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        final TextView name = profile.get().findViewById(R.id.user_info_name_tv);
        final TextView signature = profile.get().findViewById(R.id.user_info_signature_tv);
        // The profile fills in asynchronously, so the test waits on the name; the signature is
        // read at once, on the assumption that both arrive together.
        StandIn.await(() -> "看展的人".equals(name.getText().toString()));
        assertEquals("周末都在美术馆", signature.getText().toString());
        Map<String, Object> me = StandIn.backend().store.find("users", "userId", "9001");

        // Nickname: length, unchanged and empty are refused by the screen; a new one is saved.
        StandIn.tap(name);
        // The nickname editor gets the current name as the "name" extra, which it compares against
        // to detect an unchanged value.
        Intent nameIntent = StandIn.next(profile.get());
        assertEquals("看展的人", nameIntent.getStringExtra("name"));
        ModificatNameActivity nameEditor = Robolectric.buildActivity(ModificatNameActivity.class, nameIntent).setup().get();
        // Seventeen characters, one over the sixteen the refusal toast names.
        submit(nameEditor, "一二三四五六七八九十一二三四五六七");
        assertEquals("请控制昵称长度在16个字符内", ShadowToast.getTextOfLatestToast());
        submit(nameEditor, "看展的人");
        assertEquals("用户名未改变", ShadowToast.getTextOfLatestToast());
        // A lone space is refused as empty, so the screen trims before checking; the inner space
        // of the next value is kept in the saved nickname.
        submit(nameEditor, " ");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        submit(nameEditor, "周末看展 人");
        // The editor finishes only after the save returns, so this wait orders the toast and store
        // asserts after it.
        StandIn.await(nameEditor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末看展 人", me.get("nickname"));

        // Signature: unchanged and empty are refused; a new one is saved.
        StandIn.tap(signature);
        Intent signatureIntent = StandIn.next(profile.get());
        QianMingActivity signatureEditor = Robolectric.buildActivity(QianMingActivity.class, signatureIntent).setup().get();
        // The signature editor opens already filled with the current signature.
        assertEquals("周末都在美术馆", ((EditText) signatureEditor.findViewById(R.id.qianming_et)).getText().toString());
        submit(signatureEditor, "周末都在美术馆");
        assertEquals("个性签名未改变", ShadowToast.getTextOfLatestToast());
        submit(signatureEditor, "");
        assertEquals("个性签名不能为空", ShadowToast.getTextOfLatestToast());
        submit(signatureEditor, "看遍天下好展");
        StandIn.await(signatureEditor::isFinishing);
        assertEquals("看遍天下好展", me.get("signature"));

        // Back on the profile, the new values show.
        profile.pause().resume();
        // The pause and resume make the profile reload; the wait covers that reload before the
        // signature is read.
        StandIn.await(() -> "周末看展 人".equals(name.getText().toString()));
        assertEquals("看遍天下好展", signature.getText().toString());
        assertFalse(profile.get().isFinishing());
        // The logout row is found by its visible text anywhere in the profile's window.
        assertTrue(StandIn.texts(profile.get().getWindow().getDecorView()).contains("退出登录"));
    }
}
