/*
 * Checks logout, an expired session and the way a login survives a process restart. Two helpers
 * drive these checks. `main()` builds the main screen and switches to the page that shows the
 * personal centre. `restart()` wipes the `AppInfo` statics and runs `Application.onCreate` again,
 * as if the process were new. The tests compare the `AppInfo` statics, the shared preferences and
 * what the personal-centre page shows against each other.
 */
package com.calvebex.artexhibition.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.OldLoginActivity;
import com.calvebex.artexhibition.activity.UserInfoActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calvebex.artexhibition.StandIn.tap;
import static com.calvebex.artexhibition.account.LoginTest.type;
import static com.calvebex.artexhibition.account.LoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out and session expired (code "12"), the session survives a restart: against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void seed() {
        // A freshly seeded backend for each test, so the seeded users and their tickets are
        // unchanged.
        StandIn.fresh();
    }

    private static ActivityController<MainActivity> main() {
        StandIn.backend();
        StandIn.install();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Tapping this tab shows the page that holds the personal-centre views used below.
        tap(c.get().findViewById(R.id.main_rb_mall));
        return c;
    }

    /** The personal centre's title: the user's nickname once loaded. */
    private static TextView mineTitle(MainActivity main) {
        View mine = main.findViewById(R.id.page_mine_login_ll);
        // Walks up the parents until reaching the page that is a direct child of the pager. The
        // title is then looked up only inside that page and not anywhere in the activity.
        while (mine.getParent() != main.findViewById(R.id.main_nsvp)) {
            mine = (View) mine.getParent();
        }
        return mine.findViewById(R.id.new_titlebar_title_tv);
    }

    /** A restart: the process's statics are gone and the Application starts again. */
    private static void restart() {
        // Nulls the login statics so any values seen afterwards must come from what the
        // Application restores at start.
        AppInfo.userid = null;
        AppInfo.ticket = null;
        AppInfo.phone = null;
        AppInfo.nickName = null;
        ((Application) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void logOutFromProfile() {
        StandIn.login("9001");
        ActivityController<MainActivity> c = main();
        MainActivity main = c.get();
        // Waits for the nickname, which shows that the profile has been loaded.
        StandIn.await(() -> "看展的人".equals(mineTitle(main).getText().toString()));
        tap(main.findViewById(R.id.page_mine_icon_civ));
        UserInfoActivity profile = StandIn.start(UserInfoActivity.class, StandIn.next(main));
        tap(profile.findViewById(R.id.user_info_logout_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(confirm.getWindow().getDecorView()).contains("您确定退出登录吗?"));
        // Taps the touchable TextView in the confirm dialog whose text is the confirm label.
        for (View v : confirm.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                tap(v);
            }
        }
        assertTrue(profile.isFinishing());
        assertEquals("", AppInfo.userid);
        assertEquals("", SharedPreferenceUtil.getString(profile, "ticket", "x"));
        assertFalse(SharedPreferenceUtil.getBoolean(profile, "isLogined", true));

        // Pauses and resumes the main screen so it redraws the personal centre after the logout.
        c.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_mine_no_login_ll).getVisibility());
        assertEquals("个人中心", mineTitle(main).getText().toString());
        restart();
        // After logging out there is nothing saved to restore, so the user id stays null.
        assertEquals(null, AppInfo.userid);
    }

    @Test
    public void expiredSessionIsClearedAndLoginOpens() {
        StandIn.login("9001");
        // The same account logs in on another phone: this phone's ticket is no longer valid.
        user("userId", "9001").put("ticket", "ticket-of-another-phone");
        MainActivity main = main().get();
        // The main screen's first request hits the expired ticket and opens the login screen on
        // its own.
        Intent opened = StandIn.next(main);
        assertEquals(NewLoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppInfo.userid);
        assertEquals("", AppInfo.ticket);
        // The saved user id and login flag are cleared as well as the statics.
        assertEquals("", SharedPreferenceUtil.getString(main, "userId", "x"));
        assertFalse(SharedPreferenceUtil.getBoolean(main, "isLogined", true));
    }

    @Test
    public void sessionSurvivesRestart() {
        // Logs in through the old login screen so the session is saved in the normal way.
        OldLoginActivity login = StandIn.start(OldLoginActivity.class, new Intent());
        type(login, R.id.user_phone_number, "13800000002");
        type(login, R.id.user_password, "123456");
        tap(login.findViewById(R.id.login));
        StandIn.await(login::isFinishing);

        // The statics are restored from saved state, and the fields below must match the store.
        restart();
        assertEquals("9002", AppInfo.userid);
        assertEquals(user("userId", "9002").get("ticket"), AppInfo.ticket);
        assertEquals("13800000002", AppInfo.phone);
        assertEquals("画廊小王", AppInfo.nickName);
        MainActivity main = main().get();
        StandIn.await(() -> "画廊小王".equals(mineTitle(main).getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_mine_login_ll).getVisibility());
        // A valid restored session does not send the user to a login screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
