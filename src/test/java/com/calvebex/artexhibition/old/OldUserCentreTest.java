/*
 * Exercises the user centre screens: paid tickets, the account page and its tabbed order list,
 * paying a pending auction order, collections and subscriptions. It checks what each screen shows
 * and what each tap writes to the store. Every test starts from Old.fresh() and a login as user
 * 9001; the extra orders or subscriptions a test needs are inserted straight into the store before
 * the screen opens. The helpers tap, at, page and rows look up order rows by number, or a tab
 * page's list inside mian_framelayout, because the tab pages reuse the same view ids and a list
 * must be looked up again after each switch.
 */
package com.calvebex.artexhibition.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityAuctionDetails;
import com.calvebex.artexhibition.ActivityAuctionOrder;
import com.calvebex.artexhibition.ActivityImagDirectory;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.AccountTicket;
import com.calvebex.artexhibition.bean.AuctionProductList;
import com.calvebex.artexhibition.bean.ExhibitionInstitutions;
import com.calvebex.artexhibition.bean.UserTicket;
import com.calvebex.artexhibition.user.ActivityUserAccount;
import com.calvebex.artexhibition.user.ActivityUserCollection;
import com.calvebex.artexhibition.user.ActivityUserOrder;
import com.calvebex.artexhibition.user.ActivityUserSubscription;
import com.calvebex.artexhibition.user.ActivityUserTicket;
import com.calvebex.artexhibition.userFragment.FragmentAccountTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import standin.Api;

import static org.junit.Assert.assertEquals;

