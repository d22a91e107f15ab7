/*
 * Connects WorksListActivity to its layout: bind looks up five required views by id and stores
 * each in the matching activity field. It also gives the back arrow a debounced click listener
 * that calls the activity's onClick. unbind clears the same five fields.
 */
package com.calvebex.artexhibition.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class WorksListActivity$$ViewBinder<T extends WorksListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so layout
    // and field names must stay in step.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener drops repeat clicks that land right after one another, so a quick
    // double tap closes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.act_works_list_lv, "field 'actWorksListLv'");
    target.actWorksListLv = finder.castView(view, R.id.act_works_list_lv, "field 'actWorksListLv'");
    view = finder.findRequiredView(source, R.id.act_works_list_swipe, "field 'actWorksListSwipe'");
    target.actWorksListSwipe = finder.castView(view, R.id.act_works_list_swipe, "field 'actWorksListSwipe'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views after unbinding.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.actWorksListLv = null;
    target.actWorksListSwipe = null;
    target.flProgressbar = null;
  }
}
