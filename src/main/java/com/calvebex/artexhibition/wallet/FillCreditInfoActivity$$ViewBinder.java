/*
 * Connects FillCreditInfoActivity's twelve view fields to its layout and wires click forwarding
 * for five of them: the back icon, the two info icons, the agreement text and the next button.
 * Each lookup goes through findRequiredView, so a layout without one of these ids fails at bind
 * time with the quoted field description. castView converts the view to the field's declared type,
 * for example an EditText for both ids ending in _et. unbind nulls all twelve fields, matching the
 * set that bind assigns.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class FillCreditInfoActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.FillCreditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The phone icon and the right-hand title text are bound but get no listener, so taps on them
    // never reach onClick.
    view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view = finder.findRequiredView(source, R.id.creadit_info_name_tv, "field 'creaditInfoNameTv'");
    target.creaditInfoNameTv = finder.castView(view, R.id.creadit_info_name_tv, "field 'creaditInfoNameTv'");
    // The field name ends in Tv, but the id ends in _et and castView produces the EditText type
    // declared on the field.
    view = finder.findRequiredView(source, R.id.creadit_time_info_et, "field 'creaditTimeInfoTv'");
    target.creaditTimeInfoTv = finder.castView(view, R.id.creadit_time_info_et, "field 'creaditTimeInfoTv'");
    // Tapping this icon reaches onClick, which opens the expiry-date help dialog.
    view = finder.findRequiredView(source, R.id.time_info_ellipse_iv, "field 'timeInfoEllipseIv' and method 'onClick'");
    target.timeInfoEllipseIv = finder.castView(view, R.id.time_info_ellipse_iv, "field 'timeInfoEllipseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creadit_phone_info_et, "field 'creaditPhoneInfoTv'");
    target.creaditPhoneInfoTv = finder.castView(view, R.id.creadit_phone_info_et, "field 'creaditPhoneInfoTv'");
    // This icon reaches onClick too, which opens the reserved-phone help dialog.
    view = finder.findRequiredView(source, R.id.phone_info_ellipse_iv, "field 'phoneInfoEllipseIv' and method 'onClick'");
    target.phoneInfoEllipseIv = finder.castView(view, R.id.phone_info_ellipse_iv, "field 'phoneInfoEllipseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // A tap on the agreement text is forwarded like the others and handled in onClick by its id.
    view = finder.findRequiredView(source, R.id.bank_card_info_agreement_tv, "field 'bankCardInfoAgreementTv' and method 'onClick'");
    target.bankCardInfoAgreementTv = finder.castView(view, R.id.bank_card_info_agreement_tv, "field 'bankCardInfoAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The next button's taps are forwarded as well; the outcome depends on which cases the
    // activity's onClick switch includes.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The security code input is bound last and has no listener; its value can be read only
    // through the field.
    view = finder.findRequiredView(source, R.id.creadit_security_code_et, "field 'creaditSecurityCodeEt'");
    target.creaditSecurityCodeEt = finder.castView(view, R.id.creadit_security_code_et, "field 'creaditSecurityCodeEt'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, which releases the references to the view tree.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitlePhoneIv = null;
    target.userCommontitleRightTv = null;
    target.creaditInfoNameTv = null;
    target.creaditTimeInfoTv = null;
    target.timeInfoEllipseIv = null;
    target.creaditPhoneInfoTv = null;
    target.phoneInfoEllipseIv = null;
    target.bankCardInfoAgreementTv = null;
    target.nextTv = null;
    target.creaditSecurityCodeEt = null;
  }
}
