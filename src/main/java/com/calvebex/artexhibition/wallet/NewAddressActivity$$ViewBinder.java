/*
 * Wires the new-address screen's views into NewAddressActivity's fields, sends taps on the back
 * icon and the right title text to its onClick, and nulls those fields in unbind. bind must run
 * after the layout holding these ids is in place, because every lookup is required.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewAddressActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails when the id is absent from source, and castView fails when the
   * found view doesn't match the field's type. A layout change that drops or retypes one of these
   * views therefore breaks binding here, instead of leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv' and method 'onClick'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_address_name_et, "field 'newAddressNameEt'");
    target.newAddressNameEt = finder.castView(view, R.id.new_address_name_et, "field 'newAddressNameEt'");
    view = finder.findRequiredView(source, R.id.new_address_phone_et, "field 'newAddressPhoneEt'");
    target.newAddressPhoneEt = finder.castView(view, R.id.new_address_phone_et, "field 'newAddressPhoneEt'");
    view = finder.findRequiredView(source, R.id.new_address_address_et, "field 'newAddressAddressEt'");
    target.newAddressAddressEt = finder.castView(view, R.id.new_address_address_et, "field 'newAddressAddressEt'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views themselves.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitleRightTv = null;
    target.newAddressNameEt = null;
    target.newAddressPhoneEt = null;
    target.newAddressAddressEt = null;
  }
}
