/*
 * ButterKnife view binder for MyBankCardAdapter.ViewHolder. It fills the holder's delete icon,
 * background image and number label from the row view by id, and unbind clears those three fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class MyBankCardAdapter$ViewHolder$$ViewBinder<T extends MyBankCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row layout. castView converts each view
   * to the type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bank_card_delete_iv, "field 'itemBankCardDeleteIv'");
    target.itemBankCardDeleteIv = finder.castView(view, R.id.item_bank_card_delete_iv, "field 'itemBankCardDeleteIv'");
    view = finder.findRequiredView(source, R.id.item_bank_card_bg_iv, "field 'itemBankCardBgIv'");
    target.itemBankCardBgIv = finder.castView(view, R.id.item_bank_card_bg_iv, "field 'itemBankCardBgIv'");
    view = finder.findRequiredView(source, R.id.item_bank_card_number_tv, "field 'itemBankCardNumberTv'");
    target.itemBankCardNumberTv = finder.castView(view, R.id.item_bank_card_number_tv, "field 'itemBankCardNumberTv'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemBankCardDeleteIv = null;
    target.itemBankCardBgIv = null;
    target.itemBankCardNumberTv = null;
  }
}
