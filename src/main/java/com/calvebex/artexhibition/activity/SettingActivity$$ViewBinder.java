/*
 * Binds the settings screen's ten views into SettingActivity's fields and sends clicks on five of
 * them to the activity's single onClick, where the view id picks the action. Each view is looked
 * up once with findRequiredView and then cast to the field's declared type, so bind must run
 * against the inflated layout. The description strings are used only in ButterKnife's error
 * message when an id is missing or the type does not match. unbind clears the same ten fields that
 * bind set.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;

/**
 * Generic over T so any subclass of SettingActivity can reuse this binder; the fields it writes
 * must be reachable from this package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for every lookup, so each listener below attaches to the
    // view found just before it.
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // DebouncingOnClickListener drops further clicks that arrive in the same frame, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_setting_guidepage_rl, "field 'actSettingGuidepageRl' and method 'onClick'");
    target.actSettingGuidepageRl = finder.castView(view, R.id.act_setting_guidepage_rl, "field 'actSettingGuidepageRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_setting_feedback_rl, "field 'actSettingFeedbackRl' and method 'onClick'");
    target.actSettingFeedbackRl = finder.castView(view, R.id.act_setting_feedback_rl, "field 'actSettingFeedbackRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_setting_service_phone, "field 'rlServicePhoneNum' and method 'onClick'");
    target.rlServicePhoneNum = finder.castView(view, R.id.act_setting_service_phone, "field 'rlServicePhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the cache row below takes clicks; this text view just shows the size.
    view = finder.findRequiredView(source, R.id.act_setting_cache_tv, "field 'actSettingCacheTv'");
    target.actSettingCacheTv = finder.castView(view, R.id.act_setting_cache_tv, "field 'actSettingCacheTv'");
    view = finder.findRequiredView(source, R.id.act_setting_cache_rl, "field 'actSettingCacheRl' and method 'onClick'");
    target.actSettingCacheRl = finder.castView(view, R.id.act_setting_cache_rl, "field 'actSettingCacheRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan icon and the two text views are bound for display only and get no listener.
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.app_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.app_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.tv_phone_number, "field 'phoneNum'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.actSettingGuidepageRl = null;
    target.actSettingFeedbackRl = null;
    target.rlServicePhoneNum = null;
    target.actSettingCacheTv = null;
    target.actSettingCacheRl = null;
    target.commontitleScanIv = null;
    target.tvVersion = null;
    target.phoneNum = null;
  }
}