/** User centre: tickets, account, orders (cancel), pay a pending auction order; collections, subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class OldUserCentreTest {

    @Before
    public void seed() {
        Old.fresh();
        Old.login("9001");
    }

    /** The order row's button (abandon / payment), tapped as on screen. */
    private static void tap(ListView list, String orderNumber, int button) {
        // Each pass compares the row's order number. For a match it builds a new row view with
        // getView(i, null, list) and clicks the given button on it, which works because the click
        // listeners are bound inside getView. If no row matches it throws an AssertionError.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (orderNumber.equals(((AccountTicket) list.getAdapter().getItem(i)).getOrderNumber())) {
                list.getAdapter().getView(i, null, list).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no order " + orderNumber);
    }

    /** The position of the order's row. */
    private static int at(ListView list, String orderNumber) {
        // Uses the same scan as tap but returns the index, so that a row view can be built and
        // rebound by hand. If no row matches it throws an AssertionError.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (orderNumber.equals(((AccountTicket) list.getAdapter().getItem(i)).getOrderNumber())) {
                return i;
            }
        }
        throw new AssertionError("no order " + orderNumber);
    }

    @Test
    public void ticketsAccountAndOrders() {
        ActivityUserTicket tickets = StandIn.start(ActivityUserTicket.class, new Intent());
        ListView paid = tickets.findViewById(R.id.list);
        StandIn.await(() -> paid.getAdapter().getCount() == 1);
        assertEquals("春季大展：山水之间", ((UserTicket) paid.getAdapter().getItem(0)).getExhibitionName());
        paid.performItemClick(null, 0, 0);
        // Tapping the held ticket opens its exhibition, which is 101.
        assertEquals("101", StandIn.next(tickets).getStringExtra("exhibitionId"));

        // The account screen as the user tab opens it, then its orders: tickets first.
        ActivityUserAccount account = StandIn.start(ActivityUserAccount.class, new Intent().putExtra("balance", "128.50"));
        assertEquals("余额：￥128.50", StandIn.textOf(account.getWindow().getDecorView(), R.id.account_money));
        assertEquals("账户:13800000001", StandIn.textOf(account.getWindow().getDecorView(), R.id.account_name));
        account.findViewById(R.id.my_order).performClick();
        ActivityUserOrder orders = StandIn.start(ActivityUserOrder.class, StandIn.next(account));
        ListView list = orders.findViewById(R.id.list);
        // The ticket tab opens first and holds three orders for this user.
        StandIn.await(() -> list.getAdapter().getCount() == 3);
        // The unpaid order's row, scrolled on to the completed order, shows neither abandon nor pay.
        View row = list.getAdapter().getView(at(list, "T202612020002"), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.payment).getVisibility());
        // Passing that same view back as convertView rebinds it to the completed order. Both
        // buttons must then be set to GONE rather than left as they were for the unpaid order.
        list.getAdapter().getView(at(list, "T202612010001"), row, list);
        assertEquals(View.GONE, row.findViewById(R.id.abandon).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.payment).getVisibility());
        tap(list, "T202612020002", R.id.abandon);
        Map<String, Object> unpaid = Old.store().find("orders", "orderNumber", "T202612020002");
        // Abandoning an order moves it to state 6.
        StandIn.await(() -> "6".equals(unpaid.get("orderState")));

        // Auction orders: the won lot waits for payment.
        orders.findViewById(R.id.auction).performClick();
        // After switching to the auction tab, the list is looked up again on the new page, which
        // has one pending lot.
        StandIn.await(() -> ((ListView) orders.findViewById(R.id.list)).getAdapter().getCount() == 1);
        ListView lots = orders.findViewById(R.id.list);
        tap(lots, "A202612060002", R.id.payment);
        Intent pay = StandIn.next(orders);
        // The payment tap passes the order's price as the string 60.00.
        assertEquals("60.00", pay.getStringExtra("payPrice"));
        ActivityAuctionOrder order = StandIn.start(ActivityAuctionOrder.class, pay);
        assertEquals("微信支付 60.00", StandIn.textOf(order.getWindow().getDecorView(), R.id.pay_details));
        // WeChat's stand-in does not pay: the order waits.
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        // The order screen writes a payment row first. Once it appears and the looper settles, the
        // order must still be in state 0.
        StandIn.await(() -> Old.store().find("payments", "orderNumber", "A202612060002") != null);
        StandIn.settle();
        assertEquals("0", Old.store().find("orders", "orderNumber", "A202612060002").get("orderState"));

        // Ticked then unticked, the wallet box leaves the wallet out: WeChat is asked again.
        order.findViewById(R.id.wallet_start).performClick();
        order.findViewById(R.id.wallet_start).performClick();
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        // The wait ends either on a second WeChat payment or on a changed balance. If the wallet
        // were wrongly charged, the wait stops at once and the assert below reports the new
        // balance.
        StandIn.await(() -> Old.store().where("payments", "orderNumber", "A202612060002").size() == 2
                || !"128.50".equals(Old.store().find("wallets", "userId", "9001").get("balance")));
        assertEquals("128.50", Old.store().find("wallets", "userId", "9001").get("balance"));

        // Derivative orders: paying one hands on its order time.
        Old.store().insert("orders", null, Api.map("orderNumber", "Y202612070001", "userId", "9001", "orderType", "5",
                "commodityName", "山水之间 画册", "payPrice", "45.00", "orderState", "0", "orderTime", "2026-12-07 10:00:00"));
        orders.findViewById(R.id.derivatives).performClick();
        StandIn.await(() -> "Y202612070001".equals(((AccountTicket) ((ListView) orders.findViewById(R.id.list)).getAdapter().getItem(0)).getOrderNumber()));
        // Pending work is drained first, so the row tapped belongs to the settled derivatives
        // list.
        StandIn.drain(orders);
        tap((ListView) orders.findViewById(R.id.list), "Y202612070001", R.id.payment);
        assertEquals("2026-12-07 10:00:00", StandIn.next(orders).getStringExtra("orderTime"));
    }

    @Test
    public void cancelAnOrderAfterLoadingTheNextPage() {
        // These add 8 to the 3 seeded ticket orders, 11 in all. The first page holds 10, and the
        // footer load brings the 11th.
        for (int i = 0; i < 8; i++) {
            Old.store().insert("orders", null, Api.map("orderNumber", "T20261210000" + i, "userId", "9001", "orderType", "1",
                    "commodityName", "春季大展：山水之间 门票", "payPrice", "80.00", "orderState", "2", "resourceId", "101"));
        }
        ActivityUserOrder orders = StandIn.start(ActivityUserOrder.class, new Intent());
        ListView list = orders.findViewById(R.id.list);
        StandIn.await(() -> list.getAdapter().getCount() == 10);
        ((FragmentAccountTicket) orders.getSupportFragmentManager().findFragmentById(R.id.mian_framelayout)).onFooterRefresh(null);
        StandIn.await(() -> list.getAdapter().getCount() == 11);
        // The order cancelled, T202612020002, is among the seeded ones.
        tap(list, "T202612020002", R.id.abandon);
        StandIn.await(() -> "6".equals(Old.store().find("orders", "orderNumber", "T202612020002").get("orderState")));
        StandIn.settle();
        // The list starts over from the first page: earlier pages are not lost.
        StandIn.await(() -> list.getAdapter().getCount() == 10);
        // After the cancel the list reloads as the first page of 10. The last order inserted,
        // T202612100007, comes first.
        assertEquals("T202612100007", ((AccountTicket) list.getAdapter().getItem(0)).getOrderNumber());
    }

    @Test
    public void rotateTheOrdersScreen() {
        // The activity is built by hand, not through StandIn.start, so the backend and install
        // steps are run explicitly.
        StandIn.backend();
        StandIn.install();
        FragmentActivity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent()).setup().recreate().get();
        int pages = 0;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.mian_framelayout) {
                pages++;
            }
        }
        // After recreate, only one fragment may sit in mian_framelayout, with no second copy of
        // the page added alongside the restored one.
        assertEquals(1, pages);
    }

    /** The list of the tab's page (pages share ids with one another). */
    private static ListView page(FragmentActivity a, int list) {
        // The id is looked up inside the fragment's own view, since every page reuses the same
        // list ids.
        return a.getSupportFragmentManager().findFragmentById(R.id.mian_framelayout).getView().findViewById(list);
    }

    /** Rows of the shown tab page's list, -1 while the page is being switched. */
    private static int rows(FragmentActivity a, int list) {
        View page = a.getSupportFragmentManager().findFragmentById(R.id.mian_framelayout).getView();
        ListView l = page == null ? null : page.findViewById(list);
        // The -1 lets an await keep polling while the fragment's view or adapter is not yet there.
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    @Test
    public void collectionsAndSubscriptions() {
        // Collected on the lot's and the catalogue's pages.
        ActivityAuctionDetails lot = StandIn.start(ActivityAuctionDetails.class, new Intent().putExtra("auctionGoodId", "8403"));
        StandIn.await(() -> "LOT003".equals(StandIn.textOf(lot.getWindow().getDecorView(), R.id.lot)));
        lot.findViewById(R.id.collection_off).performClick();
        // The lot is collected under type 21: 9001@21@8403.
        StandIn.await(() -> Old.store().find("collections", "key", "9001@21@8403") != null);
        ActivityImagDirectory book = StandIn.start(ActivityImagDirectory.class, new Intent().putExtra("catalogueUrl", "http://web.example/catalogue/8201")
                .putExtra("name", "2027春季山水书画拍卖会").putExtra("resourceId", "8201").putExtra("type", "30").putExtra("loveState", "0"));
        book.findViewById(R.id.collect_off).performClick();
        StandIn.await(() -> Old.store().find("collections", "key", "9001@30@8201") != null);

        ActivityUserCollection mine = StandIn.start(ActivityUserCollection.class, new Intent());
        mine.findViewById(R.id.lots).performClick();
        StandIn.await(() -> rows(mine, R.id.list) == 1);
        assertEquals("江山雪霁", ((AuctionProductList) page(mine, R.id.list).getAdapter().getItem(0)).getName());
        // A long press uncollects, after asking.
        ListView lots = page(mine, R.id.list);
        // The long-click listener is called directly with a null view, and only position 0 is
        // used.
        lots.getOnItemLongClickListener().onItemLongClick(lots, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only after the dialog's positive tap is the collection row removed from the store.
        StandIn.await(() -> Old.store().find("collections", "key", "9001@21@8403") == null);
        mine.findViewById(R.id.catalogue).performClick();
        StandIn.await(() -> rows(mine, R.id.exhibitions_list) == 1);
        page(mine, R.id.exhibitions_list).performItemClick(null, 0, 0);
        Intent catalogue = StandIn.next(mine);
        assertEquals("http://web.example/catalogue/8201", catalogue.getStringExtra("catalogueUrl"));
        // The catalogue's introduction goes under its own key, not over the picture.
        assertEquals("http://img.example/ac8101.jpg", catalogue.getStringExtra("picUrl"));
        assertEquals("书画与古董拍卖。", catalogue.getStringExtra("intro"));

        // Subscriptions, by kind of institution.
        Old.store().insert("subscriptions", null, Api.map("key", "9001@201", "userId", "9001", "infoResourceId", "201", "type", "10"));
        Old.store().insert("subscriptions", null, Api.map("key", "9001@8101", "userId", "9001", "infoResourceId", "8101", "type", "11"));
        ActivityUserSubscription subscribed = StandIn.start(ActivityUserSubscription.class, new Intent());
        // The screen opens on the exhibition institutions tab, where only the type 10 subscription
        // is listed.
        StandIn.await(() -> rows(subscribed, R.id.list) == 1);
        assertEquals("城市美术馆", ((ExhibitionInstitutions) page(subscribed, R.id.list).getAdapter().getItem(0)).getName());
        subscribed.findViewById(R.id.auction_organization).performClick();
        // After switching to the auction institutions tab, its one row must be the type 11
        // institution. The name check ensures the old page's row is not counted.
        StandIn.await(() -> rows(subscribed, R.id.list) == 1
                && "嘉和拍卖".equals(((ExhibitionInstitutions) page(subscribed, R.id.list).getAdapter().getItem(0)).getName()));
    }
}
