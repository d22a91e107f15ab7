/*
 * Connects a MyBankCardActivity to its layout. bind finds each required view by resource id in the
 * source and casts it into the target's matching field. For the back icon, the title's right icon
 * and the add icon, it also installs a debouncing listener that forwards the click to the target's
 * onClick. unbind sets the same five fields back to null, so bind must run before they are read.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyBankCardActivity$$ViewBinder<T extends com.calvebex.artexhibition.wallet.MyBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener acts on whatever view it
    // holds at that moment. Each listener therefore has to be set right after its own lookup.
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
    view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv' and method 'onClick'");
    target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list view only gets its field set; no click handling for it passes through this binder.
    view = finder.findRequiredView(source, R.id.bank_card_lv, "field 'bankCardLv'");
    target.bankCardLv = finder.castView(view, R.id.bank_card_lv, "field 'bankCardLv'");
    view = finder.findRequiredView(source, R.id.add_bank_card_iv, "field 'addBankCardIv' and method 'onClick'");
    target.addBankCardIv = finder.castView(view, R.id.add_bank_card_iv, "field 'addBankCardIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the five fields set in bind; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitlePhoneIv = null;
    target.bankCardLv = null;
    target.addBankCardIv = null;
  }
}
