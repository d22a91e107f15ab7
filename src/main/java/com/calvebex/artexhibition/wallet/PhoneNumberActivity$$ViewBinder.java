/*
 * Binds the phone-number screen's title, back icon, number text and change-number text into
 * PhoneNumberActivity. Taps on the back icon and the change-number text go to its onClick, and
 * unbind sets the same four fields back to null.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class PhoneNumberActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.PhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * userCommontitleTv and phoneNumberTv get no listener, so only the two views marked "and method
   * 'onClick'" react to taps. Both call the same target.onClick, which tells them apart by view
   * id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberTv = finder.castView(view, R.id.phone_number_tv, "field 'phoneNumberTv'");
    view = finder.findRequiredView(source, R.id.change_phone_number_tv, "field 'changePhoneNumberTv' and method 'onClick'");
    target.changePhoneNumberTv = finder.castView(view, R.id.change_phone_number_tv, "field 'changePhoneNumberTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.phoneNumberTv = null;
    target.changePhoneNumberTv = null;
  }
}
