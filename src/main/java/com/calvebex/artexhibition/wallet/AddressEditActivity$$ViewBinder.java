/*
 * Binds six annotated fields on AddressEditActivity to views by id. The back button and the
 * title-bar right text both forward clicks to target.onClick(View), which tells them apart by id.
 * The three input fields are only bound, with no listeners. unbind nulls the same six fields so
 * the activity stops referencing the views.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is required even though the activity only makes it visible in onCreate. It must
    // exist in the layout whatever its visibility is.
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv' and method 'onClick'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input views are cast to EditText from their declared field types, so each id must
    // map to an EditText in the layout.
    view = finder.findRequiredView(source, R.id.address_edit_name_et, "field 'addressEditNameEt'");
    target.addressEditNameEt = finder.castView(view, R.id.address_edit_name_et, "field 'addressEditNameEt'");
    view = finder.findRequiredView(source, R.id.address_edit_phone_et, "field 'addressEditPhoneEt'");
    target.addressEditPhoneEt = finder.castView(view, R.id.address_edit_phone_et, "field 'addressEditPhoneEt'");
    view = finder.findRequiredView(source, R.id.address_edit_address_et, "field 'addressEditAddressEt'");
    target.addressEditAddressEt = finder.castView(view, R.id.address_edit_address_et, "field 'addressEditAddressEt'");
  }

  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitleRightTv = null;
    target.addressEditNameEt = null;
    target.addressEditPhoneEt = null;
    target.addressEditAddressEt = null;
  }
}
