/*
 * Fills the nine view fields of AddressListAdapter.ViewHolder from an inflated address row and
 * clears them again. bind looks up each view by resource id in the source and casts it to the
 * field's type, and unbind sets the same nine fields back to null. ButterKnife.bind in the
 * holder's constructor is what reaches bind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout has no view with the id, and the quoted field text
   * names the missing field in that error. castView then casts to the declared field type, so a
   * view of the wrong class fails here rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_address_name_tv, "field 'itemAddressNameTv'");
    target.itemAddressNameTv = finder.castView(view, R.id.item_address_name_tv, "field 'itemAddressNameTv'");
    view = finder.findRequiredView(source, R.id.item_address_phone_tv, "field 'itemAddressPhoneTv'");
    target.itemAddressPhoneTv = finder.castView(view, R.id.item_address_phone_tv, "field 'itemAddressPhoneTv'");
    view = finder.findRequiredView(source, R.id.item_address_address_tv, "field 'itemAddressAddressTv'");
    target.itemAddressAddressTv = finder.castView(view, R.id.item_address_address_tv, "field 'itemAddressAddressTv'");
    view = finder.findRequiredView(source, R.id.default_iv, "field 'defaultIv'");
    target.defaultIv = finder.castView(view, R.id.default_iv, "field 'defaultIv'");
    view = finder.findRequiredView(source, R.id.item_address_edit_iv, "field 'itemAddressEditIv'");
    target.itemAddressEditIv = finder.castView(view, R.id.item_address_edit_iv, "field 'itemAddressEditIv'");
    view = finder.findRequiredView(source, R.id.item_address_edit_tv, "field 'itemAddressEditTv'");
    target.itemAddressEditTv = finder.castView(view, R.id.item_address_edit_tv, "field 'itemAddressEditTv'");
    view = finder.findRequiredView(source, R.id.item_address_delete_iv, "field 'itemAddressDeleteIv'");
    target.itemAddressDeleteIv = finder.castView(view, R.id.item_address_delete_iv, "field 'itemAddressDeleteIv'");
    view = finder.findRequiredView(source, R.id.item_address_delete_tv, "field 'itemAddressDeleteTv'");
    target.itemAddressDeleteTv = finder.castView(view, R.id.item_address_delete_tv, "field 'itemAddressDeleteTv'");
    view = finder.findRequiredView(source, R.id.set_default_tv, "field 'setDefaultTv'");
    target.setDefaultTv = finder.castView(view, R.id.set_default_tv, "field 'setDefaultTv'");
  }

  /**
   * Only the field references are cleared; listeners that getView set on these views stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.itemAddressNameTv = null;
    target.itemAddressPhoneTv = null;
    target.itemAddressAddressTv = null;
    target.defaultIv = null;
    target.itemAddressEditIv = null;
    target.itemAddressEditTv = null;
    target.itemAddressDeleteIv = null;
    target.itemAddressDeleteTv = null;
    target.setDefaultTv = null;
  }
}
