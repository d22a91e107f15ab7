/*
 * Drives the auction lot list, a lot's detail page with bidding, the bid history and the deposit
 * order, against the seeded backend. Each test uses the session that Old.login leaves in AppInfo.
 * The list test pages through eleven lots, ten to a page, in list and grid form. The bidding tests
 * first hit the deposit requirement on lot 8401, then bid on lot 8402, where 9001 has already
 * paid. The expected prices follow one rule: the next bid is the highest bid plus one step of
 * 1000. Bids are written into the store directly to act as other bidders, and the test waits on
 * the price shown on screen while the lot polls for it.
 */
package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityAuctionDetails;
import com.calvebex.artexhibition.ActivityAuctionPriceRecord;
import com.calvebex.artexhibition.ActivityAuctionProductList;
import com.calvebex.artexhibition.ActivityWalletOrder;
import com.calvebex.artexhibition.Adapter.AuctionProductListAdapter;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.bean.AuctionProductList;
import com.calvebex.artexhibition.bean.PriceRecor;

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
import static org.junit.Assert.assertTrue;

/** Auction lots (list/grid, paging), lot detail with bidding (deposit first), bid history, the deposit order. */
@RunWith(RobolectricTestRunner.class)
public class OldAuctionLotsTest {

    @Before
    public void seed() {
        // Old.fresh also clears the AppInfo session fields and the tabs' static city, and
        // Old.login then sets userid, ticket and the phone in AppInfo.
        Old.fresh();
        Old.login("9001");
    }

