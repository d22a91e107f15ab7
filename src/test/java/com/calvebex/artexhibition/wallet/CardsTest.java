/*
 * Robolectric tests that walk the wallet card and balance screens by tapping. Each next screen is
 * built from the Intent its host started, taken with StandIn.next. One test unbinds a card with a
 * password, checks that confirming without a password keeps the card, and then steps through the
 * add-card, card info and credit info screens, checking their help dialogs and toasts. The other
 * toggles the balance detail and opens the top-up, withdrawal and account detail screens.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bank card and balance screens, which make no calls, opened from their host and moving on as they do. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Before
    public void seed() {
        // No login follows, unlike the identity and info tests.
        StandIn.fresh();
    }

    /**
     * Depth first, it returns the first EditText found or null. The loop condition also checks for
     * ViewGroup, so a leaf that is not an EditText returns null at once.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void bankCardsUnbindAndAddACardStepByStep() {
        // setup runs create through resume, and the list starts with three cards.
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.bank_card_lv);
        assertEquals(3, list.getAdapter().getCount());
        StandIn.tap(cards.findViewById(R.id.user_commontitle_phone_iv)); // edit
        // getView with a null convert view builds a fresh row from the adapter; taps on it reach
        // the listeners the adapter set.
        View card = list.getAdapter().getView(0, null, list);
        assertTrue(StandIn.texts(card).contains("****  ****  ****  8888"));
        // Delete leads to a yes/no dialog and then a password dialog. The card goes only after
        // 123456 is typed and confirmed, which takes the count from 3 to 2.
        StandIn.tap(card.findViewById(R.id.item_bank_card_delete_iv));
        StandIn.tapText(StandIn.dialog(), "是");
        View unbind = StandIn.dialog();
        editText(unbind.findViewById(R.id.bank_card_pwd)).setText("123456");
        StandIn.tap(unbind.findViewById(R.id.confirm_tv));
        assertEquals(2, list.getAdapter().getCount());
        // The next unbind needs the password again: confirming with nothing typed keeps the card.
        StandIn.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.item_bank_card_delete_iv));
        StandIn.tapText(StandIn.dialog(), "是");
        // The password dialog is confirmed with its field untouched, and the count stays at 2.
        StandIn.tap(StandIn.dialog().findViewById(R.id.confirm_tv));
        assertEquals(2, list.getAdapter().getCount());

        StandIn.tap(cards.findViewById(R.id.add_bank_card_iv));
        // The add screen is built from the Intent the cards screen started, so it gets that
        // screen's extras.
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, StandIn.next(cards)).setup().get();
        StandIn.tap(add.findViewById(R.id.ellipse_iv));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("为保证账户资金安全，只能绑定认证用户本人的银行卡。"));
        StandIn.tapText(StandIn.dialog(), "确定");
        StandIn.tap(add.findViewById(R.id.next_tv));
        BankCardInfoActivity info = Robolectric.buildActivity(BankCardInfoActivity.class, StandIn.next(add)).setup().get();
        // The agreement link and the other buttons on these screens answer with toasts instead of
        // opening pages.
        StandIn.tap(info.findViewById(R.id.bank_card_info_agreement_tv));
        assertEquals("服务协议", ShadowToast.getTextOfLatestToast());
        StandIn.tap(info.findViewById(R.id.next_tv));
        FillCreditInfoActivity credit = Robolectric.buildActivity(FillCreditInfoActivity.class, StandIn.next(info)).setup().get();
        StandIn.tap(credit.findViewById(R.id.time_info_ellipse_iv));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("有效期是打印在信用卡正面卡号下方，标准格式为月份在前，年份在后的一组数字。"));
    }

    @Test
    public void balanceShowsDetailAndLeadsToTopUpAndWithdrawal() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        View detail = balance.findViewById(R.id.balance_detail_rl);
        // The detail panel starts hidden, and the look-detail row shows it.
        assertEquals(View.GONE, detail.getVisibility());
        StandIn.tap(balance.findViewById(R.id.look_detail_ll));
        assertEquals(View.VISIBLE, detail.getVisibility());

        StandIn.tap(balance.findViewById(R.id.recharge_rl));
        WalletRechargeActivity topUp = Robolectric.buildActivity(WalletRechargeActivity.class, StandIn.next(balance)).setup().get();
        StandIn.tap(topUp.findViewById(R.id.select_bank_card_ll));
        assertEquals("选择银行卡", ShadowToast.getTextOfLatestToast());
        // The withdrawal row is tapped on the balance screen, which stays live while the top-up
        // screen is open.
        StandIn.tap(balance.findViewById(R.id.tixian_rl));
        WithdrawalsActivity out = Robolectric.buildActivity(WithdrawalsActivity.class, StandIn.next(balance)).setup().get();
        StandIn.tap(out.findViewById(R.id.withdraw_all_tv));
        assertEquals("全部提现", ShadowToast.getTextOfLatestToast());
        StandIn.tap(out.findViewById(R.id.confrim_turn_tv));
        assertEquals("确认转出", ShadowToast.getTextOfLatestToast());

        AccountDetailActivity details = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        assertTrue(StandIn.texts(details.getWindow().getDecorView()).contains("明细"));
        // The title bar back icon finishes the detail screen.
        StandIn.tap(details.findViewById(R.id.user_commontitle_back_iv));
        assertTrue(details.isFinishing());
    }
}
