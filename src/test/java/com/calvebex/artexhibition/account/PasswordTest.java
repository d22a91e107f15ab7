package com.calvebex.artexhibition.account;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.FindPasswordActivity;
import com.calvebex.artexhibition.activity.ModifyPasswordActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.RegisterActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.useractivity.BindingPhoneActivity;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.wallet.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvebex.artexhibition.account.LoginTest.captchaShown;
import static com.calvebex.artexhibition.StandIn.tap;
import static com.calvebex.artexhibition.account.LoginTest.sms;
import static com.calvebex.artexhibition.account.LoginTest.toastOf;
import static com.calvebex.artexhibition.account.LoginTest.type;
import static com.calvebex.artexhibition.account.LoginTest.typeCaptcha;
import static com.calvebex.artexhibition.account.LoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, reset a forgotten password, change password, bind a phone: against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void seed() {
        // Each test starts from a freshly seeded backend, so the phone numbers used for
        // registration and binding are still free.
        StandIn.fresh();
    }

    /**
     * Encodes the string's bytes as Base64 without line breaks, so the result can equal the stored
     * value exactly: "abc123" gives "YWJjMTIz".
     */
    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Taps a link on the login screen and returns the Intent that tap started, for the next screen
     * to be built from.
     */
    private static Intent opened(NewLoginActivity login, int link) {
        tap(login.findViewById(link));
        return StandIn.next(login);
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity reg = StandIn.start(RegisterActivity.class, opened(StandIn.start(NewLoginActivity.class, new Intent()), R.id.register_tv));
        View getCode = reg.findViewById(R.id.register_getyzm_tv);
        View submit = reg.findViewById(R.id.register_tv);
        // A seven-digit number fails the phone-format check before any code is requested.
        type(reg, R.id.register_phone_number_et, "1390000");
        assertEquals("手机号码格式错误", toastOf(getCode));
        type(reg, R.id.register_phone_number_et, "13900000010");
        tap(getCode);
        // The SMS code arrives asynchronously, so the test waits until the store holds one.
        StandIn.await(() -> sms("13900000010") != null);
        type(reg, R.id.register_password_et, "abc123");
        type(reg, R.id.register_affirm_password_et, "abc124");
        // Mismatched passwords are caught before the code is checked.
        assertEquals("两次密码不一致", toastOf(submit));
        type(reg, R.id.register_affirm_password_et, "abc123");
        // A six-digit value that cannot be the issued code, to reach the "wrong code" reply.
        type(reg, R.id.register_yzm_et, sms("13900000010").equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(submit));
        type(reg, R.id.register_yzm_et, sms("13900000010"));
        assertEquals("注册成功", toastOf(submit));
        assertTrue(reg.isFinishing());
        // The backend stores the password Base64-encoded.
        assertEquals(base64("abc123"), user("phone", "13900000010").get("password"));
        // After registering, the phone number is kept in shared preferences.
        assertEquals("13900000010", SharedPreferenceUtil.getString(reg, "phone", ""));
    }

    @Test
    public void resetForgottenPassword() {
        FindPasswordActivity find = StandIn.start(FindPasswordActivity.class, opened(StandIn.start(NewLoginActivity.class, new Intent()), R.id.forgetpw_tv));
        View getCode = find.findViewById(R.id.findpw_getyzm_tv);
        View submit = find.findViewById(R.id.findpw_tv);
        // Eleven digits that start with 2 still fail the format check.
        type(find, R.id.findpw_phone_number_et, "23800000002");
        assertEquals("手机号码格式错误", toastOf(getCode));
        type(find, R.id.findpw_phone_number_et, "13800000002");
        tap(getCode);
        StandIn.await(() -> sms("13800000002") != null);
        type(find, R.id.findpw_yzm_et, sms("13800000002"));
        // With only the code filled in, the empty-password check fires.
        assertEquals("输入密码不能为空!", toastOf(submit));
        type(find, R.id.findpw_password_et, "654321");
        type(find, R.id.findpw_affirm_password_et, "654320");
        assertEquals("两次密码不一致", toastOf(submit));
        type(find, R.id.findpw_affirm_password_et, "654321");
        assertEquals("修改密码成功", toastOf(submit));
        assertTrue(find.isFinishing());
        // The seeded account with phone 13800000002 is user 9002.
        assertEquals(base64("654321"), user("userId", "9002").get("password"));
    }

    @Test
    public void changePasswordFromMyInfo() {
        // Starts logged in as 9001, because the change-password menu needs a logged-in user.
        StandIn.login("9001");
        ChangePasswordActivity menu = StandIn.start(ChangePasswordActivity.class, new Intent());
        tap(menu.findViewById(R.id.reset_login_password_rl));
        ModifyPasswordActivity modify = StandIn.start(ModifyPasswordActivity.class, StandIn.next(menu));
        View submit = modify.findViewById(R.id.confirm_modify_passrod);
        assertEquals("输入密码不能为空!", toastOf(submit));
        type(modify, R.id.old_password, "111111");
        type(modify, R.id.new_password, "abcdef");
        type(modify, R.id.confirm_password, "abcdeg");
        // The check that the two new passwords match runs before the old password is checked.
        assertEquals("两次输入密码不一致，请重新输入", toastOf(submit));
        type(modify, R.id.confirm_password, "abcdef");
        // A wrong old password is only detected after the request reaches the backend.
        assertEquals("原密码错误", toastOf(submit));
        type(modify, R.id.old_password, "123456");
        assertEquals("修改密码成功", toastOf(submit));
        assertTrue(modify.isFinishing());
        assertEquals(base64("abcdef"), user("userId", "9001").get("password"));
    }

    @Test
    public void bindPhoneAfterPictureCaptcha() throws Exception {
        StandIn.login("9002");
        BindingPhoneActivity bind = StandIn.start(BindingPhoneActivity.class, new Intent());
        View getCode = bind.findViewById(R.id.act_binding_phone_getyzm_tv);
        // Ten digits are rejected by the format check.
        type(bind, R.id.act_binding_phone_number_et, "1390000001");
        assertEquals("手机号码格式错误", toastOf(getCode));
        type(bind, R.id.act_binding_phone_number_et, "13900000011");
        tap(getCode);
        // Clears old toasts so the wait below matches only the toast shown once the code is sent.
        ShadowToast.reset();
        typeCaptcha(captchaShown(bind));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.act_binding_phone_yzm_et, sms("13900000011"));
        assertEquals("绑定成功", toastOf(bind.findViewById(R.id.act_binding_phone_ok_tv)));
        assertTrue(bind.isFinishing());
        assertEquals("13900000011", AppInfo.phone);
        Map<String, Object> u = user("userId", "9002");
        assertEquals("13900000011", u.get("phone"));
        assertNull(sms("13900000011"));
    }
}
