/*
 * Connects a RegisterActivity to its layout. bind finds each of the ten required views by id and
 * casts it into the matching field. Clicks on the title's left icon, the get-code text and the
 * register button go to the activity's onClick through debouncing listeners. unbind nulls the same
 * ten fields. The layout must be set before bind runs, since a missing id makes findRequiredView
 * fail; the descriptive string only names the field or method in that failure message.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class RegisterActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    // The search icon id is reused as a back button: the activity swaps its image and finishes on
    // click.
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // Each clickable view gets its own debouncing listener, but all three call the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan icon gets a field but no click listener, because the activity only hides it.
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.register_phone_number_et, "field 'registerPhoneNumberEt'");
    target.registerPhoneNumberEt = finder.castView(view, R.id.register_phone_number_et, "field 'registerPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.register_yzm_et, "field 'registerYzmEt'");
    target.registerYzmEt = finder.castView(view, R.id.register_yzm_et, "field 'registerYzmEt'");
    // Clicks here start the SMS code request in the activity, so debouncing filters out a rapid
    // second tap.
    view = finder.findRequiredView(source, R.id.register_getyzm_tv, "field 'registerGetyzmTv' and method 'onClick'");
    target.registerGetyzmTv = finder.castView(view, R.id.register_getyzm_tv, "field 'registerGetyzmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_password_et, "field 'registerPasswordEt'");
    target.registerPasswordEt = finder.castView(view, R.id.register_password_et, "field 'registerPasswordEt'");
    view = finder.findRequiredView(source, R.id.register_affirm_password_et, "field 'registerAffirmPasswordEt'");
    target.registerAffirmPasswordEt = finder.castView(view, R.id.register_affirm_password_et, "field 'registerAffirmPasswordEt'");
    view = finder.findRequiredView(source, R.id.register_invite_et, "field 'registerInviteEt'");
    target.registerInviteEt = finder.castView(view, R.id.register_invite_et, "field 'registerInviteEt'");
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    // Rapid repeat taps on the register button are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds the views; the click listeners are
    // not removed.
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.registerPhoneNumberEt = null;
    target.registerYzmEt = null;
    target.registerGetyzmTv = null;
    target.registerPasswordEt = null;
    target.registerAffirmPasswordEt = null;
    target.registerInviteEt = null;
    target.registerTv = null;
  }
}
