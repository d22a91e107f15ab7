/*
 * Binds the smart voice screen's four views into SmartVoiceActivity's fields. The back icon and
 * the second-device banner send their clicks to the activity's onClick, and unbind clears all four
 * fields again.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class SmartVoiceActivity$$ViewBinder<T extends SmartVoiceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The back icon and title2 each get a debounced listener, while the title text and web view
    // are bound only as fields.
    view = finder.findRequiredView(source, R.id.titlebar_back_iv, "field 'titlebarBackIv' and method 'onClick'");
    target.titlebarBackIv = finder.castView(view, R.id.titlebar_back_iv, "field 'titlebarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_title_tv, "field 'titlebarTitleTv'");
    target.titlebarTitleTv = finder.castView(view, R.id.titlebar_title_tv, "field 'titlebarTitleTv'");
    // The web view is bound here so the activity can load pages into it later, once the beacon
    // list response arrives.
    view = finder.findRequiredView(source, R.id.act_smart_voice_wv, "field 'actSmartVoiceWv'");
    target.actSmartVoiceWv = finder.castView(view, R.id.act_smart_voice_wv, "field 'actSmartVoiceWv'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'onClick'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the references only; listeners set in bind remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.titlebarBackIv = null;
    target.titlebarTitleTv = null;
    target.actSmartVoiceWv = null;
    target.title2 = null;
  }
}
