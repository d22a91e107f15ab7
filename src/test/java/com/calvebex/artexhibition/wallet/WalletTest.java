/*
 * Robolectric tests for the wallet screens: each test starts an activity, drives its views through
 * the StandIn helpers and checks the resulting texts, toasts and rows of StandIn.backend().store.
 * Before each test, seed calls StandIn.fresh and logs in user 9001, and every amount asserted
 * assumes that user's data, such as a balance of 128.50, a pending withdrawal 862 and an account
 * 871. Checks on what a request brings back are wrapped in StandIn.await, while what a tap shows
 * at once is asserted directly. One test adds an OkGo interceptor that fails the withdrawal-detail
 * request while a flag is set, to test paging after a failure.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.useractivity.AddAccountActivity;
import com.calvebex.artexhibition.useractivity.MyAccountActivity;
import com.calvebex.artexhibition.useractivity.MyWalletActivity;
import com.calvebex.artexhibition.useractivity.RechargeActivity;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.Api.map;

/** Wallet pages, top up (Alipay answers unpaid), add a withdrawal account, balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void seed() {
        // fresh runs before login in every test, so user 9001 is the one whose wallet, withdrawals
        // and accounts the asserts read.
        StandIn.fresh();
        StandIn.login("9001");
    }

    private static ListView filled(final MyWalletActivity wallet, int id) {
        final ListView lv = wallet.findViewById(id);
        // The lambda checks lv and its adapter for null because either may be missing when the
        // condition is first tried; the list is returned only once it has at least one row, so
        // callers can take getView(0).
        StandIn.await(() -> lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return lv;
    }

    @Test
    public void walletShowsDetailsWithdrawalsAndAccounts() {
        final MyWalletActivity wallet = StandIn.start(MyWalletActivity.class, new Intent());
        View root = wallet.getWindow().getDecorView();
        ListView details = filled(wallet, R.id.page_zhmx_lv);
        // The balance splits into available plus frozen: 78.50 + 50.00 = 128.50.
        assertEquals("余额:￥128.50", StandIn.textOf(root, R.id.page_money_tv));
        assertEquals("可用余额:￥78.50", StandIn.textOf(root, R.id.page_available_money_tv));
        assertEquals("冻结余额:￥50.00", StandIn.textOf(root, R.id.page_freeze_money_tv));
        assertEquals(2, details.getAdapter().getCount());

        TabLayout tabs = wallet.findViewById(R.id.act_my_wallet_tl);
        // Tab 1 is the withdrawal page; its list page_txmx_lv is filled only after the tab is
        // selected.
        tabs.getTabAt(1).select();
        ListView withdrawals = filled(wallet, R.id.page_txmx_lv);
        // Withdrawable equals the available 78.50 above, and in-progress equals the frozen 50.00.
        assertEquals("可提现:￥78.50", StandIn.textOf(root, R.id.page_cantixian_tv));
        assertEquals("提现中:￥50.00", StandIn.textOf(root, R.id.page_tixianing_tv));
        View pending = withdrawals.getAdapter().getView(0, null, withdrawals);
        // The texts of row 0 are listed in view order: amount, apply time, state and the cancel
        // label.
        assertEquals("[￥50.00, 2026-12-01 18:30:00, 提现中, 取消提现]", StandIn.texts(pending).toString());
        StandIn.tap(pending.findViewById(R.id.item_txmx_cancel_tv));
        // Cancelling must set withdrawState of row 862 to "2" in the store before the row is
        // checked.
        StandIn.await(() -> "2".equals(StandIn.backend().store.find("withdrawals", "withdrawApplyId", "862").get("withdrawState")));
        // getView is called again because the pending view above was built before the cancel and
        // keeps its old texts.
        StandIn.await(() -> StandIn.texts(withdrawals.getAdapter().getView(0, null, withdrawals)).contains("已取消"));
        StandIn.tap(wallet.findViewById(R.id.page_applyfor_tixian_tv));
        assertEquals("可提现", ShadowToast.getTextOfLatestToast());

        tabs.getTabAt(2).select();
        ListView accounts = filled(wallet, R.id.page_txzh_lv);
        View account = accounts.getAdapter().getView(0, null, accounts);
        assertTrue(StandIn.texts(account).contains("kanzhan@example.com"));
        StandIn.tap(account.findViewById(R.id.item_txzh_delete_tv));
        // The toast is awaited first, so the list count and the store are checked only after the
        // delete reply.
        StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, accounts.getAdapter().getCount());
        assertNull(StandIn.backend().store.find("walletAccounts", "walletAccountId", "871"));
        // StandIn.opens gives the simple class name of the activity that a tap on the view starts.
        assertEquals("AddAccountActivity", StandIn.opens(wallet, wallet.findViewById(R.id.page_txzh_add_account_tv)));
        assertEquals("RechargeActivity", StandIn.opens(wallet, wallet.findViewById(R.id.setting_commontitle_submit_tv)));

        // Two accounts deleted before either reply lands: both go, from the list and from the store.
        StandIn.backend().store.insert("walletAccounts", "walletAccountId", map("userId", "9001", "accountType", "2", "account", "a@example.com", "createTime", "2026-10-02"));
        // Its createTime is later than the other inserted row's.
        StandIn.backend().store.insert("walletAccounts", "walletAccountId", map("userId", "9001", "accountType", "1", "account", "b@example.com", "createTime", "2026-10-03"));
        // A new wallet activity is started so its accounts page loads the two inserted rows.
        MyWalletActivity again = StandIn.start(MyWalletActivity.class, new Intent());
        ((TabLayout) again.findViewById(R.id.act_my_wallet_tl)).getTabAt(2).select();
        ListView two = filled(again, R.id.page_txzh_lv);
        // filled returns once there is any row, so the count of 2 is awaited on its own.
        StandIn.await(() -> two.getAdapter().getCount() == 2);
        View first = two.getAdapter().getView(0, null, two);
        // Both row views are taken before any click, because after the first delete the list may
        // no longer have a row 1.
        View second = two.getAdapter().getView(1, null, two);
        first.findViewById(R.id.item_txzh_delete_tv).performClick();
        second.findViewById(R.id.item_txzh_delete_tv).performClick();
        StandIn.await(() -> two.getAdapter().getCount() == 0);
        // The check is by userId, so it covers both inserted rows at once.
        assertTrue(StandIn.backend().store.where("walletAccounts", "userId", "9001").isEmpty());
    }

    /** The user pulls the withdrawal list up past its end and lets go. */
    private static void pullUp(MyWalletActivity wallet, ListView withdrawals) {
        // The list is given a width of 320 and a height of up to 20000 and is then laid out, so it
        // has measured rows when it is pulled.
        withdrawals.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        withdrawals.layout(0, 0, 320, withdrawals.getMeasuredHeight());
        StandIn.pullUp(wallet.findViewById(R.id.page_txmx_swipe));
        StandIn.replies();
        StandIn.settle();
    }

    @Test
    public void withdrawalsPulledUpAgainAfterAFailedPageShowEachRowOnce() {
        // Ten withdrawals, days 10 to 19, each 10.00 in state 1; with them the user's rows come to
        // 12, of which the first page shows 10.
        for (int day = 10; day < 20; day++) {
            StandIn.backend().store.insert("withdrawals", "withdrawApplyId", map("userId", "9001", "accountType", "2", "balance", "10.00",
                    "withdrawState", "1", "applyTime", "2026-10-" + day + " 09:00:00", "approveTime", "2026-10-" + day + " 12:00:00"));
        }
        // A one-element array lets the lambda read a flag the test changes, which a local captured
        // by a lambda could not be.
        final boolean[] offline = {false};
        OkGo.getInstance().addInterceptor(chain -> {
            // Only requests whose path ends in /walletWithdrawDetail fail, so other calls still go
            // through while the flag is set.
            if (offline[0] && chain.request().url().encodedPath().endsWith("/walletWithdrawDetail")) {
                // An IOException thrown by an OkHttp interceptor fails the call, which the page
                // reports with the 网络错误 toast asserted below.
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        });
        MyWalletActivity wallet = StandIn.start(MyWalletActivity.class, new Intent());
        ((TabLayout) wallet.findViewById(R.id.act_my_wallet_tl)).getTabAt(1).select();
        ListView withdrawals = filled(wallet, R.id.page_txmx_lv);
        assertEquals(10, withdrawals.getCount());

        // The next page fails to come; pulled up again, it comes.
        offline[0] = true;
        pullUp(wallet, withdrawals);
        // The flag is cleared right after the failed pull so that the next pull reaches the
        // backend.
        offline[0] = false;
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        pullUp(wallet, withdrawals);
        // 12 = the 10 rows of the first page + the 2 of the next; the failed attempt added none.
        assertEquals(12, withdrawals.getCount());

        // Pulled up past the end again and again: no row shows twice.
        for (int i = 0; i < 4; i++) {
            pullUp(wallet, withdrawals);
        }
        // Four more pulls past the end must not add the last page again.
        assertEquals(12, withdrawals.getCount());
    }

    @Test
    public void topUpChecksTheAmountPlacesAnOrderAndAlipayAnswersUnpaid() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // use.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = recharge.findViewById(R.id.recharge_count_et);
        StandIn.type(recharge, amount, "");
        StandIn.tap(recharge.findViewById(R.id.setting_commontitle_submit_tv));
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        amount.append("5");
        assertEquals("0", amount.getText().toString()); // a leading 0 takes only a point
        amount.setText(".");
        // A point on its own is refused, which leaves the field empty.
        assertEquals("", amount.getText().toString());
        // 12.5 is the amount that later shows up as the order's payPrice 12.50.
        amount.setText("12.5");

        StandIn.tap(recharge.findViewById(R.id.recharge_type_ll));
        StandIn.tapText(StandIn.dialog(), "支付宝");
        assertEquals("支付宝", StandIn.textOf(recharge.getWindow().getDecorView(), R.id.recharge_type_tv));
        StandIn.tap(recharge.findViewById(R.id.setting_commontitle_submit_tv));
        StandIn.await(recharge::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = null;
        for (Map<String, Object> o : StandIn.backend().store.where("orders", "userId", "9001")) {
            // The last order with orderType "4" is kept; if none matches, order stays null and the
            // get below throws NullPointerException.
            order = "4".equals(o.get("orderType")) ? o : order;
        }
        assertEquals("12.50", order.get("payPrice"));
        // orderState "0" and the unchanged balance of 128.50 show that an unpaid order leaves the
        // wallet as it was.
        assertEquals("0", order.get("orderState"));
        assertEquals("128.50", StandIn.backend().store.find("wallets", "userId", "9001").get("balance"));

        // WeChat, the first choice: the prepay goes to WeChat, whose answer opens the app's pay entry.
        RechargeActivity byWeChat = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // No type is picked here, so the activity's first choice applies.
        StandIn.type(byWeChat, byWeChat.findViewById(R.id.recharge_count_et), "3");
        StandIn.tap(byWeChat.findViewById(R.id.setting_commontitle_submit_tv));
        assertEquals("WXPayEntryActivity", StandIn.target(StandIn.next(byWeChat)));

        // "0.55" typed, its last digit deleted and typed again.
        EditText small = byWeChat.findViewById(R.id.recharge_count_et);
        small.setText("0");
        small.append(".");
        small.append("5");
        small.append("5");
        // Trace: "0" → "0." → "0.5" → "0.55", delete(3, 4) drops the last character to give "0.5",
        // and the final append must be accepted again to give "0.55".
        small.getText().delete(3, 4);
        small.append("5");
        assertEquals("0.55", small.getText().toString());
    }

    @Test
    public void addAccountNeedsTheRealNameAndSwitchesType() {
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        View root = add.getWindow().getDecorView();
        assertEquals("微信", StandIn.textOf(root, R.id.withdraw_type_tv));
        StandIn.tap(add.findViewById(R.id.withdraw_type_ll));
        StandIn.tapText(StandIn.dialog(), "支付宝");
        assertEquals("支付宝", StandIn.textOf(root, R.id.withdraw_type_tv));
        // After 支付宝 is picked, the account field is shown and withdraw_yzzh_tv is hidden.
        assertEquals(View.VISIBLE, add.findViewById(R.id.withdraw_accout_et).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.withdraw_yzzh_tv).getVisibility());
        StandIn.tap(add.findViewById(R.id.setting_commontitle_submit_tv));
        // The name is checked while it is still empty, so submitting goes no further than this
        // toast.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());

        // The inner space is kept, and the name is stored as typed.
        StandIn.type(add, add.findViewById(R.id.withdraw_name_et), "王 小");
        StandIn.type(add, add.findViewById(R.id.withdraw_accout_et), "wang@example.com");
        StandIn.tap(add.findViewById(R.id.setting_commontitle_submit_tv));
        StandIn.await(add::isFinishing);
        Map<String, Object> saved = StandIn.backend().store.find("walletAccounts", "account", "wang@example.com");
        assertEquals("王 小", saved.get("name"));
        // "2" is the accountType stored for the 支付宝 choice.
        assertEquals("2", saved.get("accountType"));
    }

    @Test
    public void balanceShowsMyMoneyAndAccount() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        final View root = account.getWindow().getDecorView();
        // The header money text is awaited, and the account line is then asserted straight away.
        StandIn.await(() -> "余额:￥128.50".equals(StandIn.textOf(root, R.id.header_myaccount_money_tv)));
        assertEquals("账户:13800000001", StandIn.textOf(root, R.id.header_myaccount_account_tv));
        ListView rows = account.findViewById(R.id.activity_myaccount_plv);
        // The click is made at position 2 with no view, and the dialog it opens must hold the
        // number asserted next.
        rows.performItemClick(null, 2, 0);
        assertTrue(StandIn.texts(StandIn.dialog()).contains("000-00000000"));
    }
}
