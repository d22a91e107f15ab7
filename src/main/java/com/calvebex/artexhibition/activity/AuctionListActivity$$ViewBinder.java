/*
 * Connects AuctionListActivity's annotated view fields and its back-button handler to the views of
 * an inflated layout, and later drops those references. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target. unbind nulls the same six
 * fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AuctionListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.AuctionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    // This view is stored in a field and also gets the click listener, so the description names
    // both bindings in case the view is missing.
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // the current one, so a quick double tap calls onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.auctionlist_lv, "field 'auctionlistLv'");
    target.auctionlistLv = finder.castView(view, R.id.auctionlist_lv, "field 'auctionlistLv'");
    view = finder.findRequiredView(source, R.id.auctionlist_swipe, "field 'auctionlistSwipe'");
    target.auctionlistSwipe = finder.castView(view, R.id.auctionlist_swipe, "field 'auctionlistSwipe'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  /**
   * After this the activity no longer holds its views, and any later use of these fields sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.auctionlistLv = null;
    target.auctionlistSwipe = null;
    target.flProgressbar = null;
  }
}
