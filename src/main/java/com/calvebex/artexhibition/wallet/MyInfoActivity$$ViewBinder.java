/*
 * Connects a MyInfoActivity to its layout by looking up eleven required views by resource id in
 * the source and casting each into the target's same-named field. The back icon and the five rows
 * myinfoPhoneRl, myinfoPasswordRl, myinfoIdentityRl, myinfoAddressRl and myinfoKefuRl also get a
 * debouncing listener. That listener forwards the click to the target's single onClick, which
 * tells the views apart by id. unbind nulls all eleven fields again, so they are only usable
 * between bind and unbind.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by MyInfoActivity so the field writes and onClick calls below compile against that
 * class's members.
 */
public class MyInfoActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each setOnClickListener call acts on the view fetched just before
    // it, so the order of lookup then listener matters.
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The myinfoPhone image is bound as a field only; no click handling is attached to it here.
    view = finder.findRequiredView(source, R.id.myinfo_phone, "field 'myinfoPhone'");
    target.myinfoPhone = finder.castView(view, R.id.myinfo_phone, "field 'myinfoPhone'");
    // All six listeners created in this method are separate objects but call the same target
    // method.
    view = finder.findRequiredView(source, R.id.myinfo_phone_rl, "field 'myinfoPhoneRl' and method 'onClick'");
    target.myinfoPhoneRl = finder.castView(view, R.id.myinfo_phone_rl, "field 'myinfoPhoneRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_password_rl, "field 'myinfoPasswordRl' and method 'onClick'");
    target.myinfoPasswordRl = finder.castView(view, R.id.myinfo_password_rl, "field 'myinfoPasswordRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_identity_rl, "field 'myinfoIdentityRl' and method 'onClick'");
    target.myinfoIdentityRl = finder.castView(view, R.id.myinfo_identity_rl, "field 'myinfoIdentityRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_address_rl, "field 'myinfoAddressRl' and method 'onClick'");
    target.myinfoAddressRl = finder.castView(view, R.id.myinfo_address_rl, "field 'myinfoAddressRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myinfo_kefu_rl, "field 'myinfoKefuRl' and method 'onClick'");
    target.myinfoKefuRl = finder.castView(view, R.id.myinfo_kefu_rl, "field 'myinfoKefuRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three text views are bound without listeners; they exist only as fields the activity
    // can write to.
    view = finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberTv = finder.castView(view, R.id.phone_number_tv, "field 'phoneNumberTv'");
    view = finder.findRequiredView(source, R.id.identity_state_tv, "field 'identityStateTv'");
    target.identityStateTv = finder.castView(view, R.id.identity_state_tv, "field 'identityStateTv'");
    view = finder.findRequiredView(source, R.id.address_number_tv, "field 'addressNumberTv'");
    target.addressNumberTv = finder.castView(view, R.id.address_number_tv, "field 'addressNumberTv'");
  }

  /**
   * Clears the eleven fields bind set; the listeners installed on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.myinfoPhone = null;
    target.myinfoPhoneRl = null;
    target.myinfoPasswordRl = null;
    target.myinfoIdentityRl = null;
    target.myinfoAddressRl = null;
    target.myinfoKefuRl = null;
    target.phoneNumberTv = null;
    target.identityStateTv = null;
    target.addressNumberTv = null;
  }
}
