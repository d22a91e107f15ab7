/*
 * Runs the ticket purchase and order flows under Robolectric against StandIn's backend, whose
 * store each test reads and edits directly. Before each test the state is reset, the static order
 * phone cleared and clicks enabled. After each test the static paid flag is cleared. A purchase
 * moves from NewBuyTicketActivity to SubmitOrderActivity to PayActivity: each screen's outgoing
 * intent is taken with StandIn.next and passed to the next start, and results are handed back with
 * receiveResult. Other tests cover the completion pages, the order list and detail, a first
 * request that fails, and coupons.
 */
package com.calvebex.artexhibition.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.CouponListActivity;
import com.calvebex.artexhibition.activity.NewBuyTicketActivity;
import com.calvebex.artexhibition.activity.OrderCompletionActivity;
import com.calvebex.artexhibition.activity.OrderCompletionV2Activity;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.activity.OrderPhoneActivity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.activity.RedBagActivity;
import com.calvebex.artexhibition.activity.SubmitOrderActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.useractivity.MyRedBagActivity;
import com.calvebex.artexhibition.view.flowlayout.TagFlowLayout;
import com.calvebex.artexhibition.wxapi.WXPayEntryActivity;
import com.cjj.MaterialRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.Api;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy a ticket, confirm and pay an order (billing answers unpaid), results, detail, my orders, coupons. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Taken after StandIn.fresh, so it is the store of this test's backend.
     */
    private Store store;

    @Before
    public void seed() {
        StandIn.fresh();
        // orderPhone is a static field and outlives a test, so it is emptied here.
        AppInfo.orderPhone = "";
        store = StandIn.backend().store;
        StandIn.enableClicks();
    }

    @After
    public void billingUnpaid() {
        // Left true, this static flag would make every later test's Alipay payment succeed.
        ShadowPayTask.paid = false;
    }

    /** A tap as a user makes it: after the previous tap's frame has passed (ButterKnife ignores taps within one). */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void toast(String text) {
        // The failure message adds the latest toast, the toast count and the payments table, so a
        // missing toast can be told apart from a payment that was never made.
        try {
            StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " not shown; latest: " + ShadowToast.getTextOfLatestToast() + " of " + ShadowToast.shownToastCount()
                    + "; payments " + StandIn.backend().store.table("payments"));
        }
    }

    private static void tag(View dialog, int row, int option) {
        ListView rows = dialog.findViewById(R.id.goods_attribute_lv);
        // row picks the attribute group and option picks the tag within it; the row view is built
        // fresh by the adapter and is clicked off screen.
        View rowView = rows.getAdapter().getView(row, null, rows);
        TagFlowLayout tags = rowView.findViewById(R.id.goods_attribute_tf);
        tags.getChildAt(option).performClick();
    }

    private Map<String, Object> order(String number) {
        return store.find("orders", "orderNumber", number);
    }

    @Test
    public void buyTicketPicksTicketAndCount() {
        StandIn.login("9001");
        // The buy page is opened with resource id 101, type 10 and exhibition id 101.
        Intent open = new Intent().putExtra("resourceId", "101").putExtra("type", "10").putExtra("exhibitionId", "101");
        NewBuyTicketActivity page = StandIn.start(NewBuyTicketActivity.class, open);
        TextView price = page.findViewById(R.id.act_nbt_price_tv);
        // The price range arrives with a reply, so it is waited for.
        StandIn.await(() -> "￥ 40.00 - 80.00".equals(price.getText().toString()));
        assertTrue(StandIn.texts(page.findViewById(android.R.id.content)).contains("城市美术馆"));

        // The ticket kinds come in a reply of their own: let it land before opening the sheet.
        StandIn.replies();
        click(page, R.id.act_nbt_pay_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button's root view is the sheet, which holds the attribute list that tag
        // reads.
        View sheet = dialog.findViewById(R.id.confirm_tv).getRootView();
        // Adding or confirming before any attribute is chosen gives the same toast, so both are
        // checked.
        dialog.findViewById(R.id.add_tv).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());

        // The early-bird ticket is sold out.
        tag(sheet, 0, 2);
        // Option 2 of the first row with option 0 of the second is a combination with no stock:
        // the count drops to 0 and confirming is refused.
        tag(sheet, 1, 0);
        TextView count = dialog.findViewById(R.id.goods_count_tv);
        StandIn.await(() -> "0".equals(count.getText().toString()));
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());

        // With option 0 of the first row chosen, the price shows 80.00 for one ticket. One add
        // makes two tickets, shown as 160 without decimals.
        tag(sheet, 0, 0);
        TextView sum = dialog.findViewById(R.id.price_tv);
        StandIn.await(() -> "80.00".equals(sum.getText().toString()));
        dialog.findViewById(R.id.add_tv).performClick();
        assertEquals("160", sum.getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The confirm passes the choice on in extras: code A1B1, 2 tickets, 160.0 in total.
        Intent submit = StandIn.next(page);
        assertEquals("SubmitOrderActivity", StandIn.target(submit));
        assertEquals("A1B1", submit.getStringExtra("commodityAttrCode"));
        assertEquals(2, submit.getIntExtra("number", 0));
        assertEquals(160.0, submit.getDoubleExtra("allPrice", 0), 0.001);
    }

    /**
     * Starts SubmitOrderActivity directly; tests can override an extra such as transportFee by
     * putting it again.
     */
    private static Intent submitIntent() {
        // As the buy dialog opens it.
        return new Intent().putExtra("entrance", "ticket").putExtra("transportFee", "0.00").putExtra("commodityId", "801")
                .putExtra("commodityAttrCode", "A1B1").putExtra("commodityName", "春季大展：山水之间 门票").putExtra("number", 2)
                .putExtra("payMode", "1").putExtra("orderType", "200").putExtra("type1", "票种:成人票   场次:上午场").putExtra("allPrice", 160.0);
    }

    @Test
    public void confirmOrderWithCouponAndNewPhone() {
        StandIn.login("9001");
        // With AppInfo.phone empty, the order has no phone, so the submit is refused until one is
        // set.
        AppInfo.phone = "";
        SubmitOrderActivity submit = StandIn.start(SubmitOrderActivity.class, submitIntent());
        TextView coupons = submit.findViewById(R.id.red_bag_count_tv);
        // One coupon can be used for this order.
        StandIn.await(() -> "1张可用".equals(coupons.getText().toString()));
        // Lets the other replies land so the address block is filled before its texts are read.
        StandIn.replies();
        assertEquals(Arrays.asList("张三", "13800000001", "北京市东城区美术馆路1号"), StandIn.texts(submit.findViewById(R.id.act_submit_order_noaddress_rl)));
        assertEquals("请设置您的手机号", ((TextView) submit.findViewById(R.id.act_submit_order_telphone_tv)).getText().toString());
        click(submit, R.id.act_submit_order_submit_tv);
        assertEquals("请设置手机号", ShadowToast.getTextOfLatestToast());

        // Pick the coupon.
        click(submit, R.id.act_submit_order_red_bag_rl);
        Intent pickIntent = StandIn.next(submit);
        RedBagActivity pick = StandIn.start(RedBagActivity.class, pickIntent);
        ListView list = pick.findViewById(R.id.act_red_bag_lv);
        // Two rows: a header row and coupon 851, so position 1 picks the coupon.
        StandIn.await(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        assertEquals("851", shadowOf(pick).getResultIntent().getStringExtra("couponId"));
        // The pick's result is handed back by hand: 160.00 less coupon 851 shows 145.00, so the
        // coupon is worth 15.00.
        shadowOf(submit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("￥ 145.00", ((TextView) submit.findViewById(R.id.act_submit_order_pre_pay_price_tv)).getText().toString());
        // A tap on the header row picks no coupon.
        list.performItemClick(null, 0, 0);
        assertEquals("", shadowOf(pick).getResultIntent().getStringExtra("couponId"));
        assertEquals("0.00", shadowOf(pick).getResultIntent().getStringExtra("money"));

        // Set the order phone.
        click(submit, R.id.act_submit_order_change_telphone_tv);
        Intent phoneIntent = StandIn.next(submit);
        OrderPhoneActivity phone = StandIn.start(OrderPhoneActivity.class, phoneIntent);
        ((EditText) phone.findViewById(R.id.act_order_phone_number_et)).setText("12345");
        // 12345 fails the format check before any code is sent, and confirming with no code is
        // refused too.
        click(phone, R.id.act_order_phone_getyzm_tv);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.act_order_phone_ok_tv);
        assertEquals("请检查输入是否正确", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.act_order_phone_number_et)).setText("13900000009");
        ((EditText) phone.findViewById(R.id.act_order_phone_yzm_et)).setText("1234");
        // No code was sent to this number yet: the number is not taken.
        click(phone, R.id.act_order_phone_ok_tv);
        assertFalse(phone.isFinishing());
        assertNull(shadowOf(phone).getResultIntent());
        // After a code has been requested and its reply has landed, the same 1234 is accepted and
        // the phone page returns the number.
        click(phone, R.id.act_order_phone_getyzm_tv);
        StandIn.replies();
        click(phone, R.id.act_order_phone_ok_tv);
        shadowOf(submit).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertEquals("13900000009", ((TextView) submit.findViewById(R.id.act_submit_order_telphone_tv)).getText().toString());

        // Submitting now creates the order and passes the discounted 145.0 to PayActivity. The
        // stored order carries 145.00, the new phone and state 0, and coupon 851 is set to state
        // 1.
        click(submit, R.id.act_submit_order_submit_tv);
        Intent pay = StandIn.next(submit);
        assertEquals("PayActivity", StandIn.target(pay));
        assertEquals(145.0, pay.getDoubleExtra("price", 0), 0.001);
        Map<String, Object> o = order(pay.getStringExtra("orderNumber"));
        assertEquals("145.00", o.get("payPrice"));
        assertEquals("13900000009", o.get("phone"));
        assertEquals("0", o.get("orderState"));
        assertEquals("1", store.find("userCoupons", "couponId", "851").get("state"));
    }

    @Test
    public void freightIsPaidWithoutACoupon() {
        StandIn.login("9001");
        // A freight of 10.00 is added to the 160.0 total, so 170.00 is shown and 170.0 is sent to
        // PayActivity.
        SubmitOrderActivity submit = StandIn.start(SubmitOrderActivity.class, submitIntent().putExtra("transportFee", "10.00"));
        assertEquals("￥ 170.00", ((TextView) submit.findViewById(R.id.act_submit_order_pre_pay_price_tv)).getText().toString());
        click(submit, R.id.act_submit_order_submit_tv);
        assertEquals(170.0, StandIn.next(submit).getDoubleExtra("price", 0), 0.001);
    }

    private static Intent payIntent(String orderNumber, double price) {
        // The extras these tests open a ticket order's PayActivity with.
        return new Intent().putExtra("orderNumber", orderNumber).putExtra("price", price).putExtra("entrance", "ticket");
    }

    @Test
    public void payingIsRefusedByBillingAndBackCancelsTheOrder() {
        StandIn.login("9001");
        PayActivity pay = StandIn.start(PayActivity.class, payIntent("T202612020002", 80.0));
        assertEquals("订单号 : T202612020002", ((TextView) pay.findViewById(R.id.act_pay_order_tv)).getText().toString());

        // WeChat (the default): the stand-in answers "cancelled"; the server's answer is unpaid.
        click(pay, R.id.act_pay_ok_tv);
        Intent wx = StandIn.next(pay);
        assertEquals("WXPayEntryActivity", StandIn.target(wx));
        // Starting the entry activity with the intent PayActivity sent plays WeChat's callback.
        StandIn.start(WXPayEntryActivity.class, wx);
        toast("支付失败");
        // Cleared so that the Alipay attempt's toast is not mistaken for the WeChat one.
        ShadowToast.reset();

        // Alipay: not "9000", so the app does not even ask the server.
        click(pay, R.id.act_pay_alipay_iv);
        click(pay, R.id.act_pay_ok_tv);
        toast("支付失败");
        // Each attempt left a payment row, two in all, and neither moved the order out of state 0.
        assertEquals(2, store.where("payments", "orderNumber", "T202612020002").size());
        assertEquals("0", order("T202612020002").get("orderState"));

        // Going back asks whether to cancel; answering yes sets the order to state 6 and finishes
        // the page.
        pay.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(ask.getWindow().getDecorView()).contains("是否取消订单?"));
        clickText(ask.getWindow().getDecorView(), "是");
        StandIn.await(pay::isFinishing);
        assertEquals("6", order("T202612020002").get("orderState"));
    }

    private static void clickText(View root, String text) {
        // Walks the view tree depth first and clicks every TextView whose text matches exactly; it
        // does not stop at the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The payment provider (played by the test, the only party that may pay) has received the order's money. */
    private void providerPaid(String orderNumber, String payType) {
        // outTradeNo is built from the order number, so each order gets its own row. paid 1 marks
        // the money as received. These tests pass payType 2 for the Alipay order and 1 for the
        // WeChat one.
        store.insert("payments", null, Api.map("outTradeNo", "provider-" + orderNumber, "orderNumber", orderNumber, "payType", payType, "paid", "1"));
    }

    @Test
    public void paidOrdersShowTheirResultPages() {
        StandIn.login("9001");
        // A ticket order paid with Alipay.
        ShadowPayTask.paid = true;
        // With paid set, ShadowPayTask answers 9000 and the recorded payment lets the server
        // confirm it, so the order reaches state 2 and the completion page opens.
        providerPaid("T202612020002", "2");
        PayActivity pay = StandIn.start(PayActivity.class, payIntent("T202612020002", 80.0));
        click(pay, R.id.act_pay_alipay_iv);
        click(pay, R.id.act_pay_ok_tv);
        Intent done = StandIn.next(pay);
        assertEquals("OrderCompletionActivity", StandIn.target(done));
        assertEquals("2", order("T202612020002").get("orderState"));
        OrderCompletionActivity page = StandIn.start(OrderCompletionActivity.class, done);
        List<String> shown = StandIn.texts(page.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("支付宝") && shown.contains("￥80.00"));
        click(page, R.id.tv_check);
        // For this ticket order, the check button leads to the order list.
        assertEquals("MyOrderV2Activity", StandIn.target(StandIn.next(page)));

        // An audio guide order (type 7) paid with WeChat: whatever WeChat answers, the app asks the server.
        providerPaid("T202612030003", "1");
        // The type 7 order ends on OrderCompletionV2Activity, whose check button leads to
        // NewExhibitListActivity instead.
        pay = StandIn.start(PayActivity.class, payIntent("T202612030003", 6.0));
        click(pay, R.id.act_pay_ok_tv);
        // The entry activity's own next intent is the V2 completion page.
        WXPayEntryActivity wx = StandIn.start(WXPayEntryActivity.class, StandIn.next(pay));
        Intent doneV2 = StandIn.next(wx);
        assertEquals("OrderCompletionV2Activity", StandIn.target(doneV2));
        OrderCompletionV2Activity pageV2 = StandIn.start(OrderCompletionV2Activity.class, doneV2);
        shown = StandIn.texts(pageV2.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("微信支付") && shown.contains("￥6.00"));
        click(pageV2, R.id.tv_check);
        assertEquals("NewExhibitListActivity", StandIn.target(StandIn.next(pageV2)));
    }

    @Test
    public void myOrdersListTheirStatesAndOpenDetails() {
        StandIn.login("9001");
        MyOrderV2Activity mine = StandIn.start(MyOrderV2Activity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.rv_order_list);
        // User 9001 has three orders, and the adapter is set only after they arrive.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Rows as the list binds them (only two fit on Robolectric's screen): newest first.
        RecyclerView.Adapter rows = list.getAdapter();
        List<String> shown = new ArrayList<>();
        View paidRow = null;
        View unpaidRow = null;
        // Each row is bound by hand, since rows off screen have no child view. Row 2 is kept as
        // the paid order and row 1 as the unpaid one.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            shown.addAll(StandIn.texts(row.itemView));
            paidRow = i == 2 ? row.itemView : paidRow;
            unpaidRow = i == 1 ? row.itemView : unpaidRow;
        }
        assertTrue(shown.toString(), shown.contains("交易关闭") && shown.contains("去支付") && shown.contains("验证码")
                && shown.contains("已支付: ￥160.00"));

        // The paid ticket's detail.
        paidRow.findViewById(R.id.tv_right_2).performClick();
        Intent open = StandIn.next(mine);
        assertEquals("OrderDetailActivity", StandIn.target(open));
        OrderDetailActivity detail = StandIn.start(OrderDetailActivity.class, open);
        TextView time = detail.findViewById(R.id.act_order_detail_order_time_tv);
        // The detail loads through its own request; the order time showing marks its reply as
        // landed.
        StandIn.await(() -> "2026-12-01 10:00:00".equals(time.getText().toString()));
        shown = StandIn.texts(detail.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("订单完成") && shown.contains("T202612010001"));

        // Paying from the unpaid order's detail asks for the server's pay price, not the one the list showed.
        order("T202612020002").put("payPrice", "75.00");
        // The pay price was changed to 75.00 after the list was bound, so the 75.0 sent to
        // PayActivity proves the detail read it from the server again.
        unpaidRow.findViewById(R.id.tv_right_2).performClick();
        OrderDetailActivity unpaid = StandIn.start(OrderDetailActivity.class, StandIn.next(mine));
        TextView unpaidTime = unpaid.findViewById(R.id.act_order_detail_order_time_tv);
        StandIn.await(() -> "2026-12-02 09:00:00".equals(unpaidTime.getText().toString()));
        click(unpaid, R.id.act_order_detail_pay_tv);
        assertEquals(75.0, StandIn.next(unpaid).getDoubleExtra("price", 0), 0.001);

        // Refreshed once the orders are gone: the rows shown before go too.
        MaterialRefreshLayout refresh = mine.findViewById(R.id.rl_refresh);
        // The first load's spinner must stop before autoRefresh can start a new one.
        StandIn.await(() -> !refresh.isRefreshing());
        // With all of user 9001's orders deleted, the refresh gets none and toasts that there is
        // no more data.
        store.delete("orders", "userId", "9001");
        refresh.autoRefresh();
        toast("没有更多数据了");
        StandIn.settle();
        // Once the empty reply is applied, no rows remain.
        assertEquals(0, list.getChildCount());

        // Refreshed after the session has expired: the spinner stops all the same.
        store.find("users", "userId", "9001").put("ticket", "expired");
        // The changed ticket makes the session invalid, so this refresh fails; settle and replies
        // let the failure land before the spinner is checked.
        refresh.autoRefresh();
        StandIn.settle();
        StandIn.replies();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void myOrdersStopRefreshingWhenTheFirstRequestFails() {
        StandIn.login("9001");
        // The backend is stopped so the list's first request fails; the finally block calls
        // StandIn.backend again whatever happens.
        StandIn.stopBackend();
        try {
            // Opened as StandIn.start does, but without starting the backend again.
            MyOrderV2Activity mine = Robolectric.buildActivity(MyOrderV2Activity.class, new Intent()).setup().get();
            MaterialRefreshLayout refresh = mine.findViewById(R.id.rl_refresh);
            StandIn.await(() -> !refresh.isRefreshing());
        } finally {
            StandIn.backend();
        }
    }

    @Test
    public void couponsListAndAddByPassword() {
        StandIn.login("9001");
        CouponListActivity list = StandIn.start(CouponListActivity.class, new Intent());
        RecyclerView sections = list.findViewById(R.id.rv_coupon_list);
        // Waits for the sections to show one coupon title, then checks that another title, from
        // last year, is listed as well.
        StandIn.await(() -> StandIn.texts(sections).contains("新人优惠券"));
        assertTrue(StandIn.texts(sections).contains("去年的代金券"));

        // Coupon 851 as a withdrawable red bag: a WeChat withdrawal needs the WeChat sign-in, text typed before is no account.
        store.find("userCoupons", "couponId", "851").put("couponType", "2");
        store.find("userCoupons", "couponId", "851").put("useState", "1");
        MyRedBagActivity mine = StandIn.start(MyRedBagActivity.class, new Intent());
        ListView coupons = mine.findViewById(R.id.act_my_redbag_lv);
        StandIn.await(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1);
        StandIn.tap(coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.tixian_tv));
        Dialog withdraw = ShadowDialog.getLatestDialog();
        ((EditText) withdraw.findViewById(R.id.account_et)).setText("a@b.c");
        // The channel is an AutoCompleteTextView: the tap shows its list, and setListSelection
        // with performCompletion choose entry 0, WeChat.
        AutoCompleteTextView channel = withdraw.findViewById(R.id.spinner);
        StandIn.tap(channel);
        channel.setListSelection(0);
        channel.performCompletion();
        assertEquals("微信", channel.getText().toString());
        // With WeChat chosen, the address typed before counts for nothing, so the empty-account
        // toast shows.
        withdraw.findViewById(R.id.dialog_tixian_tv).performClick();
        assertEquals("提现账号不能为空", ShadowToast.getTextOfLatestToast());
        // The title's right button opens the add dialog, which refuses an empty password.
        click(mine, R.id.user_commontitle_right_tv);
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.confirm_tv).performClick();
        assertEquals("代金券密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_red_bag_passwrod)).setText("ART2027");
        // ART2027 redeems a coupon code: the list grows to two rows and the store marks the code
        // as redeemed by 9001.
        add.findViewById(R.id.confirm_tv).performClick();
        StandIn.await(() -> coupons.getAdapter().getCount() == 2);
        assertEquals("9001", store.find("couponCodes", "captcha", "ART2027").get("redeemedBy"));

        // Opened again, the list shows the backend's reply that follows the cached one.
        CouponListActivity again = StandIn.start(CouponListActivity.class, new Intent());
        RecyclerView refreshed = again.findViewById(R.id.rv_coupon_list);
        // The second list first shows its cached reply; waiting for this title shows the backend's
        // later reply replaced it.
        StandIn.await(() -> StandIn.texts(refreshed).contains("展览季代金券"));
    }
}
