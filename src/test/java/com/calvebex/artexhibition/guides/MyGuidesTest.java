/*
 * Tests the user's audio guides screen, a ViewPager with an orders tab and a downloads tab. The
 * orders test seeds an unpaid order in the backend and pays, cancels and opens it from its row,
 * with the cancel written back to the stored order. The downloads test seeds the guide row, the
 * episode rows and the mp3 files the download service leaves behind. It then opens the guide and
 * its episodes, and deletes first one episode and then the whole guide. The tab helper finds each
 * tab's RecyclerView by the class name of its fragment.
 */
package com.calvebex.artexhibition.guides;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activeandroid.query.Select;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.EveryGuideDownloadActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.activity.VoiceGuideMainActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.net.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My audio guides: the orders tab (pay, cancel, detail) and the downloads tab (open, delete). */
@RunWith(RobolectricTestRunner.class)
public class MyGuidesTest {

    /**
     * Exhibition name that serves as the guide name and as its download folder name.
     */
    private static final String GUIDE = "春季大展：山水之间";

    @Before
    public void seed() throws IOException {
        StandIn.fresh();
        StandIn.noGuidesDownloaded();
    }

    /**
     * Selects the page, then looks for its fragment by simple class name: index 0 means
     * GuideOrderFragment and any other index means GuideDownloadedFragment. The fragment must
     * already have a view, or getView() yields null; if no fragment matches, an AssertionError is
     * thrown.
     */
    private static RecyclerView tab(VoiceGuideMainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_guide)).setCurrentItem(index);
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page.getClass().getSimpleName().equals(index == 0 ? "GuideOrderFragment" : "GuideDownloadedFragment")) {
                return page.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void ordersTabPaysCancelsAndOpensOrders() {
        StandIn.login("9001");
        // An unpaid guide order, as placing it leaves it (the newest: the list's first).
        final Map<String, Object> order = StandIn.backend().store.insert("orders", null, Api.map("orderNumber", "G1", "userId", "9001",
                "orderType", "7", "commodityName", GUIDE, "number", "1", "payMode", "1", "payPrice", "6.00", "orderTime", "2026-12-01 10:00:00",
                "expireTime", "2099-12-01 10:15:00", "orderState", "0", "resourceId", "101", "resourceType", "10"));
        VoiceGuideMainActivity main = StandIn.start(VoiceGuideMainActivity.class, new Intent());
        final RecyclerView orders = tab(main, 0);
        StandIn.await(() -> orders.getAdapter().getItemCount() > 0);
        View row = StandIn.row(orders, 0).itemView;
        List<String> shown = StandIn.texts(row);
        // The episode count "共2集" comes from the guide's two works, not from the order's number
        // field of "1"; the message shows every text found in the row.
        assertTrue(shown.toString(), shown.contains(GUIDE) && shown.contains("未付款：￥6.00") && shown.contains("共2集"));

        // An unpaid row offers "去支付", which opens the payment screen for that order number.
        StandIn.text(row, "去支付").performClick();
        Intent pay = StandIn.next(main);
        assertEquals(PayActivity.class.getName(), target(pay));
        assertEquals("G1", pay.getStringExtra("orderNumber"));

        StandIn.text(row, "取消订单").performClick();
        // Cancelling sets the stored order's state to "6", and the refreshed row shows "已取消".
        StandIn.await(() -> "6".equals(order.get("orderState")) && StandIn.text(StandIn.row(orders, 0).itemView, "已取消") != null);
        StandIn.text(StandIn.row(orders, 0).itemView, "订单详情").performClick();
        Intent detail = StandIn.next(main);
        assertEquals(OrderDetailActivity.class.getName(), target(detail));
        // The detail screen gets the new state, not the one the order was seeded with.
        assertEquals("6", detail.getStringExtra("orderState"));
    }

    @Test
    public void paidOrderOpensTheGuideAndDownloadsOpenAndDelete() throws IOException {
        StandIn.login("9002");
        // Two episodes as the download service leaves them: files, a guide row and an episode row each.
        String folder = MyService.ALBUM_PATH + GUIDE + "/";
        // The guide row's second argument is the episode count, which later deletes lower.
        new MyGuideBean(GUIDE, 2).save();
        for (String[] e : new String[][]{{"111", "溪山行旅"}, {"112", "早春图"}}) {
            new File(folder).mkdirs();
            new FileOutputStream(folder + e[1] + ".mp3").close();
            // 0.12 and "1.30" are the size and length the episode row shows as "0.12M  1.30min".
            new MyGuideEveryBean(GUIDE, e[0], 10, e[1], 0.12, "1.30", folder + e[1] + ".mp3").save();
        }
        // Opened from the download notification: the downloads tab first.
        VoiceGuideMainActivity main = StandIn.start(VoiceGuideMainActivity.class, new Intent().putExtra("comeFrom", "download"));
        // comeFrom "download", as the download notification sends it, opens the downloads tab
        // (page 1) first.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_guide)).getCurrentItem());
        final RecyclerView orders = tab(main, 0);
        StandIn.await(() -> orders.getAdapter().getItemCount() == 1);
        View paid = StandIn.row(orders, 0).itemView;
        // User 9002's paid order shows "实付款" with the price paid.
        assertTrue(StandIn.texts(paid).contains("实付款：￥6.00"));
        // The top of a paid row opens the exhibition's list of works for resource 101.
        paid.findViewById(R.id.guide_top_adapter).performClick();
        Intent guide = StandIn.next(main);
        assertEquals(NewExhibitListActivity.class.getName(), target(guide));
        assertEquals("101", guide.getStringExtra("exhibitionId"));

        final RecyclerView downloads = tab(main, 1);
        StandIn.await(() -> downloads.getAdapter().getItemCount() == 1);
        View downloaded = StandIn.row(downloads, 0).itemView;
        // The downloads tab shows one entry per guide, with the count of episodes from its guide
        // row.
        assertTrue(StandIn.texts(downloaded).contains("已下载2集"));
        downloaded.findViewById(R.id.rl_guide_adapter).performClick();
        Intent open = StandIn.next(main);
        assertEquals(EveryGuideDownloadActivity.class.getName(), target(open));

        // Robolectric only records the intent, so the episode screen is started from it by hand.
        EveryGuideDownloadActivity episodes = StandIn.start(EveryGuideDownloadActivity.class, open);
        final RecyclerView list = episodes.findViewById(R.id.rv_every_guide);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        View first = StandIn.row(list, 0).itemView;
        assertTrue(StandIn.texts(first).contains("0.12M  1.30min"));
        first.findViewById(R.id.rl_guide_adapter).performClick();
        Intent play = StandIn.next(episodes);
        // Tapping an episode opens its exhibit by the id stored in its episode row.
        assertEquals(ExhibitDetailActivity.class.getName(), target(play));
        assertEquals("111", play.getStringExtra("exhibitId"));
        StandIn.text(first, "删除").performClick();
        StandIn.dialogButton("确认");
        // Deleting one episode removes its file and lowers the guide's total from 2 to 1, while
        // the list keeps the other episode.
        StandIn.await(() -> !new File(folder + "溪山行旅.mp3").exists()
                && ((MyGuideBean) new Select().from(MyGuideBean.class).execute().get(0)).getTotalnumber() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Deleting the whole guide removes the remaining episode rows, their files and the guide
        // row, which empties the tab.
        StandIn.text(StandIn.row(downloads, 0).itemView, "删除").performClick();
        StandIn.dialogButton("确认");
        StandIn.await(() -> new Select().from(MyGuideEveryBean.class).execute().isEmpty() && !new File(folder + "早春图.mp3").exists());
        assertTrue(new Select().from(MyGuideBean.class).execute().isEmpty());
        assertEquals(0, downloads.getAdapter().getItemCount());
    }
}