    @Test
    public void lotsPageSwitchToGridAndOpenALot() {
        // The list screen is opened with the auction id, its name and an infoResourceId, the
        // extras this screen is given when opened.
        Intent open = new Intent().putExtra("auctionId", "8201").putExtra("name", "2027春季山水书画拍卖会").putExtra("infoResourceId", "8101");
        StandIn.install();
        ActivityController<ActivityAuctionProductList> shown = Robolectric.buildActivity(ActivityAuctionProductList.class, open).setup();
        ActivityAuctionProductList lots = shown.get();
        View root = lots.getWindow().getDecorView();
        ListView list = lots.findViewById(R.id.list);
        // The first page holds ten lots; the wait also covers the auction house header, which
        // loads separately.
        StandIn.await(() -> list.getAdapter().getCount() == 10 && "嘉和拍卖".equals(StandIn.textOf(root, R.id.auction_museumart_title)));
        assertEquals("2027-05-01 00:00 - 2027-05-03 00:00", StandIn.textOf(root, R.id.auction_time));
        assertEquals("LOT001", ((AuctionProductList) list.getAdapter().getItem(0)).getLotNumber());

        // The grid toggle swaps in an AuctionProductListAdapter and shows the toggle back to the
        // list.
        lots.findViewById(R.id.auction_browse2).performClick();
        assertTrue(list.getAdapter() instanceof AuctionProductListAdapter);
        assertEquals(View.VISIBLE, lots.findViewById(R.id.auction_browse).getVisibility());
        // Called with a null view, as no pull view is needed; page two holds the eleventh lot,
        // giving 10 + 1 = 11.
        lots.onFooterRefresh(null);
        StandIn.await(() -> list.getAdapter().getCount() == 11);
        // A lot list opened afresh starts on the first page.
        ListView again = StandIn.start(ActivityAuctionProductList.class, open).findViewById(R.id.list);
        StandIn.await(() -> again.getAdapter().getCount() > 0);
        // A second instance starts at LOT001, so the page position is not carried from one screen
        // to the next.
        assertEquals("LOT001", ((AuctionProductList) again.getAdapter().getItem(0)).getLotNumber());
        // The first screen is now past its last page, so this pull ends in the no-more-data toast.
        lots.onFooterRefresh(null);
        StandIn.await(() -> "拍品获取没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Position 10 is the eleventh lot; its auctionGoodId is 8411.
        list.performItemClick(null, 10, 10);
        assertEquals("8411", StandIn.next(lots).getStringExtra("auctionGoodId"));

        // Back on the screen, the grid reloads from the first page. Pulled up, it loads the last lot; pulled up
        // again past the end, it lays out and still shows every lot.
        shown.pause().resume();
        // After the resume the grid holds the first page again, ten lots.
        StandIn.await(() -> list.getAdapter().getCount() == 10);
        assertEquals("LOT001", ((AuctionProductList) list.getAdapter().getItem(0)).getLotNumber());
        View pull = lots.findViewById(R.id.main_pull_refresh_view);
        // A real pull-up gesture on the refresh view, unlike the direct onFooterRefresh calls
        // above, loads the last lot.
        StandIn.pullUp(pull);
        StandIn.await(() -> list.getAdapter().getCount() == 11);
        StandIn.pullUp(pull);
        StandIn.settle();
        // The second pull finds nothing more; the list keeps all eleven lots and lays out with
        // LOT001 as its first visible text.
        assertEquals(11, list.getCount());
        assertEquals("LOT001", StandIn.texts(list).get(0));
    }

    @Test
    public void biddingAsksForADepositThenBidsUntilHighest() {
        ActivityAuctionDetails lot = StandIn.start(ActivityAuctionDetails.class, new Intent().putExtra("auctionGoodId", "8401"));
        View root = lot.getWindow().getDecorView();
        StandIn.await(() -> "LOT001".equals(StandIn.textOf(root, R.id.lot)));
        // The auction view reveals the bidding panel.
        lot.findViewById(R.id.auction).performClick();
        assertEquals(View.VISIBLE, lot.findViewById(R.id.two).getVisibility());
        lot.findViewById(R.id.increase_money).performClick(); // before the first poll: nothing happens
        // 9002 bid 81000; the next bid is one step (1000) more.
        StandIn.await(() -> "82000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        // 9001 has paid no deposit for this lot, so the bid opens an action sheet, and the
        // single-session deposit row is chosen.
        lot.findViewById(R.id.determine).performClick();
        Old.pick("单场保证金");
        Intent deposit = StandIn.next(lot);
        // The regex strips everything up to the last dot, leaving the bare class name.
        assertEquals("ActivityWalletOrder", deposit.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("50.00", deposit.getStringExtra("deposit"));
        ActivityWalletOrder order = StandIn.start(ActivityWalletOrder.class, deposit);
        // The order screen shows the 50.00 deposit from the intent as its total.
        assertEquals("50.00", StandIn.textOf(order.getWindow().getDecorView(), R.id.ticket_details_totalprice));

        // The next lot, whose deposit 9001 has paid: bid at the starting price, then once more.
        lot.findViewById(R.id.auction_down).performClick();
        // Lot 8402 has no bids yet, so the bid offered is its starting price, 120000.00.
        StandIn.await(() -> "LOT002".equals(StandIn.textOf(root, R.id.lot)) && "120000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        // Raised twice by a step, the bid is the raised price.
        lot.findViewById(R.id.increase_money).performClick();
        lot.findViewById(R.id.increase_money).performClick();
        // 120000 + 2 × 1000 = 122000; this field shows one decimal, unlike the two shown in
        // twoprice.
        assertEquals("122000.0", StandIn.textOf(root, R.id.twoprice2));
        lot.findViewById(R.id.determine).performClick();
        StandIn.await(() -> "出价成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> bid = Old.store().find("bids", "userId", "9001");
        assertEquals("8402", bid.get("auctionGoodId"));
        // The stored bid is a long, 122000L, not a formatted string.
        assertEquals(122000L, bid.get("bidPrice"));
        // After 9001's bid the next price is 122000 + 1000 = 123000.
        StandIn.await(() -> "123000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        // Another bidder outbids: the raise is dropped, and the bid is the price now shown.
        Old.store().insert("bids", "bidId", Api.map("auctionGoodId", "8402", "userId", "9002", "bidPrice", 123000L, "currencyType", "1", "bidTime", "2026-12-17 10:00:00"));
        // 9002's 123000 makes the next price 124000, and the earlier raise no longer applies.
        StandIn.await(() -> "124000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        lot.findViewById(R.id.determine).performClick();
        StandIn.await(() -> "出价成功".equals(ShadowToast.getTextOfLatestToast()) && Old.store().where("bids", "userId", "9001").size() == 2);
        // get(1) relies on the store returning 9001's bids in insertion order.
        assertEquals(124000L, Old.store().where("bids", "userId", "9001").get(1).get("bidPrice"));
        StandIn.await(() -> "125000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        lot.findViewById(R.id.determine).performClick();
        // 9001 already holds the highest bid, so this tap is refused with a toast and no bid is
        // stored.
        assertEquals("您已是最高价", ShadowToast.getTextOfLatestToast());

        lot.findViewById(R.id.record_money).performClick();
        ActivityAuctionPriceRecord record = StandIn.start(ActivityAuctionPriceRecord.class, StandIn.next(lot));
        ListView bids = record.findViewById(R.id.list);
        // Three bids in all: 9001's two and 9002's one.
        StandIn.await(() -> bids.getAdapter() != null && bids.getAdapter().getCount() == 3);
        PriceRecor mine = (PriceRecor) bids.getAdapter().getItem(2);
        // Bidders are listed by their phone number, with the middle digits masked.
        assertEquals("138****0001", mine.getUsername());
        // Item 2 is 9001's first bid, 122000.00, so the record is ordered newest first.
        assertEquals("122000.00", mine.getBidPrice());
    }

    @Test
    public void depositFromTheWalletThenBid() {
        StandIn.install();
        // Built through a controller so that the lot can be paused and resumed after the deposit
        // is paid.
        ActivityController<ActivityAuctionDetails> shown = Robolectric.buildActivity(ActivityAuctionDetails.class, new Intent().putExtra("auctionGoodId", "8401")).setup();
        ActivityAuctionDetails lot = shown.get();
        View root = lot.getWindow().getDecorView();
        StandIn.await(() -> "LOT001".equals(StandIn.textOf(root, R.id.lot)));
        lot.findViewById(R.id.auction).performClick();
        StandIn.await(() -> "82000.00".equals(StandIn.textOf(root, R.id.twoprice)));
        lot.findViewById(R.id.determine).performClick();
        Old.pick("单场保证金");
        ActivityWalletOrder order = StandIn.start(ActivityWalletOrder.class, StandIn.next(lot));
        // The wallet balance is shown before paying; it must load before the wallet option is
        // chosen.
        StandIn.await(() -> "￥ 128.50".equals(StandIn.textOf(order.getWindow().getDecorView(), R.id.wallet_balance)));
        order.findViewById(R.id.wallet_start).performClick();
        // The wallet option is chosen first, then the submit view pays the order.
        order.findViewById(R.id.ticket_details_invoicing).performClick();
        StandIn.await(order::isFinishing);
        // 128.50 − 50.00 = 78.50, stored as a string.
        assertEquals("78.50", Old.store().find("wallets", "userId", "9001").get("balance"));

        // Back on the lot (reloaded on resume), the deposit is paid: the bid goes in.
        shown.pause().resume();
        // Any work posted by the reload is allowed to settle, so that the lot's new deposit state
        // is in place before the tap.
        StandIn.settle();
        lot.findViewById(R.id.determine).performClick();
        StandIn.await(() -> "出价成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the deposit paid, the bid goes in at the 82000 offered for lot 8401.
        assertEquals(82000L, Old.store().find("bids", "userId", "9001").get("bidPrice"));

        // A lot in state 6 polls its price for the bid button, which does nothing until then.
        Old.store().find("oldLots", "auctionGoodId", "8402").put("lotAuctionState", "6");
        // With lotAuctionState set to "6", lot 8402 opens with the determine_on button instead of
        // the determine view.
        ActivityAuctionDetails open = StandIn.start(ActivityAuctionDetails.class, new Intent().putExtra("auctionGoodId", "8402"));
        View openRoot = open.getWindow().getDecorView();
        StandIn.await(() -> "LOT002".equals(StandIn.textOf(openRoot, R.id.lot)));
        open.findViewById(R.id.auction).performClick();
        // This first tap comes before any price has loaded, so nothing is sent.
        open.findViewById(R.id.determine_on).performClick();
        // The label carries the polled price, 120000.00; only from here on does the button bid.
        StandIn.await(() -> "增加拍价￥ 120000.00".equals(StandIn.textOf(openRoot, R.id.determine_on)));
        open.findViewById(R.id.determine_on).performClick();
        StandIn.await(() -> Old.store().where("bids", "userId", "9001").size() == 2);
        // The second of 9001's bids is the one on lot 8402, at its starting price.
        assertEquals(120000L, Old.store().where("bids", "userId", "9001").get(1).get("bidPrice"));
    }
}
