/*
 * Connects a RedBagActivity instance to its layout. bind looks up each required view by resource
 * id and casts it into the matching field. It also routes clicks on the back icon and the
 * right-hand title text to the activity's onClick through debouncing listeners. unbind nulls the
 * same five fields. bind must run after the layout has been set, because findRequiredView fails
 * when an id is absent; the string passed with each id only names that field or method in the
 * failure message.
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

public class RedBagActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.RedBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // The listener goes on the view just found, and DebouncingOnClickListener filters out rapid
    // repeat clicks before calling the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv' and method 'onClick'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_red_bag_lv, "field 'actRedBagLv'");
    target.actRedBagLv = finder.castView(view, R.id.act_red_bag_lv, "field 'actRedBagLv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views themselves.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitleRightTv = null;
    target.actRedBagLv = null;
    target.flProgressbar = null;
  }
}
