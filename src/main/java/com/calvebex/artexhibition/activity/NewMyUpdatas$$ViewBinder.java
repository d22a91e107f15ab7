/*
 * Wires the views of a NewMyUpdatas screen to its fields and clears them again. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * Only the commontitleSearchIv view also gets a click listener, which forwards to target.onClick.
 * unbind sets the same nine fields to null, so the target must not touch those views after it
 * runs.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewMyUpdatas$$ViewBinder<T extends NewMyUpdatas> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field, and the method where one is bound. If an
   * id is missing, the lookup fails with that text in the error instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // view is reused for every lookup, so the listener below attaches to whatever it holds at that
    // point, which is the search icon.
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // DebouncingOnClickListener filters rapid repeated taps on this icon before they reach
    // onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view = finder.findRequiredView(source, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    target.commontitleCenterSearchIv = finder.castView(view, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.datas_lv, "field 'datasLv'");
    target.datasLv = finder.castView(view, R.id.datas_lv, "field 'datasLv'");
    view = finder.findRequiredView(source, R.id.act_new_user_refresh, "field 'actNewUserRefresh'");
    target.actNewUserRefresh = finder.castView(view, R.id.act_new_user_refresh, "field 'actNewUserRefresh'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * Only field references are dropped here; no click listener is removed from the views.
   */
  @Override public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.commontitleRightTv = null;
    target.commontitleCenterSearchIv = null;
    target.commontitlebarRl = null;
    target.datasLv = null;
    target.actNewUserRefresh = null;
    target.flProgressbar = null;
  }
}
