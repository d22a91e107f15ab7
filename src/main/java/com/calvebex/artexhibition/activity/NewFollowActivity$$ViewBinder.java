/*
 * Looks up each view the activity needs by its id in the source and stores it in the matching
 * field of the target, so bind must run before any of those fields are read. The back button's
 * view also gets a click listener that forwards to the target's onClick. unbind sets the same six
 * fields back to null so the target stops referencing the views.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import com.calvebex.artexhibition.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewFollowActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.NewFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method and is used in the failure message when
    // the id is not found in the source.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener collapses rapid repeat taps into a single doClick, so onBackPressed
    // is not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    target.newTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    view = finder.findRequiredView(source, R.id.zambia_lv, "field 'zambiaLv'");
    target.zambiaLv = finder.castView(view, R.id.zambia_lv, "field 'zambiaLv'");
    view = finder.findRequiredView(source, R.id.swipe_zambia, "field 'swipeZambia'");
    target.swipeZambia = finder.castView(view, R.id.swipe_zambia, "field 'swipeZambia'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays attached to the back
    // button view.
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.zambiaLv = null;
    target.swipeZambia = null;
    target.flProgressbar = null;
  }
}
