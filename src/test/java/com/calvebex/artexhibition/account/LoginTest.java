package com.calvebex.artexhibition.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.LoginActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.OldLoginActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import standin.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login with picture captcha, password login, WeChat/QQ login: against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void seed() {
        // Gives every test a freshly seeded backend and app state, so accounts, SMS codes and
        // captchas left by an earlier test cannot change the outcome.
        StandIn.fresh();
        // The pending resource id and type live in static `AppInfo` state, so they are zeroed
        // before each test; otherwise a value set by one test, as at the
        // `setResourceIdAndTypr(101, 10)` call below, would carry into the next.
        AppInfo.setResourceIdAndTypr(0, 0);
    }

    @After
    public void clear() {
        // Zeroed again afterwards so no later test class inherits the pending resource set during
        // a test.
        AppInfo.setResourceIdAndTypr(0, 0);
    }

    // ---------------------------------------------------------------- steps shared by the account tests

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the toast it leads to (waiting for a backend reply if need be). */
    static String toastOf(View v) {
        // Clears earlier toasts so the wait below cannot return a message shown before this tap.
        ShadowToast.reset();
        StandIn.tap(v);
        // Waits for the first toast after the tap, whether it comes from a local check or from a
        // backend reply.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * What the user reads off the picture-captcha dialog: the image at the dialog's URL (fetched from the
     * stand-in, as the image loader can't reach it here), whose code the backend issued and keeps.
     */
    static String captchaShown(Activity screen) throws Exception {
        // Reads two private fields in turn: the screen's `securityDialogUtil`, then that object's
        // `picUrl`.
        String url = (String) field(field(screen, "securityDialogUtil"), "picUrl");
        URL u = new URL(url);
        URL local = new URL("http://127.0.0.1:" + Backend.configuredPort() + u.getFile());
        HttpURLConnection c = (HttpURLConnection) local.openConnection();
        byte[] head = new byte[4];
        // Only the first four bytes are read, which is enough to check the reply is an image.
        try (InputStream in = c.getInputStream()) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        // Takes everything after "guid=" (five characters) as the captcha key. For "…?guid=abc"
        // that gives "abc".
        String guid = url.substring(url.indexOf("guid=") + 5);
        // Looks up the captcha record by that key in the store's "captchas" collection and returns
        // its code as a string.
        return String.valueOf(StandIn.backend().store.find("captchas", "guid", guid).get("code"));
    }

    /** Types into the shown picture-captcha dialog; the check starts when four characters are in. */
    static void typeCaptcha(String code) {
        // Uses the most recently shown dialog, so this must be called after the tap that opened
        // the captcha dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup scv = d.findViewById(R.id.scv_new_login);
        // Every EditText child of the captcha view receives the whole code.
        for (int i = 0; i < scv.getChildCount(); i++) {
            if (scv.getChildAt(i) instanceof EditText) {
                ((EditText) scv.getChildAt(i)).setText(code);
            }
        }
    }

    /**
     * Uses `getDeclaredField` on the object's runtime class, so it only finds fields declared on
     * that exact class and not fields inherited from a superclass.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static String sms(String phone) {
        return StandIn.backend().store.smsCodes.get(phone);
    }

    /**
     * Returns the first record in the store's "users" collection whose given field equals the
     * value. Tests change this record in place.
     */
    static Map<String, Object> user(String field, String value) {
        return StandIn.backend().store.find("users", field, value);
    }

    // ---------------------------------------------------------------- tests

    @Test
    public void smsCodeLoginAfterPictureCaptchaFromMinePage() throws Exception {
        // Opens the login screen from the personal-centre link, the way a logged-out user would.
        MainActivity main = StandIn.start(MainActivity.class, new Intent());
        StandIn.tap(main.findViewById(R.id.main_rb_mall));
        StandIn.tap(main.findViewById(R.id.page_mine_login_tv));
        Intent opened = StandIn.next(main);
        assertEquals(NewLoginActivity.class.getName(), opened.getComponent().getClassName());
        // The opener handed over what was tapped before logging in (here: an exhibition to collect).
        AppInfo.setResourceIdAndTypr(101, 10);
        NewLoginActivity login = StandIn.start(NewLoginActivity.class, opened);
        View getCode = login.findViewById(R.id.tv_new_login_getpassword);

        // An empty phone number and a six-digit number are both rejected before any request is
        // made.
        assertEquals("请输入手机号", toastOf(getCode));
        type(login, R.id.user_phone_number, "139000");
        assertEquals("手机号码格式错误", toastOf(getCode));
        type(login, R.id.user_phone_number, "13900000009");
        // A valid number does not send an SMS straight away; it opens the picture-captcha dialog
        // first.
        StandIn.tap(getCode);
        String captcha = captchaShown(login);
        // Clears old toasts so the wait below matches only the toast caused by the wrong captcha.
        ShadowToast.reset();
        // Changes only the first character so the code is surely wrong: "4821" becomes "5821", and
        // "9301" becomes "0301".
        typeCaptcha(captcha.charAt(0) == '9' ? "0" + captcha.substring(1) : (char) (captcha.charAt(0) + 1) + captcha.substring(1));
        StandIn.await(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong captcha must not issue an SMS code.
        assertEquals(null, sms("13900000009"));
        // Re-read after the failure because `captchaShown` follows the dialog's current `picUrl`.
        captcha = captchaShown(login);
        typeCaptcha(captcha);
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the correct captcha the code is sent and the dialog closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String code = sms("13900000009");
        assertEquals(6, code.length());
        // The get-code button switches to a countdown once a code has been sent.
        StandIn.await(() -> ((TextView) login.findViewById(R.id.tv_new_login_getpassword)).getText().toString().endsWith("秒后重新获取"));

        View loginButton = login.findViewById(R.id.login);
        assertEquals("手机号或验证码不能为空!", toastOf(loginButton));
        // Picks a six-digit value that cannot equal the issued code, so the backend's mismatch
        // path is reached.
        type(login, R.id.user_password, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(loginButton));
        type(login, R.id.user_password, code);
        StandIn.tap(loginButton);
        // A successful login finishes the screen; the assertions below compare the app's state
        // with the store record.
        StandIn.await(login::isFinishing);

        Map<String, Object> u = user("phone", "13900000009");
        assertEquals(u.get("userId"), AppInfo.userid);
        assertEquals(u.get("ticket"), AppInfo.ticket);
        assertEquals(u.get("nickname"), AppInfo.nickName);
        assertEquals(u.get("ticket"), SharedPreferenceUtil.getString(login, "ticket", ""));
        assertTrue(SharedPreferenceUtil.getBoolean(login, "isLogined", false));
        assertNotNull(StandIn.backend().store.find("collections", "key", u.get("userId") + "@10@101"));
    }

    /** Logs in as 9001 with its password on a password screen; the wrong password and empty fields first. */
    private static void passwordLogin(Activity screen) {
        // Clears the phone field first so the empty-field toast appears even if the screen was
        // pre-filled.
        View loginButton = screen.findViewById(R.id.login);
        type(screen, R.id.user_phone_number, "");
        assertEquals("用户名或密码不能为空!", toastOf(loginButton));
        type(screen, R.id.user_phone_number, "13800000001");
        type(screen, R.id.user_password, "654321");
        assertEquals("用户名或密码错误", toastOf(loginButton));
        // A rejected password must leave the user logged out; this relies on the fresh state from
        // `seed`.
        assertEquals("", AppInfo.userid);
        type(screen, R.id.user_password, "123456");
        StandIn.tap(loginButton);
        StandIn.await(screen::isFinishing);
        // The seeded account with phone 13800000001 and password 123456 is user 9001.
        assertEquals("9001", AppInfo.userid);
        assertEquals("看展的人", AppInfo.nickName);
        assertEquals(user("userId", "9001").get("ticket"), SharedPreferenceUtil.getString(screen, "ticket", ""));
    }

    @Test
    public void passwordLoginOnOldAndOlderScreens() {
        NewLoginActivity login = StandIn.start(NewLoginActivity.class, new Intent());
        StandIn.tap(login.findViewById(R.id.tv_old_login));
        Intent opened = StandIn.next(login);
        assertEquals(OldLoginActivity.class.getName(), opened.getComponent().getClassName());
        // The old screen is reached through its link on the new login screen and must behave like
        // the new one.
        passwordLogin(StandIn.start(OldLoginActivity.class, opened));

        // Resets the store and login state so the older screen also starts logged out.
        StandIn.fresh();
        passwordLogin(StandIn.start(LoginActivity.class, new Intent()));
    }

    /** Gives the platform a signed-in user, as the SDK does when the user has authorised the app. */
    private static Platform signedIn(String name, String openId) throws Exception {
        Platform p = ShareSDK.getPlatform(name);
        Object db = p.getDb();
        // Writes the user id, a token built as "token-" + open id, and a user name into private
        // fields of the platform's db object. For "wx-openid-9001" the token is
        // "token-wx-openid-9001".
        for (String[] kv : new String[][]{{"userId", openId}, {"token", "token-" + openId}, {"userName", "微信用户"}}) {
            Field f = db.getClass().getDeclaredField(kv[0]);
            f.setAccessible(true);
            f.set(db, kv[1]);
        }
        return p;
    }

    @Test
    public void wechatAndQqLogin() throws Exception {
        // The sign-in stand-in answers cancelled: the loading dialog closes and nobody is logged in.
        for (Class<? extends Activity> screen : new Class[]{NewLoginActivity.class, OldLoginActivity.class, LoginActivity.class}) {
            Activity a = StandIn.start(screen, new Intent());
            StandIn.tap(a.findViewById(R.id.login_wechat_civ));
            StandIn.settle();
            // With sign-in cancelled, the loading dialog must be closed and the screen must stay
            // open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(a.isFinishing());
            assertEquals("", AppInfo.userid);
        }
        // A sign-in result: a WeChat account bound to 9001 logs in as 9001 (new login screen, request 781) ...
        NewLoginActivity login = StandIn.start(NewLoginActivity.class, new Intent());
        StandIn.tap(login.findViewById(R.id.login_wechat_civ));
        // Hands the screen the signed-in platform through its `onComplete` callback, standing in
        // for the SDK's reply.
        login.onComplete(signedIn(Wechat.NAME, "wx-openid-9001"), 8, new HashMap<>());
        StandIn.await(login::isFinishing);
        assertEquals("9001", AppInfo.userid);
        // ... and a QQ account never seen makes a new account (old login screen, request 601).
        StandIn.fresh();
        OldLoginActivity old = StandIn.start(OldLoginActivity.class, new Intent());
        StandIn.tap(old.findViewById(R.id.login_qq_civ));
        old.onComplete(signedIn(QQ.NAME, "qq-new"), 8, new HashMap<>());
        StandIn.await(old::isFinishing);
        // The new binding record is found by a key built from the open id, and its user id must
        // match the logged-in user.
        Map<String, Object> bound = StandIn.backend().store.find("thirdParty", "key", "2@qq-new");
        assertEquals(bound.get("userId"), AppInfo.userid);
        assertEquals(user("userId", AppInfo.userid).get("ticket"), AppInfo.ticket);
        // A new account made through QQ has no phone number.
        assertEquals("", AppInfo.phone);
    }
}
