/*
 * Wires the seven widget fields of a schedule row holder to the views with matching ids in the row
 * layout, and clears them again on unbind. bind runs when the holder's constructor calls
 * ButterKnife.bind, so every field is set before getView writes to it.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class UserScheduleAdapter$ViewHolder$$ViewBinder<T extends UserScheduleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes findRequiredView fail with the quoted field
   * description in its message, and castView fails the same way if the view is not the field's
   * declared type. The row layout must therefore contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_time, "field 'scheduleTime'");
    target.scheduleTime = finder.castView(view, R.id.schedule_time, "field 'scheduleTime'");
    view = finder.findRequiredView(source, R.id.user_schedule_iv, "field 'userScheduleIv'");
    target.userScheduleIv = finder.castView(view, R.id.user_schedule_iv, "field 'userScheduleIv'");
    view = finder.findRequiredView(source, R.id.user_schedule_title, "field 'userScheduleTitle'");
    target.userScheduleTitle = finder.castView(view, R.id.user_schedule_title, "field 'userScheduleTitle'");
    view = finder.findRequiredView(source, R.id.schedule_type, "field 'scheduleType'");
    target.scheduleType = finder.castView(view, R.id.schedule_type, "field 'scheduleType'");
    view = finder.findRequiredView(source, R.id.schedule_end_time, "field 'scheduleEndTime'");
    target.scheduleEndTime = finder.castView(view, R.id.schedule_end_time, "field 'scheduleEndTime'");
    view = finder.findRequiredView(source, R.id.user_schedule_remark, "field 'userScheduleRemark'");
    target.userScheduleRemark = finder.castView(view, R.id.user_schedule_remark, "field 'userScheduleRemark'");
    view = finder.findRequiredView(source, R.id.schedule_address, "field 'scheduleAddress'");
    target.scheduleAddress = finder.castView(view, R.id.schedule_address, "field 'scheduleAddress'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's widgets reachable; any
   * field read after this is null.
   */
  @Override public void unbind(T target) {
    target.scheduleTime = null;
    target.userScheduleIv = null;
    target.userScheduleTitle = null;
    target.scheduleType = null;
    target.scheduleEndTime = null;
    target.userScheduleRemark = null;
    target.scheduleAddress = null;
  }
}
