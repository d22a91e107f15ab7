/*
 * Drives the older wallet screens under Robolectric, with user 9001 logged in after Old.fresh
 * before each test. One test walks the wallet's tabs: it checks the balances, cancels a pending
 * withdrawal, applies for a new one through AccountList, then deletes an account. Another loads a
 * second page of accounts before deleting one. The third adds and edits an Alipay account and
 * starts a top-up that leaves the order unpaid. The helpers page, rows and row read whichever
 * fragment holds R.id.mian_framelayout, so they follow the tab clicked last. Backend effects are
 * checked through Old.store().
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.user.AccountList;
import com.calvebex.artexhibition.user.ActivityAccountTopUp;
import com.calvebex.artexhibition.user.ActivityAddAccount;
import com.calvebex.artexhibition.user.ActivityUserAccountWallet;
import com.calvebex.artexhibition.user.ActivityWithdrawApply;
import com.calvebex.artexhibition.userFragment.FragmentWalletAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Api;

import static org.junit.Assert.assertEquals;

/** Wallet: transactions, withdrawals (cancel, apply), accounts (add, delete); top up (billing answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    /**
     * Old.fresh comes before the login so every test starts from the same data with the same user.
     */
    @Before
    public void seed() {
        Old.fresh();
        Old.login("9001");
    }

    /** The page's view: the tab's fragment shares ids with the tabs. */
    private static View page(ActivityUserAccountWallet wallet) {
        // The fragment in the frame changes with each tab click, so the page is looked up anew on
        // every call and is not cached.
        return wallet.getSupportFragmentManager().findFragmentById(R.id.mian_framelayout).getView();
    }

    /** Rows of the page's list (an XListView, with a header and a footer), -1 while the tab switches. */
    private static int rows(ActivityUserAccountWallet wallet) {
        // A page without a view yet gives a null list here, which the next line turns into -1.
        ListView list = page(wallet) == null ? null : page(wallet).findViewById(R.id.list);
        // The adapter's count includes the header and footer, so both are subtracted. For example,
        // a count of 4 with one header and one footer gives 2 data rows. A list with no adapter
        // yet also gives -1.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * i is a data index: the header count is added so that 0 means the first real row. The adapter
     * builds the view afresh with no convertView, and it is never attached to the list.
     */
    private static View row(ActivityUserAccountWallet wallet, int i) {
        ListView list = page(wallet).findViewById(R.id.list);
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    @Test
    public void tabsWithdrawalsAndAccounts() {
        ActivityUserAccountWallet wallet = StandIn.start(ActivityUserAccountWallet.class, new Intent());
        // Waits for the balance to arrive before the off-balance value is read without waiting.
        StandIn.await(() -> "128.50".equals(StandIn.textOf(page(wallet), R.id.balance)));
        assertEquals("50.00", StandIn.textOf(page(wallet), R.id.off_balance));

        // This withdraw id is the activity's tab button; the condition also waits for the
        // on-withdraw total so the tab has finished loading.
        wallet.findViewById(R.id.withdraw).performClick();
        StandIn.await(() -> rows(wallet) == 2 && "50.00".equals(StandIn.textOf(page(wallet), R.id.on_withdraw)));
        // The newest withdrawal, still pending, can be cancelled.
        row(wallet, 0).findViewById(R.id.close_withdraw).performClick();
        // The map is taken once and then watched, so the wait passes only if the store changes
        // this same map's withdrawState to 2.
        Map<String, Object> pending = Old.store().find("withdrawals", "withdrawApplyId", 862);
        StandIn.await(() -> "2".equals(pending.get("withdrawState")));

        // Looked up in the page rather than the activity, this withdraw id is the page's apply
        // button, which shares its id with the tab.
        page(wallet).findViewById(R.id.withdraw).performClick();
        // Built through a controller so that it can be paused and resumed after the account is
        // picked.
        ActivityController<ActivityWithdrawApply> applying = Robolectric.buildActivity(ActivityWithdrawApply.class, StandIn.next(wallet)).setup();
        ActivityWithdrawApply apply = applying.get();
        // With no amount typed, the apply tap is refused with a toast.
        apply.findViewById(R.id.withdraw).performClick();
        assertEquals("请输入提取的金额", ShadowToast.getTextOfLatestToast());
        Old.type(apply, R.id.withdrawal_amount, "30");
        apply.findViewById(R.id.withdrawal_type).performClick();
        // AccountList opens from the apply page's intent; user 9001 has one account, so the list
        // has a single row.
        AccountList accounts = StandIn.start(AccountList.class, StandIn.next(apply));
        ListView list = accounts.findViewById(R.id.list);
        StandIn.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // The chosen account shows in withdrawal_type only after this pause and resume.
        applying.pause().resume();
        assertEquals("kanzhan@example.com", StandIn.textOf(apply.getWindow().getDecorView(), R.id.withdrawal_type));
        apply.findViewById(R.id.withdraw).performClick();
        StandIn.await(apply::isFinishing);
        // The first withdrawal in state 0 is expected to be this new one, with the typed 30 stored
        // as 30.00.
        assertEquals("30.00", Old.store().where("withdrawals", "withdrawState", "0").get(0).get("balance"));

        // The accounts tab lists the single account 871, and deleting its row removes it from the
        // store.
        wallet.findViewById(R.id.account).performClick();
        StandIn.await(() -> rows(wallet) == 1);
        row(wallet, 0).findViewById(R.id.account_details_delete).performClick();
        StandIn.await(() -> Old.store().find("walletAccounts", "walletAccountId", 871) == null);
    }

    @Test
    public void deleteAnAccountAfterLoadingTheNextPage() {
        // Ten more accounts plus the existing one make eleven, one more than the first page of ten
        // rows.
        for (int i = 0; i < 10; i++) {
            Old.store().insert("walletAccounts", "walletAccountId", Api.map("userId", "9001", "accountType", "2",
                    "account", "user" + i + "@example.com", "createTime", "2026-11-01"));
        }
        ActivityUserAccountWallet wallet = StandIn.start(ActivityUserAccountWallet.class, new Intent());
        wallet.findViewById(R.id.account).performClick();
        StandIn.await(() -> rows(wallet) == 10);
        ((FragmentWalletAccount) wallet.getSupportFragmentManager().findFragmentById(R.id.mian_framelayout)).onLoadMore();
        // onLoadMore is called directly on the tab's fragment; the second page brings the eleventh
        // row.
        StandIn.await(() -> rows(wallet) == 11);
        // The eleventh row is account 871, which is listed after the ten new ones.
        row(wallet, 10).findViewById(R.id.account_details_delete).performClick();
        StandIn.await(() -> Old.store().find("walletAccounts", "walletAccountId", 871) == null);
        // Lets the work started by the delete run before the row count is checked.
        StandIn.settle();
        // The list starts over from the first page: the ten other accounts are still shown.
        StandIn.await(() -> rows(wallet) == 10);
    }

    @Test
    public void addAnAlipayAccountAndTopUp() {
        // The checks run in order: first the name, then the WeChat authorisation that the default
        // pay type requires.
        ActivityAddAccount add = StandIn.start(ActivityAddAccount.class, new Intent());
        add.findViewById(R.id.add_account).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        Old.type(add, R.id.account_name, "张三");
        add.findViewById(R.id.add_account).performClick();
        assertEquals("请先点'验证账户'进行微信授权", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.pay_type).performClick();
        Old.pick("支付宝");
        // Choosing Alipay replaces the authorisation step with a visible user_name field for the
        // account.
        assertEquals(View.VISIBLE, add.findViewById(R.id.user_name).getVisibility());
        Old.type(add, R.id.user_name, "zhangsan@example.com");
        add.findViewById(R.id.add_account).performClick();
        StandIn.await(add::isFinishing);
        // The new row is found by the typed address; the Alipay choice stores accountType 2.
        Map<String, Object> account = Old.store().find("walletAccounts", "account", "zhangsan@example.com");
        assertEquals("2", account.get("accountType"));
        assertEquals("张三", account.get("name"));

        // An Alipay account opened for editing is updated in place: no WeChat authorisation, no second row.
        ActivityAddAccount edit = StandIn.start(ActivityAddAccount.class, new Intent().putExtra("accountType", "2")
                .putExtra("walletAccountId", "871").putExtra("name", "看展").putExtra("account", "kanzhan@example.com"));
        // The extras carry id 871, so the save changes that row's name instead of inserting a new
        // row.
        Old.type(edit, R.id.account_name, "李四");
        edit.findViewById(R.id.add_account).performClick();
        StandIn.await(edit::isFinishing);
        // Two rows: account 871 and the one just added, so the edit added no row.
        assertEquals(2, Old.store().where("walletAccounts", "userId", "9001").size());
        assertEquals("李四", Old.store().find("walletAccounts", "walletAccountId", 871).get("name"));

        ActivityAccountTopUp topUp = StandIn.start(ActivityAccountTopUp.class, new Intent());
        // The empty-amount tap is refused with a toast before anything is sent.
        topUp.findViewById(R.id.withdraw).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        Old.type(topUp, R.id.amount, "50");
        topUp.findViewById(R.id.withdraw).performClick();
        // The top-up first creates an order of orderType 4, then a payment for its number; both
        // are awaited in that order.
        StandIn.await(() -> Old.store().find("orders", "orderType", "4") != null);
        Object order = Old.store().find("orders", "orderType", "4").get("orderNumber");
        StandIn.await(() -> Old.store().find("payments", "orderNumber", order) != null);
        // Once pending work settles, the order is still in state 0 and the balance is unchanged at
        // 128.50.
        StandIn.settle();
        assertEquals("0", Old.store().find("orders", "orderNumber", order).get("orderState"));
        assertEquals("128.50", Old.store().find("wallets", "userId", "9001").get("balance"));
    }
}
