/*
 * Binds the recharge screen's ten view fields into WalletRechargeActivity: the title bar pieces,
 * the bank card icon and texts, the card-selection row, the amount entry and the next button.
 * Three of them get debouncing listeners that forward to the activity's single onClick, which
 * tells them apart by view id: the back icon, the card-selection row and the next button. The rest
 * are bound as plain fields. unbind nulls every field in the order they were bound.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class WalletRechargeActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.WalletRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so if the layout lacks any of these ids, binding fails rather
    // than leaving a field null.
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
    view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view = finder.findRequiredView(source, R.id.bank_card_iv, "field 'bankCardIv'");
    target.bankCardIv = finder.castView(view, R.id.bank_card_iv, "field 'bankCardIv'");
    view = finder.findRequiredView(source, R.id.bank_card_type_tv, "field 'bankCardTypeTv'");
    target.bankCardTypeTv = finder.castView(view, R.id.bank_card_type_tv, "field 'bankCardTypeTv'");
    view = finder.findRequiredView(source, R.id.bank_card_info_tv, "field 'bankCardInfoTv'");
    target.bankCardInfoTv = finder.castView(view, R.id.bank_card_info_tv, "field 'bankCardInfoTv'");
    // The row is cast to the RelativeLayout type of selectBankCardLl, so the layout must declare
    // it as that type or castView fails.
    view = finder.findRequiredView(source, R.id.select_bank_card_ll, "field 'selectBankCardLl' and method 'onClick'");
    target.selectBankCardLl = finder.castView(view, R.id.select_bank_card_ll, "field 'selectBankCardLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_et, "field 'rechargeEt'");
    target.rechargeEt = finder.castView(view, R.id.recharge_et, "field 'rechargeEt'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    // nextTv shares the same onClick target as the other two listeners, and debouncing ignores a
    // rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each bound field is reset to null, and the listeners stay attached to the views.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitlePhoneIv = null;
    target.userCommontitleRightTv = null;
    target.bankCardIv = null;
    target.bankCardTypeTv = null;
    target.bankCardInfoTv = null;
    target.selectBankCardLl = null;
    target.rechargeEt = null;
    target.nextTv = null;
  }
}
