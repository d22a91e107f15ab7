/*
 * Robolectric tests for the My Info screen and the screens it leads to, for logged-in user 9001.
 * One test follows the phone, support call, identity and password rows, and traces the six-digit
 * pay password through a mismatch and a matching second entry. The other loads the saved
 * addresses, adds one after a missing-field refusal, edits it, and checks that the list and the
 * backend rows show the change.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My info: phone, pay password entered twice, change password; shipping addresses: list, add, edit. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    @Before
    public void seed() {
        StandIn.fresh();
        StandIn.login("9001");
    }

    @Test
    public void myInfoLeadsToPhoneAndPasswordsAndThePayPasswordIsEnteredTwice() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        StandIn.tap(info.findViewById(R.id.myinfo_phone_rl));
        // The phone screen is built from the Intent the info row started.
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class, StandIn.next(info)).setup().get();
        assertEquals("ChangeBindingPhoneActivity", StandIn.opens(phone, phone.findViewById(R.id.change_phone_number_tv)));
        StandIn.tap(info.findViewById(R.id.myinfo_kefu_rl));
        StandIn.tapText(StandIn.dialog(), "呼叫");
        // The support dialog's call button starts an ACTION_DIAL Intent, not an activity of the
        // app.
        assertEquals(Intent.ACTION_DIAL, StandIn.next(info).getAction());
        assertEquals("IdentityAuthenticationActivity", StandIn.opens(info, info.findViewById(R.id.myinfo_identity_rl)));

        StandIn.tap(info.findViewById(R.id.myinfo_password_rl));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, StandIn.next(info)).setup().get();
        assertEquals("ModifyPasswordActivity", StandIn.opens(change, change.findViewById(R.id.reset_login_password_rl)));
        StandIn.tap(change.findViewById(R.id.reset_pay_password_rl));
        SettingPasswordActivity pay = Robolectric.buildActivity(SettingPasswordActivity.class, StandIn.next(change)).setup().get();
        View root = pay.getWindow().getDecorView();
        // ppe_pwd is a composite view, so the digits go into the first EditText inside it.
        EditText digits = firstEditText(pay.findViewById(R.id.ppe_pwd));
        digits.setText("123456");
        // Trace: 123456 asks for confirmation; 654321 does not match, so a toast shows and the
        // prompt goes back to asking for a new password; the next 123456 is a first entry again,
        // and the second 123456 matches, so success shows and next_tv appears.
        assertEquals("请再次输入以确认", StandIn.textOf(root, R.id.textview));
        digits.setText("654321");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置6位支付密码", StandIn.textOf(root, R.id.textview));
        digits.setText("123456");
        digits.setText("123456");
        assertEquals("密码设置成功", StandIn.textOf(root, R.id.textview));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.next_tv).getVisibility());
        assertEquals("MyInfoActivity", StandIn.opens(pay, pay.findViewById(R.id.next_tv)));
    }

    /**
     * Returns the first EditText found depth first, or null when the subtree has none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void addressesListAddAndEdit() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        StandIn.tap(info.findViewById(R.id.myinfo_address_rl));
        // The controller is kept, not only the activity, so the screen can be paused and resumed
        // after each change.
        ActivityController<AddressManageActivity> manage = Robolectric.buildActivity(AddressManageActivity.class, StandIn.next(info)).setup();
        final ListView list = manage.get().findViewById(R.id.address_manage_lv);
        // The list fills asynchronously, so the test waits for an adapter holding the one saved
        // address.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row's texts are compared in order as one string, so any change in layout order fails
        // the test.
        assertEquals("[张三, 13800000001, 北京市东城区美术馆路1号, 默认地址, 编辑, 删除]", StandIn.texts(list.getAdapter().getView(0, null, list)).toString());

        StandIn.tap(manage.get().findViewById(R.id.user_commontitle_phone_iv));
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class, StandIn.next(manage.get())).setup().get();
        ((EditText) add.findViewById(R.id.new_address_name_et)).setText("李四");
        StandIn.tap(add.findViewById(R.id.user_commontitle_right_tv));
        // Only the name is filled, so saving is refused with the incomplete-info toast.
        assertEquals("请填写完整信息!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.new_address_phone_et)).setText("13900000009");
        ((EditText) add.findViewById(R.id.new_address_address_et)).setText("上海市黄浦区外滩2号 3楼");
        StandIn.tap(add.findViewById(R.id.user_commontitle_right_tv));
        StandIn.await(add::isFinishing);
        // The manage screen is cycled through pause and resume, and the list is then awaited at
        // two rows.
        manage.pause().resume();
        StandIn.await(() -> list.getAdapter().getCount() == 2);
        View added = list.getAdapter().getView(1, null, list);
        assertTrue(StandIn.texts(added).contains("上海市黄浦区外滩2号 3楼"));
        // The new address sits second and offers set-as-default, so it did not replace the
        // existing default.
        assertTrue(StandIn.texts(added).contains("设为默认"));

        StandIn.tap(added.findViewById(R.id.item_address_edit_tv));
        Intent edit = StandIn.next(manage.get());
        // The edit Intent carries the address fields as extras, such as the name.
        assertEquals("李四", edit.getStringExtra("name"));
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.address_edit_address_et)).setText("上海市黄浦区外滩2号 5楼");
        StandIn.tap(editor.findViewById(R.id.user_commontitle_right_tv));
        StandIn.await(editor::isFinishing);
        manage.pause().resume();
        // Waits until the second row shows the edited address, then checks the backend's second
        // row for user 9001 holds it too.
        StandIn.await(() -> StandIn.texts(list.getAdapter().getView(1, null, list)).contains("上海市黄浦区外滩2号 5楼"));
        List<Map<String, Object>> mine = StandIn.backend().store.where("userAddresses", "userId", "9001");
        assertEquals("上海市黄浦区外滩2号 5楼", mine.get(1).get("receiverAddress"));
    }
}
