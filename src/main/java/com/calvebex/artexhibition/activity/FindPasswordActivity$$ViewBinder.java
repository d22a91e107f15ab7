/*
 * Connects the password-reset screen's views to a FindPasswordActivity. bind finds each required
 * view by id, casts it into the matching target field, and gives the back icon, the get-code text
 * and the submit text a listener that forwards to target.onClick. unbind nulls the same nine
 * fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted description
    // names the field in that error. Every view bound here must therefore exist in the layout
    // passed as source.
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // The debouncing listener suppresses rapid repeated taps. A double tap on the get-code or
    // submit text therefore sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan icon is bound as a field only, with no listener, because the activity hides it.
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.findpw_phone_number_et, "field 'findpwPhoneNumberEt'");
    target.findpwPhoneNumberEt = finder.castView(view, R.id.findpw_phone_number_et, "field 'findpwPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.findpw_yzm_et, "field 'findpwYzmEt'");
    target.findpwYzmEt = finder.castView(view, R.id.findpw_yzm_et, "field 'findpwYzmEt'");
    view = finder.findRequiredView(source, R.id.findpw_getyzm_tv, "field 'findpwGetyzmTv' and method 'onClick'");
    target.findpwGetyzmTv = finder.castView(view, R.id.findpw_getyzm_tv, "field 'findpwGetyzmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findpw_password_et, "field 'findpwPasswordEt'");
    target.findpwPasswordEt = finder.castView(view, R.id.findpw_password_et, "field 'findpwPasswordEt'");
    view = finder.findRequiredView(source, R.id.findpw_affirm_password_et, "field 'findpwAffirmPasswordEt'");
    target.findpwAffirmPasswordEt = finder.castView(view, R.id.findpw_affirm_password_et, "field 'findpwAffirmPasswordEt'");
    view = finder.findRequiredView(source, R.id.findpw_tv, "field 'findpwTv' and method 'onClick'");
    target.findpwTv = finder.castView(view, R.id.findpw_tv, "field 'findpwTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the activity no longer refers to the views. The
   * listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.findpwPhoneNumberEt = null;
    target.findpwYzmEt = null;
    target.findpwGetyzmTv = null;
    target.findpwPasswordEt = null;
    target.findpwAffirmPasswordEt = null;
    target.findpwTv = null;
  }
}
