/*
 * Connects the schedule screen's fields to the views in its layout, wires the back-arrow click,
 * and later clears those fields. bind looks up each view by id through the finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same ten fields to null, so
 * the screen stops holding its views once it is torn down.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.ListviewForScrollView;

/**
 * The type bound to UserScheduleActivity or a subclass lets this class write the activity's
 * package-private fields directly.
 */
public class UserScheduleActivity$$ViewBinder<T extends UserScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // The debouncing listener drops a click that comes too soon after the previous one. Other
    // clicks go on to the screen's onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.user_trip_lv, "field 'userTripLv'");
    target.userTripLv = finder.castView(view, R.id.user_trip_lv, "field 'userTripLv'");
    view = finder.findRequiredView(source, R.id.schedule_today_lv, "field 'scheduleTodayLv'");
    target.scheduleTodayLv = finder.castView(view, R.id.schedule_today_lv, "field 'scheduleTodayLv'");
    view = finder.findRequiredView(source, R.id.schedule_tomorrow_lv, "field 'scheduleTomorrowLv'");
    target.scheduleTomorrowLv = finder.castView(view, R.id.schedule_tomorrow_lv, "field 'scheduleTomorrowLv'");
    view = finder.findRequiredView(source, R.id.schedule_null_today, "field 'scheduleNullToday'");
    target.scheduleNullToday = finder.castView(view, R.id.schedule_null_today, "field 'scheduleNullToday'");
    view = finder.findRequiredView(source, R.id.schedule_null_tomorrow, "field 'scheduleNullTomorrow'");
    target.scheduleNullTomorrow = finder.castView(view, R.id.schedule_null_tomorrow, "field 'scheduleNullTomorrow'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.commontitleRightTv = null;
    target.commontitlebarRl = null;
    target.userTripLv = null;
    target.scheduleTodayLv = null;
    target.scheduleTomorrowLv = null;
    target.scheduleNullToday = null;
    target.scheduleNullTomorrow = null;
  }
}
