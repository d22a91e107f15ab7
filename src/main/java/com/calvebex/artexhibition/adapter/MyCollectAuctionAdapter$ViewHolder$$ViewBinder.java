/*
 * Fills every view field of a MyCollectAuctionAdapter.ViewHolder from one inflated auction row,
 * and clears those fields again. bind looks up each id under the given source through the Finder,
 * then casts the found view to the field's declared type. unbind sets the same eight fields back
 * to null. ButterKnife.bind in the holder's constructor leads here, so this runs once for each
 * newly inflated row, before getView reads any of the fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class MyCollectAuctionAdapter$ViewHolder$$ViewBinder<T extends MyCollectAuctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up the view by id first and only then casts it. The quoted field name is
        // the label ButterKnife uses in the error it raises when the row layout lacks a required
        // id or holds a view of the wrong type. Because of that error, a layout and holder that do
        // not match fail at inflation and not later.
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_title_tv, "field 'itemMycollectionAuctionTitleTv'");
        target.itemMycollectionAuctionTitleTv = finder.castView(view, R.id.item_mycollection_auction_title_tv, "field 'itemMycollectionAuctionTitleTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_like_tv, "field 'itemMycollectionAuctionLikeTv'");
        target.itemMycollectionAuctionLikeTv = finder.castView(view, R.id.item_mycollection_auction_like_tv, "field 'itemMycollectionAuctionLikeTv'");
        view = finder.findRequiredView(source, R.id.love_state_iv, "field 'loveStateIv'");
        target.loveStateIv = finder.castView(view, R.id.love_state_iv, "field 'loveStateIv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_pic_iv, "field 'itemMycollectionAuctionPicIv'");
        target.itemMycollectionAuctionPicIv = finder.castView(view, R.id.item_mycollection_auction_pic_iv, "field 'itemMycollectionAuctionPicIv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_lot_tv, "field 'itemMycollectionAuctionLotTv'");
        target.itemMycollectionAuctionLotTv = finder.castView(view, R.id.item_mycollection_auction_lot_tv, "field 'itemMycollectionAuctionLotTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_guess_tv, "field 'itemMycollectionAuctionGuessTv'");
        target.itemMycollectionAuctionGuessTv = finder.castView(view, R.id.item_mycollection_auction_guess_tv, "field 'itemMycollectionAuctionGuessTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_price_tv, "field 'itemMycollectionAuctionPriceTv'");
        target.itemMycollectionAuctionPriceTv = finder.castView(view, R.id.item_mycollection_auction_price_tv, "field 'itemMycollectionAuctionPriceTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_auction_address_tv, "field 'itemMycollectionAuctionAddressTv'");
        target.itemMycollectionAuctionAddressTv = finder.castView(view, R.id.item_mycollection_auction_address_tv, "field 'itemMycollectionAuctionAddressTv'");
    }

    /**
     * Drops the holder's references to the row's views. Any getView call made with this holder
     * afterwards would read null fields, so unbind must come only after the holder is no longer
     * used.
     */
    @Override public void unbind(T target) {
        target.itemMycollectionAuctionTitleTv = null;
        target.itemMycollectionAuctionLikeTv = null;
        target.loveStateIv = null;
        target.itemMycollectionAuctionPicIv = null;
        target.itemMycollectionAuctionLotTv = null;
        target.itemMycollectionAuctionGuessTv = null;
        target.itemMycollectionAuctionPriceTv = null;
        target.itemMycollectionAuctionAddressTv = null;
    }
}
