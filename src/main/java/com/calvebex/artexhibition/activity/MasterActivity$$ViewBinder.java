/*
 * Connects a MasterActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching field on target, and routes clicks on the back icon to
 * target.onClick. unbind clears the same four fields so the activity no longer holds the views.
 * bind must run after the layout is set, because findRequiredView throws when an id is not found.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class MasterActivity$$ViewBinder<T extends MasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.master_lv, "field 'masterLv'");
    target.masterLv = finder.castView(view, R.id.master_lv, "field 'masterLv'");
    view = finder.findRequiredView(source, R.id.swipe_master_rl, "field 'swipeMasterRl'");
    target.swipeMasterRl = finder.castView(view, R.id.swipe_master_rl, "field 'swipeMasterRl'");
  }

  /**
   * Nulls exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.masterLv = null;
    target.swipeMasterRl = null;
  }
}
