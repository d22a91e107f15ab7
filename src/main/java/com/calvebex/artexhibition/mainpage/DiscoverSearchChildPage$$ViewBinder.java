package com.calvebex.artexhibition.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

/**
 * ButterKnife uses this binder when bind(this, view) is called on the page. It assigns the three
 * annotated fields.
 */
public class DiscoverSearchChildPage$$ViewBinder<T extends com.calvebex.artexhibition.mainpage.DiscoverSearchChildPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent from discover_search_child_page.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    target.searchChildPageLv = finder.castView(view, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    view = finder.findRequiredView(source, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
    target.searchChildPageSwipe = finder.castView(view, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
  }

  /**
   * Nulls the fields. Using them after unbinding fails.
   */
  @Override
  public void unbind(T target) {
    target.flProgressbar = null;
    target.searchChildPageLv = null;
    target.searchChildPageSwipe = null;
  }
}
