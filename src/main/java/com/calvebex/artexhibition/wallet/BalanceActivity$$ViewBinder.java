/*
 * Connects the balance screen's layout to its fields. Every listed view is required and cast into
 * the matching field of target. Click listeners go on the back icon, the right-hand title label,
 * the show-details row, the recharge row and the withdrawal row, and each forwards to
 * target.onClick. unbind clears all eleven fields.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // Bound as a field only; on this screen the phone icon gets no click listener.
    view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
    // The right-hand title label is clickable here, but BalanceActivity hides it when it starts.
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv' and method 'onClick'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow icon is stored only so its image can be swapped. Taps are taken by the surrounding
    // look_detail_ll row bound next.
    view = finder.findRequiredView(source, R.id.look_detail_iv, "field 'lookDetailIv'");
    target.lookDetailIv = finder.castView(view, R.id.look_detail_iv, "field 'lookDetailIv'");
    view = finder.findRequiredView(source, R.id.look_detail_ll, "field 'lookDetailLl' and method 'onClick'");
    target.lookDetailLl = finder.castView(view, R.id.look_detail_ll, "field 'lookDetailLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the detail row, the icons are plain fields and the enclosing RelativeLayouts
    // recharge_rl and tixian_rl receive the clicks.
    view = finder.findRequiredView(source, R.id.recharge_iv, "field 'rechargeIv'");
    target.rechargeIv = finder.castView(view, R.id.recharge_iv, "field 'rechargeIv'");
    view = finder.findRequiredView(source, R.id.recharge_rl, "field 'rechargeRl' and method 'onClick'");
    target.rechargeRl = finder.castView(view, R.id.recharge_rl, "field 'rechargeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_iv, "field 'tixianIv'");
    target.tixianIv = finder.castView(view, R.id.tixian_iv, "field 'tixianIv'");
    view = finder.findRequiredView(source, R.id.tixian_rl, "field 'tixianRl' and method 'onClick'");
    target.tixianRl = finder.castView(view, R.id.tixian_rl, "field 'tixianRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The panel that the detail toggle shows and hides; it has no listener of its own.
    view = finder.findRequiredView(source, R.id.balance_detail_rl, "field 'balanceDetailRl'");
    target.balanceDetailRl = finder.castView(view, R.id.balance_detail_rl, "field 'balanceDetailRl'");
  }

  /**
   * Clears every field assigned in bind, including those without listeners.
   */
  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.userCommontitlePhoneIv = null;
    target.userCommontitleRightTv = null;
    target.lookDetailIv = null;
    target.lookDetailLl = null;
    target.rechargeIv = null;
    target.rechargeRl = null;
    target.tixianIv = null;
    target.tixianRl = null;
    target.balanceDetailRl = null;
  }
}
