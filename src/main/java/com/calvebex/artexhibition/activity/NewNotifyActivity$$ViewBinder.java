/*
 * Binds the views of a NewNotifyActivity to its five fields and releases them. bind finds each
 * required view by id in the source and casts it into place. The back icon and the message icon
 * each get a debounced click listener that forwards to target.onClick, which tells them apart by
 * view id. unbind nulls all five fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewNotifyActivity$$ViewBinder<T extends NewNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The error text names both the field and onClick, since both depend on this view.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv' and method 'onClick'");
    target.newTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zambia_lv, "field 'zambiaLv'");
    target.zambiaLv = finder.castView(view, R.id.zambia_lv, "field 'zambiaLv'");
    view = finder.findRequiredView(source, R.id.swipe_zambia, "field 'swipeZambia'");
    target.swipeZambia = finder.castView(view, R.id.swipe_zambia, "field 'swipeZambia'");
  }

  /**
   * No listeners are detached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.zambiaLv = null;
    target.swipeZambia = null;
  }
}
