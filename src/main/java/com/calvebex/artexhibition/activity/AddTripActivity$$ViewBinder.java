/*
 * Binds the AddTripActivity layout's views into the activity's fields and hooks four clickable
 * views to the activity's single onClick handler. unbind clears the fields again. bind has to run
 * after the layout is set, because each lookup searches source for an id that must already be
 * inflated. unbind resets the same twelve fields that bind fills. The view that only carries a
 * listener has no field to clear.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AddTripActivity$$ViewBinder<T extends AddTripActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field or method when its id is
   * absent, so a layout missing any of these ids stops binding at that point. castView converts
   * the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every id, so each setOnClickListener must come right
    // after its own lookup. Moving one later would attach the listener to a different view.
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled. doClick passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv' and method 'onClick'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.add_address_title, "field 'addAddressTitle'");
    target.addAddressTitle = finder.castView(view, R.id.add_address_title, "field 'addAddressTitle'");
    view = finder.findRequiredView(source, R.id.add_trip_address, "field 'addTripAddress'");
    target.addTripAddress = finder.castView(view, R.id.add_trip_address, "field 'addTripAddress'");
    view = finder.findRequiredView(source, R.id.add_address_state_iv, "field 'addAddressStateIv'");
    target.addAddressStateIv = finder.castView(view, R.id.add_address_state_iv, "field 'addAddressStateIv'");
    view = finder.findRequiredView(source, R.id.add_trip_time, "field 'addTripTime'");
    target.addTripTime = finder.castView(view, R.id.add_trip_time, "field 'addTripTime'");
    view = finder.findRequiredView(source, R.id.add_trip_remarks, "field 'addTripRemarks'");
    target.addTripRemarks = finder.castView(view, R.id.add_trip_remarks, "field 'addTripRemarks'");
    view = finder.findRequiredView(source, R.id.delete_trip_tv, "field 'deleteTripTv' and method 'onClick'");
    target.deleteTripTv = finder.castView(view, R.id.delete_trip_tv, "field 'deleteTripTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    // rl_add_trip is bound only for its click, which onClick uses to reopen the time picker. It
    // has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_add_trip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. The listeners
   * bind set stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.commontitleRightTv = null;
    target.commontitlebarRl = null;
    target.addAddressTitle = null;
    target.addTripAddress = null;
    target.addAddressStateIv = null;
    target.addTripTime = null;
    target.addTripRemarks = null;
    target.deleteTripTv = null;
    target.flProgressbar = null;
  }
}
