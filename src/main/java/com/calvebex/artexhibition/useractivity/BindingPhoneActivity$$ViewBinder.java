/*
 * Wires the binding-phone screen's views into a BindingPhoneActivity for Butter Knife. bind looks
 * up each view by resource id in the source, casts it into the matching target field, and sends
 * clicks on the back icon, the get-code text and the confirm text to target.onClick(View). unbind
 * nulls the same six fields so the target no longer holds references to its views.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view just
    // found, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = (TextView) finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view has another type; the description string names the field and method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = (ImageView) finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession. The View it
    // passes lets onClick tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_binding_phone_number_et, "field 'actBindingPhoneNumberEt'");
    target.actBindingPhoneNumberEt = (EditText) finder.castView(view, R.id.act_binding_phone_number_et, "field 'actBindingPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.act_binding_phone_yzm_et, "field 'actBindingPhoneYzmEt'");
    target.actBindingPhoneYzmEt = (EditText) finder.castView(view, R.id.act_binding_phone_yzm_et, "field 'actBindingPhoneYzmEt'");
    view = finder.findRequiredView(source, R.id.act_binding_phone_getyzm_tv, "field 'actBindingPhoneGetyzmTv' and method 'onClick'");
    target.actBindingPhoneGetyzmTv = (TextView) finder.castView(view, R.id.act_binding_phone_getyzm_tv, "field 'actBindingPhoneGetyzmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_binding_phone_ok_tv, "field 'actBindingPhoneOkTv' and method 'onClick'");
    target.actBindingPhoneOkTv = (TextView) finder.castView(view, R.id.act_binding_phone_ok_tv, "field 'actBindingPhoneOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.actBindingPhoneNumberEt = null;
    target.actBindingPhoneYzmEt = null;
    target.actBindingPhoneGetyzmTv = null;
    target.actBindingPhoneOkTv = null;
  }
}
