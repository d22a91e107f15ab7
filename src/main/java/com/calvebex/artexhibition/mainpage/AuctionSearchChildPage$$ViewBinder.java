/*
 * Connects AuctionSearchChildPage's three bound fields to views in the inflated layout. bind finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target, and unbind sets the same fields back to null. findRequiredView fails with the quoted
 * field description when an id is absent, so the layout must contain all three ids.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuctionSearchChildPage$$ViewBinder<T extends AuctionSearchChildPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    target.searchChildPageLv = finder.castView(view, R.id.search_child_page_lv, "field 'searchChildPageLv'");
    view = finder.findRequiredView(source, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
    target.searchChildPageSwipe = finder.castView(view, R.id.search_child_page_swipe, "field 'searchChildPageSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.flProgressbar = null;
    target.searchChildPageLv = null;
    target.searchChildPageSwipe = null;
  }
}
