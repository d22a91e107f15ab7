/*
 * Binds the views of a ScanResultActivity into its fields and routes title-bar clicks to its
 * onClick. bind looks up each required view by id, casts it into the matching field, and gives the
 * back, share-icon and close views debouncing listeners that all forward to target.onClick. unbind
 * clears only the five fields and leaves the listeners attached.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ScanResultActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.ScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that will be reported if the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener drops taps that arrive too close together, so a double tap cannot
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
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
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    target.newTitlebarMsgTv = finder.castView(view, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
    view = finder.findRequiredView(source, R.id.scan_result_wv, "field 'scanResultWv'");
    target.scanResultWv = finder.castView(view, R.id.scan_result_wv, "field 'scanResultWv'");
    // The close view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_titlebar_close_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views; the views keep their click
   * listeners.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.newTitlebarMsgTv = null;
    target.scanResultWv = null;
  }
}
