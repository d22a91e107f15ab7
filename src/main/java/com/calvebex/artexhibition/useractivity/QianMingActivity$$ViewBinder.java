/*
 * Binds QianMingActivity's title bar views and its edit field into the activity's fields. Clicks
 * on the back icon and the submit text are routed to its onClick, and unbind clears the fields.
 * bind needs the activity layout to be set first, since each required id must be found before it
 * is cast to its field type.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class QianMingActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.QianMingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    target.settingCommontitleTv = finder.castView(view, R.id.setting_commontitle_tv, "field 'settingCommontitleTv'");
    view = finder.findRequiredView(source, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv' and method 'onClick'");
    target.settingCommontitleBackIv = finder.castView(view, R.id.setting_commontitle_back_iv, "field 'settingCommontitleBackIv'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv' and method 'onClick'");
    target.settingCommontitleSubmitTv = finder.castView(view, R.id.setting_commontitle_submit_tv, "field 'settingCommontitleSubmitTv'");
    // Submit shares the same onClick as back; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.qianming_et, "field 'qianmingEt'");
    target.qianmingEt = finder.castView(view, R.id.qianming_et, "field 'qianmingEt'");
  }

  /**
   * Nulls all four bound fields; the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.settingCommontitleTv = null;
    target.settingCommontitleBackIv = null;
    target.settingCommontitleSubmitTv = null;
    target.qianmingEt = null;
  }
}
