/*
 * Exercises the older login, registration and password-recovery screens against the seeded store.
 * The tests check toasts, the next started activity, AppInfo.userid and stored user rows. seed
 * resets the data without logging in, because these tests log in themselves. After each
 * obtain-code click, the code is read back from store.smsCodes, so typing it must wait until that
 * key exists.
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.calvebex.artexhibition.LoginActivity;
import com.calvebex.artexhibition.LoginRegisteredActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.user.UserForgotPassword;
import com.calvebex.artexhibition.user.UserKeywordActvity;
import com.calvebex.artexhibition.util.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (remember-me) and interest keywords; register and forgot password — older screens. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    /**
     * Taken after Old.fresh() so that the user rows and SMS codes come from the reset data.
     */
    private Store store;

    @Before
    public void seed() {
        Old.fresh();
        store = StandIn.backend().store;
    }

    /**
     * The view is cast without a check, so the id must name an EditText on that activity.
     */
    private void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logInKeepsThePhoneThenPicksKeywords() {
        LoginActivity login = StandIn.start(LoginActivity.class, new Intent());
        type(login, R.id.login_name, "13800000001");
        // A wrong password shows the backend's message.
        type(login, R.id.login_password, "654321");
        login.findViewById(R.id.login_determine).performClick();
        // The toast only appears after the backend replies, so it is awaited rather than asserted
        // at once.
        StandIn.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_determine).performClick();
        // Correct credentials for a user with no keywords yet lead on to keyword picking. This
        // same intent later starts UserKeywordActvity.
        Intent next = StandIn.next(login);
        assertEquals("UserKeywordActvity", StandIn.target(next));
        assertEquals("9001", AppInfo.userid);

        // Remember-me (checked by default) fills the next login screen.
        LoginActivity again = StandIn.start(LoginActivity.class, new Intent());
        // A brand-new LoginActivity reads the remembered phone back, so the value must outlive the
        // first screen instance.
        assertEquals("13800000001", Old.text(again.findViewById(R.id.login_name)));

        UserKeywordActvity keywords = StandIn.start(UserKeywordActvity.class, next);
        ListView list = keywords.findViewById(R.id.keyword_list);
        StandIn.await(() -> list.getAdapter().getCount() == 4);
        // Rows 0 and 3 of the four are picked, so the submit should store exactly two keyword rows
        // for the user.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 3, 3);
        keywords.findViewById(R.id.submit).performClick();
        assertEquals("ActivityMain", StandIn.target(StandIn.next(keywords)));
        assertEquals(2, store.where("userKeywords", "userId", "9001").size());

        // With keywords chosen, logging in again just closes the login screen.
        again.findViewById(R.id.login_determine).performClick();
        StandIn.await(again::isFinishing);
        // No started activity shows that this login only closed the screen and did not route
        // anywhere.
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        // Unticked, remember-me stays off: the next login screen is empty.
        LoginActivity unticked = StandIn.start(LoginActivity.class, new Intent());
        // The click unticks the default-checked box, and that state carries over to the next
        // screen created.
        unticked.findViewById(R.id.cb_mima).performClick();
        LoginActivity blank = StandIn.start(LoginActivity.class, new Intent());
        assertFalse(((CheckBox) blank.findViewById(R.id.cb_mima)).isChecked());
        assertEquals("", Old.text(blank.findViewById(R.id.login_name)));
    }

    @Test
    public void registerAsksForAPhoneThenLogsInWithTheCode() {
        LoginRegisteredActivity reg = StandIn.start(LoginRegisteredActivity.class, new Intent());
        reg.findViewById(R.id.registered_obtain).performClick();
        // With the phone field empty the request stops before any backend call, so the toast is
        // checked at once.
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());

        type(reg, R.id.registered_name, "13900000009");
        reg.findViewById(R.id.registered_obtain).performClick();
        // The code is produced on the backend and kept per phone. Waiting for the key keeps the
        // next line from reading null.
        StandIn.await(() -> store.smsCodes.containsKey("13900000009"));
        type(reg, R.id.registered_code, store.smsCodes.get("13900000009"));
        type(reg, R.id.registered_password, "secret9");
        // A confirmation that differs registers no one.
        type(reg, R.id.registered_confirm_password, "secret8");
        reg.findViewById(R.id.registered_confirm).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Settling lets pending work run, so the null check would catch a registration sent
        // despite the mismatch.
        StandIn.settle();
        assertEquals(null, store.find("users", "phone", "13900000009"));
        type(reg, R.id.registered_confirm_password, "secret9");
        reg.findViewById(R.id.registered_confirm).performClick();
        assertEquals("UserKeywordActvity", StandIn.target(StandIn.next(reg)));
        Map<String, Object> u = store.find("users", "phone", "13900000009");
        // Kept as the current screens send it (Base64), so either screen logs in with it.
        assertEquals("c2VjcmV0OQ==", u.get("password"));
        // Registering also logs the new user in, setting AppInfo.userid to the created row's id.
        assertEquals(u.get("userId"), AppInfo.userid);
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheCode() {
        UserForgotPassword forgot = StandIn.start(UserForgotPassword.class, new Intent());
        forgot.findViewById(R.id.registered_obtain).performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.registered_name, "13800000001");
        forgot.findViewById(R.id.registered_obtain).performClick();
        StandIn.await(() -> store.smsCodes.containsKey("13800000001"));
        type(forgot, R.id.registered_code, store.smsCodes.get("13800000001"));
        type(forgot, R.id.registered_password, "newpass1");
        // This form has no confirmation field: one new password and the SMS code are enough.
        forgot.findViewById(R.id.registered_confirm).performClick();
        assertEquals("LoginActivity", StandIn.target(StandIn.next(forgot)));
        // The seeded user 9001 owns this phone. Its stored password becomes the encoded form of
        // the new one, not the typed text.
        assertEquals("bmV3cGFzczE=", store.find("users", "userId", "9001").get("password"));
        // The screen finishes itself after starting the login screen.
        assertTrue(forgot.isFinishing());
    }
}
