/*
 * Walks ticket buying from the exhibition's ticket screen to the order screen, then on to the
 * user's ticket list, checking the quantity limits, the running totals and what each payment route
 * writes to the store. The Store taken from StandIn.backend() is read directly for orders and
 * wallets, and locking on it in the first step holds the backend while the screen opens. Order
 * rows are found by position: the newest row is the one appended after the earlier snapshot.
 */
package com.calvebex.artexhibition.old;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityExhibitionTicket;
import com.calvebex.artexhibition.ActivityTicketOrder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.UserTicket;
import com.calvebex.artexhibition.user.ActivityUserTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;

/**
 * Choosing tickets within the code's limits, then ordering and paying with Alipay, which answers unpaid, and with
 * the wallet; the paid ticket among my tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTicketTest {

    /**
     * This is the same Store object the backend writes to, so reading it shows what each tap
     * saved. Holding its monitor blocks the backend.
     */
    private Store store;

    @Before
    public void seed() {
        Old.fresh();
        // The store is taken before login, and Old.login("9001") selects the user whose orders and
        // wallet are checked.
        store = StandIn.backend().store;
        Old.login("9001");
    }


    @Test
    public void ticketsStayWithinTheLimitAndAlipayAnswersUnpaid() {
        // Plus tapped before the ticket list has come (the backend still busy) changes nothing.
        synchronized (store) {
            // While this thread holds the store's lock the ticket list cannot arrive. The plus tap
            // therefore finds no ticket kind, and the quantity stays empty.
            ActivityExhibitionTicket early = StandIn.start(ActivityExhibitionTicket.class,
                    new Intent().putExtra("exhibitionId", "101").putExtra("type", "10"));
            early.findViewById(R.id.ticket_plus).performClick();
            assertEquals("", Old.text(early.findViewById(R.id.ticket_quantity)));
        }
        ActivityExhibitionTicket tickets = StandIn.start(ActivityExhibitionTicket.class,
                new Intent().putExtra("exhibitionId", "101").putExtra("type", "10"));
        TextView quantity = tickets.findViewById(R.id.ticket_quantity);
        TextView total = tickets.findViewById(R.id.ticket_overall_money);
        // Once the list arrives the quantity starts at 1, at the first kind's unit price of 80.00.
        StandIn.await(() -> "1".equals(Old.text(quantity)));
        assertEquals("80.00", Old.text(tickets.findViewById(R.id.ticket_money)));

        View plus = tickets.findViewById(R.id.ticket_plus), minus = tickets.findViewById(R.id.ticket_minus);
        plus.performClick();
        plus.performClick();
        // From 1 the taps go to 2, then 3, and the third tap is refused. The toast appears and the
        // quantity stays at 3.
        plus.performClick(); // the first ticket allows 3 per order
        assertEquals("已超过最大数3", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Old.text(quantity));
        // From 3 the four taps give 2, 1, 0 and 0, so the extra tap is absorbed at zero.
        for (int i = 0; i < 4; i++) {
            minus.performClick(); // never below 0
        }
        assertEquals("0", Old.text(quantity));
        plus.performClick();
        plus.performClick();
        // Two tickets at 80.00 give 160. The total shows one decimal place, while the unit price
        // shows two.
        assertEquals("160.0", Old.text(total));
        // The student ticket allows 2 per order.
        ViewGroup kinds = tickets.findViewById(R.id.ticket_horizontal_list);
        // Tapping the second kind's background selects the student ticket. The quantity of 2
        // carries over from the first kind.
        StandIn.tap(kinds.getChildAt(1).findViewById(R.id.ticket_item_bg));
        assertEquals("40.00", Old.text(tickets.findViewById(R.id.ticket_money)));
        // Already at 2, the plus tap is refused with the student kind's own limit message.
        plus.performClick();
        assertEquals("最大购买数2张", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Old.text(quantity));
        minus.performClick();
        // One student ticket: 1 × 40.00 shows as 40.0.
        assertEquals("40.0", Old.text(total));

        tickets.findViewById(R.id.determine).performClick();
        // The order screen is opened with the Intent that determine fired, so it receives the
        // chosen kind and the count of 1.
        ActivityTicketOrder order = StandIn.start(ActivityTicketOrder.class, StandIn.next(tickets));
        assertEquals("1", Old.text(order.findViewById(R.id.ticket_details_num)));
        TextView balance = order.findViewById(R.id.wallet_balance);
        StandIn.await(() -> "￥ 128.50".equals(Old.text(balance)));

        order.findViewById(R.id.ticket_payType).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The payment sheet is a dialog, and the Alipay row is found by its label text within the
        // dialog's view tree.
        StandIn.text(sheet.getWindow().getDecorView(), "支付宝").performClick();
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        StandIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> orders = store.where("orders", "userId", "9001");
        // The newest order is the last one in the list returned for the user.
        Map<String, Object> placed = orders.get(orders.size() - 1);
        assertEquals("40.00", placed.get("payPrice"));
        assertEquals("0", placed.get("orderState")); // still unpaid

        // Paid from the wallet, the ticket is among my tickets.
        order.findViewById(R.id.wallet_start).performClick();
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        // The wallet payment must add exactly one order, at index orders.size(), which is the size
        // of the earlier snapshot, and that order must reach state 2.
        StandIn.await(() -> store.where("orders", "userId", "9001").size() == orders.size() + 1
                && "2".equals(store.where("orders", "userId", "9001").get(orders.size()).get("orderState")));
        ActivityUserTicket mine = StandIn.start(ActivityUserTicket.class, new Intent());
        ListView list = mine.findViewById(R.id.list);
        // Two tickets show: one already held plus the one just paid. The student ticket comes
        // first.
        StandIn.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("学生票", ((UserTicket) list.getAdapter().getItem(0)).getTicketTypeName());

        // Unticked again, the wallet box leaves the wallet out: Alipay is asked, and answers unpaid.
        order.findViewById(R.id.wallet_start).performClick();
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        StandIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // 128.50 − 40.00 = 88.50. The balance is unchanged after the Alipay attempt, so leaving
        // the wallet box unticked took nothing more from the wallet.
        assertEquals("88.50", store.find("wallets", "userId", "9001").get("balance"));
    }
}
