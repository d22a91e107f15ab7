/*
 * Binds the detail screen's views from the inflated layout into the activity's fields, wires their
 * click handling, and clears the fields again on unbind. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it. Six of the eighteen views also get a click
 * listener, and all six forward to the activity's single onClick, which tells them apart by view
 * id. unbind sets all eighteen fields back to null. The assignments reach the fields directly, so
 * those fields cannot be private.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import com.calvebex.artexhibition.R;

/**
 * The type parameter lets the same binder fill an instance of the activity or of any subclass of
 * it.
 */
public class AuctionGoodDetailActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.AuctionGoodDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source. The description string, naming both
    // the field and the click method, goes into that failure's message.
    view = finder.findRequiredView(source, R.id.detail_pic_vp, "field 'detailPicIv' and method 'onClick'");
    // castView casts to the field's declared type, so a layout whose view type does not match
    // fails here at bind time rather than on first use.
    target.detailPicIv = finder.castView(view, R.id.detail_pic_vp, "field 'detailPicIv'");
    // The shared view variable is reused for every lookup, so the listener must be attached before
    // the next findRequiredView overwrites it. ButterKnife's debouncing listener drops a second
    // click that arrives before clicks are re-enabled after the first.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through so that onClick's switch on getId picks the branch.
        target.onClick(p0);
      }
    });
    // Views with no bound click method are only looked up and assigned.
    view = finder.findRequiredView(source, R.id.detail_auction_lot_tv, "field 'detailAuctionLotTv'");
    target.detailAuctionLotTv = finder.castView(view, R.id.detail_auction_lot_tv, "field 'detailAuctionLotTv'");
    view = finder.findRequiredView(source, R.id.detail_auction_name_tv, "field 'detailAuctionNameTv'");
    target.detailAuctionNameTv = finder.castView(view, R.id.detail_auction_name_tv, "field 'detailAuctionNameTv'");
    view = finder.findRequiredView(source, R.id.detail_wv, "field 'detailWv'");
    target.detailWv = finder.castView(view, R.id.detail_wv, "field 'detailWv'");
    view = finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    target.detailDzsv = finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    target.detailTitlebarTv = finder.castView(view, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    view = finder.findRequiredView(source, R.id.detail_back_iv, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = finder.castView(view, R.id.detail_back_iv, "field 'detailBackIv'");
    // Same pattern as the top image: the listener goes on the view just found and calls the same
    // onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_share_iv, "field 'detailShareIv' and method 'onClick'");
    target.detailShareIv = finder.castView(view, R.id.detail_share_iv, "field 'detailShareIv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_like_iv, "field 'detailLikeIv' and method 'onClick'");
    target.detailLikeIv = finder.castView(view, R.id.detail_like_iv, "field 'detailLikeIv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_pre_auction, "field 'detailPreAuction' and method 'onClick'");
    target.detailPreAuction = finder.castView(view, R.id.detail_pre_auction, "field 'detailPreAuction'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_current_auction, "field 'detailCurrentAuction'");
    target.detailCurrentAuction = finder.castView(view, R.id.detail_current_auction, "field 'detailCurrentAuction'");
    view = finder.findRequiredView(source, R.id.detail_all_auction, "field 'detailAllAuction'");
    target.detailAllAuction = finder.castView(view, R.id.detail_all_auction, "field 'detailAllAuction'");
    view = finder.findRequiredView(source, R.id.detail_next_auction, "field 'detailNextAuction' and method 'onClick'");
    target.detailNextAuction = finder.castView(view, R.id.detail_next_auction, "field 'detailNextAuction'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_ll, "field 'detailBottomLl'");
    target.detailBottomLl = finder.castView(view, R.id.detail_bottom_ll, "field 'detailBottomLl'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, which drops the activity's references to these views.
    target.detailPicIv = null;
    target.detailAuctionLotTv = null;
    target.detailAuctionNameTv = null;
    target.detailWv = null;
    target.detailDzsv = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.detailTitlebarTv = null;
    target.detailBackIv = null;
    target.detailShareIv = null;
    target.detailLikeIv = null;
    target.detailPreAuction = null;
    target.detailCurrentAuction = null;
    target.detailAllAuction = null;
    target.detailNextAuction = null;
    target.detailBottomLl = null;
  }
}
