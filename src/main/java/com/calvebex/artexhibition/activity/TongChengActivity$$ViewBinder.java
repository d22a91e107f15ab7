/*
 * Looks up each view TongChengActivity needs by resource id within the given source and stores it
 * in the matching field of the target. On unbind it clears those fields again. findRequiredView
 * fails with the quoted description when an id is absent, so the layout must contain all six ids.
 * The back icon and the location row also get click listeners that forward to target.onClick.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class TongChengActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.TongChengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method tied to this id, so a missing
    // view is reported against both.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tong_cheng_city_name_tv, "field 'tongChengCityNameTv'");
    target.tongChengCityNameTv = finder.castView(view, R.id.tong_cheng_city_name_tv, "field 'tongChengCityNameTv'");
    view = finder.findRequiredView(source, R.id.tong_cheng_iv, "field 'tongChengIv'");
    target.tongChengIv = finder.castView(view, R.id.tong_cheng_iv, "field 'tongChengIv'");
    view = finder.findRequiredView(source, R.id.tong_cheng_location_ll, "field 'tongChengLocationLl' and method 'onClick'");
    target.tongChengLocationLl = finder.castView(view, R.id.tong_cheng_location_ll, "field 'tongChengLocationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tong_cheng_lv, "field 'tongChengLv'");
    target.tongChengLv = finder.castView(view, R.id.tong_cheng_lv, "field 'tongChengLv'");
    view = finder.findRequiredView(source, R.id.swipe_tongcheng_rl, "field 'swipeTongchengRl'");
    target.swipeTongchengRl = finder.castView(view, R.id.swipe_tongcheng_rl, "field 'swipeTongchengRl'");
  }

  /**
   * Nulls every bound field so the target stops holding view references; the click listeners set
   * in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.tongChengCityNameTv = null;
    target.tongChengIv = null;
    target.tongChengLocationLl = null;
    target.tongChengLv = null;
    target.swipeTongchengRl = null;
  }
}
