/*
 * Copies six views from an inflated auction item into the matching TypeAuctionHolder fields by
 * resource id, and clears them again. bind looks up each view with findRequiredView and then casts
 * it with castView to the field's declared type. unbind nulls the same six fields. The holder's
 * constructor reaches this binder through ButterKnife.bind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class TypeAuctionAdapter$TypeAuctionHolder$$ViewBinder<T extends TypeAuctionAdapter.TypeAuctionHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist under source, because findRequiredView does not accept a missing view. The
   * quoted field name is passed only so that a failed lookup or cast names the holder field
   * involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_homepager_auctionWork, "field 'tvHomepagerAuctionWork'");
    target.tvHomepagerAuctionWork = finder.castView(view, R.id.tv_homepager_auctionWork, "field 'tvHomepagerAuctionWork'");
    view = finder.findRequiredView(source, R.id.tv_homepager_auctionName, "field 'tvHomepagerAuctionName'");
    target.tvHomepagerAuctionName = finder.castView(view, R.id.tv_homepager_auctionName, "field 'tvHomepagerAuctionName'");
    view = finder.findRequiredView(source, R.id.hs_homepager_auctioniv, "field 'hsHomepagerAuctioniv'");
    target.hsHomepagerAuctioniv = finder.castView(view, R.id.hs_homepager_auctioniv, "field 'hsHomepagerAuctioniv'");
    view = finder.findRequiredView(source, R.id.iv_homepager_addressiv, "field 'ivHomepagerAddressiv'");
    target.ivHomepagerAddressiv = finder.castView(view, R.id.iv_homepager_addressiv, "field 'ivHomepagerAddressiv'");
    view = finder.findRequiredView(source, R.id.tv_homepager_address, "field 'tvHomepagerAddress'");
    target.tvHomepagerAddress = finder.castView(view, R.id.tv_homepager_address, "field 'tvHomepagerAddress'");
    view = finder.findRequiredView(source, R.id.card_auction, "field 'cardAuction'");
    target.cardAuction = finder.castView(view, R.id.card_auction, "field 'cardAuction'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the holder stops referring to the item's views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvHomepagerAuctionWork = null;
    target.tvHomepagerAuctionName = null;
    target.hsHomepagerAuctioniv = null;
    target.ivHomepagerAddressiv = null;
    target.tvHomepagerAddress = null;
    target.cardAuction = null;
  }
}
