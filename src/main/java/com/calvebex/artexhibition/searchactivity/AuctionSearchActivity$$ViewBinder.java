/*
 * Binds the views of AuctionSearchActivity's layout to its fields and routes taps on the cancel
 * view to onClick. bind looks up each view by id in source, where findRequiredView throws with the
 * given field description if the id is absent, and castView converts the view to the field's type
 * before assignment. unbind sets the same seven fields back to null so the activity stops holding
 * its views.
 */
package com.calvebex.artexhibition.searchactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AuctionSearchActivity$$ViewBinder<T extends com.calvebex.artexhibition.searchactivity.AuctionSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // One lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = finder.castView(view, R.id.search_cancel, "field 'searchCancel'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.act_auction_search_tl, "field 'actAuctionSearchTl'");
    target.actAuctionSearchTl = finder.castView(view, R.id.act_auction_search_tl, "field 'actAuctionSearchTl'");
    view = finder.findRequiredView(source, R.id.act_auction_search_vp, "field 'actAuctionSearchVp'");
    target.actAuctionSearchVp = finder.castView(view, R.id.act_auction_search_vp, "field 'actAuctionSearchVp'");
    view = finder.findRequiredView(source, R.id.act_search_elv, "field 'actSearchElv'");
    target.actSearchElv = finder.castView(view, R.id.act_search_elv, "field 'actSearchElv'");
    view = finder.findRequiredView(source, R.id.act_search_result, "field 'actSearchResult'");
    target.actSearchResult = finder.castView(view, R.id.act_search_result, "field 'actSearchResult'");
    view = finder.findRequiredView(source, R.id.act_search_fl, "field 'actSearchFl'");
    target.actSearchFl = finder.castView(view, R.id.act_search_fl, "field 'actSearchFl'");
  }

  @Override public void unbind(T target) {
    target.searchEt = null;
    target.searchCancel = null;
    target.actAuctionSearchTl = null;
    target.actAuctionSearchVp = null;
    target.actSearchElv = null;
    target.actSearchResult = null;
    target.actSearchFl = null;
  }
}
