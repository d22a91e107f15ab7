/*
 * Connects the four row views of a NearbyExhibitionAdapter.ViewHolder to its fields and clears
 * them again. bind finds each id in source through the finder and casts it to the field's type.
 * unbind sets the same four fields to null. These ids and names must match the holder's @Bind
 * annotations.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class NearbyExhibitionAdapter$ViewHolder$$ViewBinder<T extends NearbyExhibitionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView expects the id in the row; the quoted field name is used in the error
    // message if it is missing.
    view = finder.findRequiredView(source, R.id.item_nearby_pic_iv, "field 'itemNearbyPicIv'");
    target.itemNearbyPicIv = finder.castView(view, R.id.item_nearby_pic_iv, "field 'itemNearbyPicIv'");
    view = finder.findRequiredView(source, R.id.item_nearby_name_tv, "field 'itemNearbyNameTv'");
    target.itemNearbyNameTv = finder.castView(view, R.id.item_nearby_name_tv, "field 'itemNearbyNameTv'");
    view = finder.findRequiredView(source, R.id.item_nearby_address_tv, "field 'itemNearbyAddressTv'");
    target.itemNearbyAddressTv = finder.castView(view, R.id.item_nearby_address_tv, "field 'itemNearbyAddressTv'");
    view = finder.findRequiredView(source, R.id.item_nearby_time_tv, "field 'itemNearbyTimeTv'");
    target.itemNearbyTimeTv = finder.castView(view, R.id.item_nearby_time_tv, "field 'itemNearbyTimeTv'");
  }

  @Override
  public void unbind(T target) {
    // Releases exactly the views that bind assigned.
    target.itemNearbyPicIv = null;
    target.itemNearbyNameTv = null;
    target.itemNearbyAddressTv = null;
    target.itemNearbyTimeTv = null;
  }
}
