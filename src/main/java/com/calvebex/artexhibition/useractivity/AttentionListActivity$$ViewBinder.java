/*
 * Connects AttentionListActivity to its layout: the back icon, the title, the list, the refresh
 * layout and the progress overlay are each looked up by id and stored in the activity's fields.
 * Only the back icon gets a click listener. unbind nulls all five fields.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

/**
 * The type parameter limits this binder to AttentionListActivity or its subclasses.
 */
public class AttentionListActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.AttentionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.act_attention_lv, "field 'actAttentionLv'");
    target.actAttentionLv = finder.castView(view, R.id.act_attention_lv, "field 'actAttentionLv'");
    // The refresh view is cast to the app's RefreshLayout, the type the activity relies on for
    // both pull-to-refresh and load-more.
    view = finder.findRequiredView(source, R.id.seipe_refresh, "field 'seipeRefresh'");
    target.seipeRefresh = finder.castView(view, R.id.seipe_refresh, "field 'seipeRefresh'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the five fields that bind set, and the back icon's listener stays attached.
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.actAttentionLv = null;
    target.seipeRefresh = null;
    target.flProgressbar = null;
  }
}
