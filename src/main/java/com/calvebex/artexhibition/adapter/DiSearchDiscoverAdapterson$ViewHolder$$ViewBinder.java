/*
 * Wires a search result row's ViewHolder to its layout. bind finds five views by id in the row
 * view, casts each to the holder field's type and stores it. unbind sets those five fields back to
 * null. The id, field name and description string of each pair must match the holder's @Bind
 * annotations.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class DiSearchDiscoverAdapterson$ViewHolder$$ViewBinder<T extends DiSearchDiscoverAdapterson.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_disearchdi_iv, "field 'itemDisearchdiIv'");
    target.itemDisearchdiIv = finder.castView(view, R.id.item_disearchdi_iv, "field 'itemDisearchdiIv'");
    view = finder.findRequiredView(source, R.id.item_disearchdi_title_tv, "field 'itemDisearchdiTitleTv'");
    target.itemDisearchdiTitleTv = finder.castView(view, R.id.item_disearchdi_title_tv, "field 'itemDisearchdiTitleTv'");
    // Field names differ from the ids here: tvViewNum reads tv_search_seenum and tvLikeNum reads
    // tv_search_like. If a view is missing, the description string reports the field name.
    view = finder.findRequiredView(source, R.id.tv_search_seenum, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_search_seenum, "field 'tvViewNum'");
    view = finder.findRequiredView(source, R.id.tv_search_like, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_search_like, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.tv_search_discription, "field 'tvDiscription'");
    target.tvDiscription = finder.castView(view, R.id.tv_search_discription, "field 'tvDiscription'");
  }

  @Override public void unbind(T target) {
    target.itemDisearchdiIv = null;
    target.itemDisearchdiTitleTv = null;
    target.tvViewNum = null;
    target.tvLikeNum = null;
    target.tvDiscription = null;
  }
}
