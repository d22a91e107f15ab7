/*
 * Tests for the points screens, run logged in as user 9001. UserIntegrateActivity shows points,
 * level, experience and daily tasks, and its rules load into a web view dialog that comes from a
 * separate request. IntegrateExchangeActivity lists two gifts. Exchanging one takes its points and
 * stock in the backend store, and a gift the user cannot afford is refused with a toast and no
 * change.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.integrate.IntegrateExchangeActivity;
import com.calvebex.artexhibition.activity.integrate.UserIntegrateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points (from the Mine tab): level, experience, daily tasks, the rules; exchanging gifts in the points shop. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void seed() {
        StandIn.fresh();
        StandIn.login("9001");
    }

    @Test
    public void pointsShowLevelTasksAndRules() {
        final UserIntegrateActivity points = StandIn.start(UserIntegrateActivity.class, new Intent().putExtra("click", true));
        // The points value arriving is the sign that the profile reply has been applied, so the
        // other labels are read after it.
        StandIn.await(() -> "500".equals(StandIn.textOf(points.getWindow().getDecorView(), R.id.integrate_tv)));
        View root = points.getWindow().getDecorView();
        assertEquals("我的积分", StandIn.textOf(root, R.id.title_tv));
        assertEquals("看展的人", StandIn.textOf(root, R.id.text_tv));
        assertEquals("2", StandIn.textOf(root, R.id.level_tv));
        assertEquals("V2", StandIn.textOf(root, R.id.tv_level));
        // Experience reads as current over the next level's threshold, 150 out of 300, at level 2.
        assertEquals("150 / 300", StandIn.textOf(root, R.id.current_experience_tv));
        ListView tasks = points.findViewById(R.id.task_lv);
        assertEquals(3, tasks.getAdapter().getCount());
        // The first task row reads its name and progress as done over required, 0 of 1.
        assertEquals("[每日签到, 0/1]", StandIn.texts(tasks.getAdapter().getView(0, null, tasks)).toString());

        // The rules come with a second request of their own; the user taps once the screen has them.
        StandIn.replies();
        StandIn.tap(points.findViewById(R.id.detail_iv));
        WebView rules = StandIn.dialog().findViewById(R.id.wv);
        // The rules are loaded as HTML with a base URL, so they are checked through the shadow's
        // last loadDataWithBaseURL call.
        StandIn.await(() -> shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("积分规则"));
        StandIn.tapText(StandIn.dialog(), "确定");
    }

    @Test
    public void exchangeAGiftTakesItsPointsAndRefusesWhenTooFew() {
        IntegrateExchangeActivity shop = StandIn.start(IntegrateExchangeActivity.class, new Intent());
        final RecyclerView gifts = shop.findViewById(R.id.integrate_lv);
        StandIn.await(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand at 320px wide, so that holders exist for
        // positions 0 and 1 to click.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        gifts.layout(0, 0, 320, gifts.getMeasuredHeight());
        View bag = gifts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[美术馆帆布袋, 剩余：, 5, 300积分, ￥39.00, 兑换]", StandIn.texts(bag).toString());

        // The exchange waits for a confirm dialog before it goes to the server.
        StandIn.tap(bag.findViewById(R.id.exchange_tv));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("是否确定兑换该商品？"));
        StandIn.tapText(StandIn.dialog(), "是");
        StandIn.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> mine = StandIn.backend().store.find("credits", "userId", "9001");
        // The gift costs 300 points, so credit goes from 500 to 200 and stock from 5 to 4. The
        // store keeps both as longs.
        assertEquals(200L, mine.get("credit"));
        assertEquals(4L, StandIn.backend().store.find("creditGifts", "creditGiftId", "801").get("currentNumber"));

        // The second gift is refused with the too-few-points toast, and the credit must stay at
        // 200.
        StandIn.tap(gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exchange_tv));
        StandIn.tapText(StandIn.dialog(), "是");
        StandIn.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200L, mine.get("credit"));
    }
}
