/*
 * Fills the ten view fields of UserOrderAuctionAdapter.ViewHolder from an inflated row and clears
 * them again. bind finds each view by its R.id inside source, casts it to the declared type of the
 * field and assigns it. unbind sets the same ten fields back to null. Each id and field pair here
 * must match the @Bind annotations in that ViewHolder, so renaming or adding a field there means
 * changing both methods here.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class UserOrderAuctionAdapter$ViewHolder$$ViewBinder<T extends UserOrderAuctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in the ViewHolder constructor, with source being
   * the item_myorder_auction row. Every lookup uses findRequiredView, so a layout without one of
   * these ids stops binding at that field, and the quoted field name is what the library reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.item_myorder_auction_order_number_tv, "field 'itemMyorderAuctionOrderNumberTv'");
    target.itemMyorderAuctionOrderNumberTv = finder.castView(view, R.id.item_myorder_auction_order_number_tv, "field 'itemMyorderAuctionOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_pic_iv, "field 'itemMyorderAuctionPicIv'");
    target.itemMyorderAuctionPicIv = finder.castView(view, R.id.item_myorder_auction_pic_iv, "field 'itemMyorderAuctionPicIv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_name_tv, "field 'itemMyorderAuctionNameTv'");
    target.itemMyorderAuctionNameTv = finder.castView(view, R.id.item_myorder_auction_name_tv, "field 'itemMyorderAuctionNameTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_deposit_tv, "field 'itemMyorderAuctionDepositTv'");
    target.itemMyorderAuctionDepositTv = finder.castView(view, R.id.item_myorder_auction_deposit_tv, "field 'itemMyorderAuctionDepositTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_start_time_tv, "field 'itemMyorderAuctionStartTimeTv'");
    target.itemMyorderAuctionStartTimeTv = finder.castView(view, R.id.item_myorder_auction_start_time_tv, "field 'itemMyorderAuctionStartTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_end_time_tv, "field 'itemMyorderAuctionEndTimeTv'");
    target.itemMyorderAuctionEndTimeTv = finder.castView(view, R.id.item_myorder_auction_end_time_tv, "field 'itemMyorderAuctionEndTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_time_tv, "field 'itemMyorderAuctionTimeTv'");
    target.itemMyorderAuctionTimeTv = finder.castView(view, R.id.item_myorder_auction_time_tv, "field 'itemMyorderAuctionTimeTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_money_tv, "field 'itemMyorderAuctionMoneyTv'");
    target.itemMyorderAuctionMoneyTv = finder.castView(view, R.id.item_myorder_auction_money_tv, "field 'itemMyorderAuctionMoneyTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_kefu_tv, "field 'itemMyorderAuctionKefuTv'");
    target.itemMyorderAuctionKefuTv = finder.castView(view, R.id.item_myorder_auction_kefu_tv, "field 'itemMyorderAuctionKefuTv'");
    view = finder.findRequiredView(source, R.id.item_myorder_auction_state_tv, "field 'itemMyorderAuctionStateTv'");
    target.itemMyorderAuctionStateTv = finder.castView(view, R.id.item_myorder_auction_state_tv, "field 'itemMyorderAuctionStateTv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so the holder no longer
   * references the row's views. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.itemMyorderAuctionOrderNumberTv = null;
    target.itemMyorderAuctionPicIv = null;
    target.itemMyorderAuctionNameTv = null;
    target.itemMyorderAuctionDepositTv = null;
    target.itemMyorderAuctionStartTimeTv = null;
    target.itemMyorderAuctionEndTimeTv = null;
    target.itemMyorderAuctionTimeTv = null;
    target.itemMyorderAuctionMoneyTv = null;
    target.itemMyorderAuctionKefuTv = null;
    target.itemMyorderAuctionStateTv = null;
  }
}
