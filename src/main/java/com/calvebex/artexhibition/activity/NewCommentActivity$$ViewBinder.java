/*
 * Binds the comment screen's six view fields: bind finds each required view by id, casts it into
 * the target's same-named field and makes the back button call the target's onClick(). unbind sets
 * those six fields back to null, so the target's view fields are usable only between the two
 * calls.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class NewCommentActivity$$ViewBinder<T extends NewCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener drops taps that follow too closely after one it has just handled, so
    // the back action runs once for a quick double tap.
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

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.zambiaLv = null;
    target.swipeZambia = null;
    target.flProgressbar = null;
  }
}
