package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * Binds BankCardInfoActivity's fields and its four click handlers to views in
 * activity_bank_card_info. A missing id or a view of the wrong type throws during onCreate.
 */
public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // All click listeners here route to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_info_name_tv, "field 'bankCardInfoNameTv'");
    target.bankCardInfoNameTv = finder.castView(view, R.id.bank_card_info_name_tv, "field 'bankCardInfoNameTv'");
    // This id must resolve to an EditText, since castView checks it against the field type.
    view = finder.findRequiredView(source, R.id.bank_card_info_phone_tv, "field 'bankCardInfoPhoneTv'");
    target.bankCardInfoPhoneTv = finder.castView(view, R.id.bank_card_info_phone_tv, "field 'bankCardInfoPhoneTv'");
    view = finder.findRequiredView(source, R.id.bank_card_info_ellipse_iv, "field 'bankCardInfoEllipseIv' and method 'onClick'");
    target.bankCardInfoEllipseIv = finder.castView(view, R.id.bank_card_info_ellipse_iv, "field 'bankCardInfoEllipseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_info_agreement_tv, "field 'bankCardInfoAgreementTv' and method 'onClick'");
    target.bankCardInfoAgreementTv = finder.castView(view, R.id.bank_card_info_agreement_tv, "field 'bankCardInfoAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven view fields; they must not be read after unbinding.
   */
  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.bankCardInfoNameTv = null;
    target.bankCardInfoPhoneTv = null;
    target.bankCardInfoEllipseIv = null;
    target.bankCardInfoAgreementTv = null;
    target.nextTv = null;
  }
}
