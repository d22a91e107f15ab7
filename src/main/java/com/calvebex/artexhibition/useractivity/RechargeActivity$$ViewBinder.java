/*
 * Connects RechargeActivity's seven view fields to the views in its layout and sets up click
 * handling for three of them. bind looks up each id with finder.findRequiredView, casts the view
 * to the field's type with castView and assigns it, so every field is non-null once bind returns.
 * The back icon, the submit text and the recharge-type row each get a DebouncingOnClickListener
 * that forwards to target.onClick, where the view id picks the action. unbind clears the same
 * seven fields.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class RechargeActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error message; findRequiredView fails instead of
    // returning null when the id is absent from source.
    view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
    target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv' and method 'onClick'");
    target.settingCommontitleSubmitTv = finder.castView(view, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_count_et, "field 'rechargeCountEt'");
    target.rechargeCountEt = finder.castView(view, R.id.recharge_count_et, "field 'rechargeCountEt'");
    view = finder.findRequiredView(source, R.id.recharge_count_ll, "field 'rechargeCountLl'");
    target.rechargeCountLl = finder.castView(view, R.id.recharge_count_ll, "field 'rechargeCountLl'");
    view = finder.findRequiredView(source, R.id.recharge_type_tv, "field 'rechargeTypeTv'");
    target.rechargeTypeTv = finder.castView(view, R.id.recharge_type_tv, "field 'rechargeTypeTv'");
    view = finder.findRequiredView(source, R.id.recharge_type_ll, "field 'rechargeTypeLl' and method 'onClick'");
    target.rechargeTypeLl = finder.castView(view, R.id.recharge_type_ll, "field 'rechargeTypeLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.settingCommontitleTv = null;
    target.settingCommontitleBackIv = null;
    target.settingCommontitleSubmitTv = null;
    target.rechargeCountEt = null;
    target.rechargeCountLl = null;
    target.rechargeTypeTv = null;
    target.rechargeTypeLl = null;
  }
}
