/*
 * Connects the activity's layout views to its fields and sends taps to its one onClick handler.
 * bind looks up each view by resource id in source and casts it to the field's widget type. It
 * then stores the view on target. For the eight tappable views it also installs a click listener
 * that passes the tapped View through, so onClick must tell them apart by getId. unbind clears the
 * same nineteen fields, so bind must run before any of them is read.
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
import com.calvebex.artexhibition.view.RefreshLayout;

/**
 * T is bounded to AuctionGoodActivity so bind and unbind can write that activity's package-private
 * view fields directly.
 */
public class AuctionGoodActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.AuctionGoodActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source; with ButterKnife.bind(this) in the activity,
   * source is the activity itself. findRequiredView throws, quoting the description string, if the
   * id is absent from the layout. castView throws if the widget has another type. A layout change
   * that drops or retypes any of these ids therefore fails here, at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until it is cast into its
    // field and, for clickable views, given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = (TextView) finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    // The description names both the field and onClick because this view also receives a listener
    // below; it appears only in the error if the lookup fails.
    view = finder.findRequiredView(source, R.id.auction_good_back_iv, "field 'auctionGoodBackIv' and method 'onClick'");
    target.auctionGoodBackIv = (ImageView) finder.castView(view, R.id.auction_good_back_iv, "field 'auctionGoodBackIv'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which hands
    // the tapped view straight to the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every clickable view forwards to the same onClick, so adding a clickable id means
          // adding a case for it in onClick's switch as well.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_good_share_iv, "field 'auctionGoodShareIv' and method 'onClick'");
    target.auctionGoodShareIv = (ImageView) finder.castView(view, R.id.auction_good_share_iv, "field 'auctionGoodShareIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_good_type_iv, "field 'auctionGoodTypeIv' and method 'onClick'");
    target.auctionGoodTypeIv = (ImageView) finder.castView(view, R.id.auction_good_type_iv, "field 'auctionGoodTypeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_good_add_tv, "field 'auctionGoodAddTv' and method 'onClick'");
    target.auctionGoodAddTv = (TextView) finder.castView(view, R.id.auction_good_add_tv, "field 'auctionGoodAddTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_good_live_tv, "field 'auctionGoodLiveTv' and method 'onClick'");
    target.auctionGoodLiveTv = (TextView) finder.castView(view, R.id.auction_good_live_tv, "field 'auctionGoodLiveTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here to flProgressbar the views get no click listener; the lists and refresh layouts
    // receive their handlers in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.auction_good_lv, "field 'auctionGoodLv'");
    target.auctionGoodLv = (ListView) finder.castView(view, R.id.auction_good_lv, "field 'auctionGoodLv'");
    view = finder.findRequiredView(source, R.id.auction_good_swipe, "field 'auctionGoodSwipe'");
    // The cast is to the app's RefreshLayout, so the layout must use that class, or a subclass,
    // for this id.
    target.auctionGoodSwipe = (RefreshLayout) finder.castView(view, R.id.auction_good_swipe, "field 'auctionGoodSwipe'");
    view = finder.findRequiredView(source, R.id.auction_good_fl, "field 'auctionGoodFl'");
    target.auctionGoodFl = (FrameLayout) finder.castView(view, R.id.auction_good_fl, "field 'auctionGoodFl'");
    view = finder.findRequiredView(source, R.id.auction_good_lv2, "field 'auctionGoodLv2'");
    target.auctionGoodLv2 = (ListView) finder.castView(view, R.id.auction_good_lv2, "field 'auctionGoodLv2'");
    view = finder.findRequiredView(source, R.id.auction_good_swipe2, "field 'auctionGoodSwipe2'");
    target.auctionGoodSwipe2 = (RefreshLayout) finder.castView(view, R.id.auction_good_swipe2, "field 'auctionGoodSwipe2'");
    view = finder.findRequiredView(source, R.id.auction_good_fl2, "field 'auctionGoodFl2'");
    target.auctionGoodFl2 = (FrameLayout) finder.castView(view, R.id.auction_good_fl2, "field 'auctionGoodFl2'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = (FrameLayout) finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.auction_lot_tv, "field 'auctionLotTv' and method 'onClick'");
    target.auctionLotTv = (TextView) finder.castView(view, R.id.auction_lot_tv, "field 'auctionLotTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_price_tv, "field 'auctionPriceTv' and method 'onClick'");
    target.auctionPriceTv = (TextView) finder.castView(view, R.id.auction_price_tv, "field 'auctionPriceTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auction_hot_degree_tv, "field 'auctionHotDegreeTv' and method 'onClick'");
    target.auctionHotDegreeTv = (TextView) finder.castView(view, R.id.auction_hot_degree_tv, "field 'auctionHotDegreeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three arrows take no taps of their own; onClick changes their images when the matching
    // sort header is tapped.
    view = finder.findRequiredView(source, R.id.auction_lot_iv, "field 'auctionLotIv'");
    target.auctionLotIv = (ImageView) finder.castView(view, R.id.auction_lot_iv, "field 'auctionLotIv'");
    view = finder.findRequiredView(source, R.id.auction_price_iv, "field 'auctionPriceIv'");
    target.auctionPriceIv = (ImageView) finder.castView(view, R.id.auction_price_iv, "field 'auctionPriceIv'");
    view = finder.findRequiredView(source, R.id.auction_hot_degree_iv, "field 'auctionHotDegreeIv'");
    target.auctionHotDegreeIv = (ImageView) finder.castView(view, R.id.auction_hot_degree_iv, "field 'auctionHotDegreeIv'");
  }

  /**
   * Sets each field bound above back to null so the activity no longer references its views;
   * listeners already attached to those views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.commontitleTv = null;
    target.auctionGoodBackIv = null;
    target.auctionGoodShareIv = null;
    target.auctionGoodTypeIv = null;
    target.auctionGoodAddTv = null;
    target.auctionGoodLiveTv = null;
    target.auctionGoodLv = null;
    target.auctionGoodSwipe = null;
    target.auctionGoodFl = null;
    target.auctionGoodLv2 = null;
    target.auctionGoodSwipe2 = null;
    target.auctionGoodFl2 = null;
    target.flProgressbar = null;
    target.auctionLotTv = null;
    target.auctionPriceTv = null;
    target.auctionHotDegreeTv = null;
    target.auctionLotIv = null;
    target.auctionPriceIv = null;
    target.auctionHotDegreeIv = null;
  }
}
