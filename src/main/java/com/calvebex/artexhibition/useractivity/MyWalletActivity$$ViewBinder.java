/*
 * Binds MyWalletActivity's title bar, tab strip and pager into its fields, and sends clicks on the
 * back icon and the submit text to its onClick. It clears those fields on unbind. bind can only
 * succeed after the activity's layout is set, because findRequiredView fails when an id is absent
 * from the source. Each view is looked up by id and then cast to its field's type.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyWalletActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
    target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap reaches
    // onClick once; the back icon and submit text share the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv' and method 'onClick'");
    target.settingCommontitleSubmitTv = finder.castView(view, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_my_wallet_tl, "field 'actMyWalletTl'");
    target.actMyWalletTl = finder.castView(view, R.id.act_my_wallet_tl, "field 'actMyWalletTl'");
    view = finder.findRequiredView(source, R.id.act_my_wallet_vp, "field 'actMyWalletVp'");
    target.actMyWalletVp = finder.castView(view, R.id.act_my_wallet_vp, "field 'actMyWalletVp'");
  }

  /**
   * Nulls each of the five bound fields so the activity no longer refers to its views; the click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.settingCommontitleTv = null;
    target.settingCommontitleBackIv = null;
    target.settingCommontitleSubmitTv = null;
    target.actMyWalletTl = null;
    target.actMyWalletVp = null;
  }
}
