/*
 * Connects a MyEventActivity to its layout. bind finds the back icon, title text, message icon and
 * text, tab strip and pager by id, and casts each into its field on target. It sends clicks on the
 * back icon and the message icon to target.onViewClicked, which switches on the view id.
 * findRequiredView throws when an id is absent, so bind must follow setContentView. unbind nulls
 * the six fields it set, releasing the views.
 */
package com.calvebex.artexhibition.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyEventActivity$$ViewBinder<T extends MyEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both click targets in this binder go to the same onViewClicked method.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.new_titlebar_back_iv, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.new_titlebar_title_tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv' and method 'onViewClicked'");
    target.newTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    target.newTitlebarMsgTv = finder.castView(view, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    view = finder.findRequiredView(source, R.id.tb_myevent_indicator, "field 'tbMyeventIndicator'");
    target.tbMyeventIndicator = finder.castView(view, R.id.tb_myevent_indicator, "field 'tbMyeventIndicator'");
    view = finder.findRequiredView(source, R.id.vp_myevent_list, "field 'vpMyeventList'");
    target.vpMyeventList = finder.castView(view, R.id.vp_myevent_list, "field 'vpMyeventList'");
  }

  /**
   * Clears every field assigned in bind.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.newTitlebarMsgIv = null;
    target.newTitlebarMsgTv = null;
    target.tbMyeventIndicator = null;
    target.vpMyeventList = null;
  }
}
