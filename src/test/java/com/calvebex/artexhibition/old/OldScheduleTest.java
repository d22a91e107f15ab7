/*
 * Tests the older schedule flow: adding an entry from an exhibition, listing entries as today,
 * tomorrow or later, editing a remark or date, and deleting by long press. seed resets the data,
 * logs in as 9001 and nulls ScheduleActivity's static Time by reflection, so a date picked in one
 * test cannot carry into the next form. Forms finish after saving, so each submit waits on
 * isFinishing before the schedules rows are read. The second test edits seeded entry 971 and
 * checks that it moves from the later list to tomorrow's.
 */
package com.calvebex.artexhibition.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvebex.artexhibition.ActivityAuctionProductList;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.ScheduleActivity;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.user.ActivityUserModifySchedule;
import com.calvebex.artexhibition.util.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Schedule: add from an exhibition, my schedule (today / tomorrow / later), edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class OldScheduleTest {

    @Before
    public void seed() throws Exception {
        Old.fresh();
        Old.login("9001");
        // The form keeps the picked date in a static field.
        java.lang.reflect.Field time = ScheduleActivity.class.getDeclaredField("Time");
        time.setAccessible(true);
        // A static field is set with null as the target object.
        time.set(null, null);
    }

    @Test
    public void addFromAnExhibitionAndSeeItInMySchedule() {
        // The form as the exhibition page opens it.
        Intent fromExhibition = new Intent().putExtra("exhibitionId", "101").putExtra("type", "10").putExtra("infoResourceId", "201")
                .putExtra("title", "春季大展：山水之间").putExtra("address", "北京市东城区美术馆路1号");
        ScheduleActivity add = StandIn.start(ScheduleActivity.class, fromExhibition);
        // The exit button is hidden for a new entry and shown when the form edits an existing one.
        assertEquals(View.GONE, add.findViewById(R.id.exit).getVisibility());
        Old.type(add, R.id.note_context, "带上相机");
        add.findViewById(R.id.submit).performClick();
        StandIn.await(add::isFinishing);
        Map<String, Object> trip = Old.store().find("schedules", "resourceId", "101");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // With no date picked, the entry is saved for the start of today: today's date plus
        // 00:00:00.
        assertEquals(today + " 00:00:00", trip.get("scheduleTime"));
        assertEquals("带上相机", trip.get("remark"));

        ActivityUserModifySchedule mine = StandIn.start(ActivityUserModifySchedule.class, new Intent());
        ListView todays = mine.findViewById(R.id.today_schedule);
        // The new entry shows under today and the seeded trip under the later list, while
        // tomorrow's empty marker stays visible.
        StandIn.await(() -> todays.getAdapter().getCount() == 1 && ((ListView) mine.findViewById(R.id.rests_schedule)).getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tomorrow_null).getVisibility());
        // The row's edit icon opens the form with the entry's title and address, and saves the entry.
        todays.getAdapter().getView(0, null, todays).findViewById(R.id.schedule_edit).performClick();
        // The row built by getView carries the edit icon's click handling, so clicking it starts
        // the form whose intent is taken here.
        ScheduleActivity shown = StandIn.start(ScheduleActivity.class, StandIn.next(mine));
        assertEquals("春季大展：山水之间", StandIn.textOf(shown.getWindow().getDecorView(), R.id.schedule_title));
        assertEquals("北京市东城区美术馆路1号", StandIn.textOf(shown.getWindow().getDecorView(), R.id.schedule_address));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.exit).getVisibility());
        Old.type(shown, R.id.note_context, "还要带三脚架");
        shown.findViewById(R.id.submit).performClick();
        StandIn.await(shown::isFinishing);
        assertEquals("还要带三脚架", trip.get("remark"));
        // Saving from the edit form updates the entry in place, so exhibition 101 still has
        // exactly one schedule.
        assertEquals(1, Old.store().where("schedules", "resourceId", "101").size());
        // Tapping it opens the exhibition, whose schedule button then edits this entry.
        todays.performItemClick(null, 0, 0);
        assertEquals("101", StandIn.next(mine).getStringExtra("exhibitionId"));
        // The row tap leaves the modify flag and this entry's id in AppInfo's static fields.
        assertEquals("1", AppInfo.modify);
        assertEquals(trip.get("scheduleId"), AppInfo.scheduleId);
    }

    @Test
    public void editAndDelete() {
        // The seed's trip to an auction, later on; tapping it opens the auction, whose schedule button edits it.
        StandIn.backend();
        StandIn.install();
        // Built by a controller and kept in mineC so the same screen can be paused and resumed
        // later.
        ActivityController<ActivityUserModifySchedule> mineC = Robolectric.buildActivity(ActivityUserModifySchedule.class, new Intent()).setup();
        ActivityUserModifySchedule mine = mineC.get();
        ListView later = mine.findViewById(R.id.rests_schedule);
        StandIn.await(() -> later.getAdapter().getCount() == 1);
        // Its edit icon: a new remark with no date picked keeps the trip's own date.
        later.getAdapter().getView(0, null, later).findViewById(R.id.schedule_edit).performClick();
        ScheduleActivity remark = StandIn.start(ScheduleActivity.class, StandIn.next(mine));
        Old.type(remark, R.id.note_context, "记得带放大镜");
        remark.findViewById(R.id.submit).performClick();
        StandIn.await(remark::isFinishing);
        Map<String, Object> kept = Old.store().find("schedules", "scheduleId", "971");
        // Time was cleared in seed, so the entry keeps its stored date and only the remark
        // changes.
        assertEquals("2027-05-02 00:00:00", kept.get("scheduleTime"));
        assertEquals("记得带放大镜", kept.get("remark"));
        later.performItemClick(null, 0, 0);
        ActivityAuctionProductList auction = StandIn.start(ActivityAuctionProductList.class, StandIn.next(mine));
        // The auction page loads its logo and product list later. Both are awaited before its
        // schedule button is used.
        StandIn.await(() -> auction.findViewById(R.id.auction_logo).getVisibility() == View.VISIBLE
                && ((ListView) auction.findViewById(R.id.list)).getAdapter().getCount() > 0);
        auction.findViewById(R.id.add_schedule).performClick();
        ScheduleActivity edit = StandIn.start(ScheduleActivity.class, StandIn.next(auction));
        // AppInfo still holds the edit state from the row tap, so this form edits entry 971 and
        // shows the exit button.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.exit).getVisibility());
        edit.findViewById(R.id.layout_time).performClick();
        // The date picker lives in a popup window, taken from the application's shadow.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is computed from the device clock, so the asserted date moves with the day the
        // test runs. Calendar.add rolls over month and year ends.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.getContentView().findViewById(R.id.date_picker))
                .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getContentView().findViewById(R.id.date_picker_confirm).performClick();
        Old.type(edit, R.id.note_context, "改到明天");
        edit.findViewById(R.id.submit).performClick();
        StandIn.await(edit::isFinishing);
        Map<String, Object> trip = Old.store().find("schedules", "scheduleId", "971");
        // The saved time is the picked date with a midnight time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 00:00:00", trip.get("scheduleTime"));
        assertEquals("改到明天", trip.get("remark"));
        // Back on my schedule, tomorrow's list (empty before) shows the trip.
        mineC.pause().resume();
        ListView mineTomorrow = mine.findViewById(R.id.tomorrow_schedule);
        StandIn.await(() -> mineTomorrow.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, mineTomorrow.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tomorrow_null).getVisibility());

        // Now tomorrow's; a long press deletes it after asking.
        ActivityUserModifySchedule again = StandIn.start(ActivityUserModifySchedule.class, new Intent());
        ListView tomorrows = again.findViewById(R.id.tomorrow_schedule);
        StandIn.await(() -> tomorrows.getAdapter().getCount() == 1);
        // The listener is called directly for position 0, since the deletion prompt needs no row
        // view.
        tomorrows.getOnItemLongClickListener().onItemLongClick(tomorrows, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button deletes the row. Both the store row and the empty
        // marker are awaited, because the deletion completes later.
        StandIn.await(() -> Old.store().find("schedules", "scheduleId", "971") == null);
        StandIn.await(() -> again.findViewById(R.id.tomorrow_null).getVisibility() == View.VISIBLE);
    }
}
