/*
 * Drives the add, edit and delete flow for a trip on exhibition 101, and checks the result in the
 * user's schedule screen and in the backend store. Each trip screen is reached the way a user
 * reaches it: the exhibition detail page loads, its schedule view is tapped, and the intent it
 * fires is started. The same AddTripActivity serves adding and editing, and its title tells which
 * mode it is in. The schedule screen is built once and kept through the whole test; each pause and
 * resume reloads its today and tomorrow lists after a change. The pick and wheels helpers drive
 * the date picker dialog.
 */
package com.calvebex.artexhibition.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.AddTripActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.bean.UsreSchedule;
import com.calvebex.artexhibition.useractivity.UserScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** My schedule (today, tomorrow, later) and adding, editing and deleting a trip from an exhibition's page. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void seed() {
        // Runs before every test: reset the backend, then log in as 9001, the owner of the trips
        // the test saves and looks up.
        StandIn.fresh();
        StandIn.login("9001");
    }

    /** The trip screen as the exhibition page opens it, once it has loaded the trip. */
    private static AddTripActivity tripScreen(final String title) {
        // The detail page is opened for exhibition 101 with type "10"; the trip's resourceId
        // checked at the end is this same id.
        ExhibitionDetailV2Activity detail = StandIn.start(ExhibitionDetailV2Activity.class, new Intent().putExtra("id", "101").putExtra("type", "10"));
        final TextView collect = detail.findViewById(R.id.tv_collect);
        // The page's data has come: the collect label shows the count or the user's collect.
        StandIn.await(() -> collect.getText().toString().matches("\\d+收藏|已收藏"));
        StandIn.tap(detail.findViewById(R.id.tv_schedule));
        // The trip screen is started from the intent the detail page fired, so it gets the same
        // extras a real tap would pass.
        final AddTripActivity trip = StandIn.start(AddTripActivity.class, StandIn.next(detail));
        // The title is "添加行程" when no trip is saved for this exhibition and "修改行程" once one is, so
        // waiting for the expected title also waits for the saved trip to load.
        StandIn.await(() -> title.equals(((TextView) trip.findViewById(R.id.commontitle_tv)).getText().toString()));
        return trip;
    }

    /** Picks a day in the picker the screen shows (year, month, day wheels) and confirms. */
    private static void pick(Calendar day) {
        // Wheels are collected depth-first in view order; the code assumes that order is year,
        // month, day.
        List<WheelView> wheels = new ArrayList<>();
        wheels(StandIn.dialog(), wheels);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so one is added for the month wheel: March is 2 in
        // Calendar and 3 on the wheel.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        StandIn.tapText(StandIn.dialog(), "确定");
    }

    /**
     * Walks the view tree recursively, adding every WheelView it reaches; a leaf that is not a
     * wheel adds nothing.
     */
    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> trips(ListView lv) {
        List<String> out = new ArrayList<>();
        // The adapter is checked on every pass, so a list with no adapter yet gives an empty
        // result instead of throwing.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            UsreSchedule.ResultBean.ListBean t = (UsreSchedule.ResultBean.ListBean) lv.getAdapter().getItem(i);
            // Each trip becomes "title/remark", the format the asserts compare against.
            out.add(t.getTitle() + "/" + t.getRemark());
        }
        return out;
    }

    @Test
    public void addEditAndDeleteATripAndSeeItInMySchedule() {
        AddTripActivity trip = tripScreen("添加行程");
        assertEquals("春季大展：山水之间", ((TextView) trip.findViewById(R.id.add_address_title)).getText().toString());
        // With no saved trip, the delete view is hidden.
        assertEquals(View.GONE, trip.findViewById(R.id.delete_trip_tv).getVisibility());
        // A day already past is not taken: the picker starts at today.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MONTH, -1);
        // The trip later shows in today's list, which is how the test sees that a day a month back
        // was not taken.
        pick(past);
        StandIn.type(trip, (EditText) trip.findViewById(R.id.add_trip_remarks), "和朋友 一起");
        // The title bar's right-hand text is the save action for both adding and editing.
        StandIn.tap(trip.findViewById(R.id.commontitle_right_tv));
        StandIn.await(trip::isFinishing);
        assertEquals("添加行程成功", ShadowToast.getTextOfLatestToast());

        ActivityController<UserScheduleActivity> schedule = Robolectric.buildActivity(UserScheduleActivity.class).setup();
        final ListView today = schedule.get().findViewById(R.id.schedule_today_lv);
        final ListView tomorrow = schedule.get().findViewById(R.id.schedule_tomorrow_lv);
        // Only the today list is waited on; the tomorrow adapter is read directly, on the
        // assumption that both lists are filled together.
        StandIn.await(() -> today.getAdapter() != null);
        assertEquals("[春季大展：山水之间/和朋友 一起]", trips(today).toString());
        assertEquals(0, tomorrow.getAdapter().getCount());

        // Editing: the trip screen now changes the saved trip; moved to tomorrow.
        trip = tripScreen("修改行程");
        EditText remark = trip.findViewById(R.id.add_trip_remarks);
        // In edit mode the screen shows the saved remark.
        assertEquals("和朋友 一起", remark.getText().toString());
        StandIn.type(trip, remark, "和朋友 一起");
        Calendar next = Calendar.getInstance();
        // Adding one to DAY_OF_MONTH rolls over the month end, so on the 31st of a month this
        // picks the 1st of the next.
        next.add(Calendar.DAY_OF_MONTH, 1);
        pick(next);
        StandIn.tap(trip.findViewById(R.id.commontitle_right_tv));
        StandIn.await(trip::isFinishing);
        assertEquals("修改行程成功", ShadowToast.getTextOfLatestToast());
        // The resume reloads both lists; the trip moves from today to tomorrow.
        schedule.pause().resume();
        StandIn.await(() -> tomorrow.getAdapter().getCount() == 1);
        assertEquals(0, today.getAdapter().getCount());

        // Deleting, after confirming.
        trip = tripScreen("修改行程");
        // In edit mode the delete view is tapped, and it asks for confirmation in a dialog first.
        StandIn.tap(trip.findViewById(R.id.delete_trip_tv));
        assertTrue(StandIn.texts(StandIn.dialog()).contains("是否删除行程"));
        StandIn.tapText(StandIn.dialog(), "确定");
        StandIn.await(trip::isFinishing);
        assertEquals("删除行程成功", ShadowToast.getTextOfLatestToast());
        // No trip of 9001 may still point at exhibition 101; an empty result passes as well.
        for (Map<String, Object> left : StandIn.backend().store.where("schedules", "userId", "9001")) {
            assertNotEquals("101", left.get("resourceId"));
        }
        schedule.pause().resume();
        StandIn.await(() -> tomorrow.getAdapter().getCount() == 0);
    }
}
