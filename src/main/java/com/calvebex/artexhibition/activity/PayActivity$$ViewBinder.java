/*
 * Connects PayActivity's layout views to its fields and sends their clicks to the activity's
 * single onClick handler. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on the target. Four of the views also get a click listener that
 * forwards to target.onClick: the back icon, the two payment-method icons and the confirm button.
 * unbind is meant to follow bind and nulls the same fifteen fields that bind filled.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView raises an error quoting the description string when
   * the id is absent from source, so each id here must exist in the layout that is passed in. The
   * single view local is reused for every lookup, and each setOnClickListener call reads it right
   * after the cast, so it attaches to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // DebouncingOnClickListener ignores further clicks until the next frame, which keeps a fast
    // double tap from reaching onClick twice; doClick passes on the tapped view so onClick can
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_pay_pic, "field 'actPayPic'");
    target.actPayPic = finder.castView(view, R.id.act_pay_pic, "field 'actPayPic'");
    view = finder.findRequiredView(source, R.id.act_pay_price1_tv, "field 'actPayPrice1Tv'");
    target.actPayPrice1Tv = finder.castView(view, R.id.act_pay_price1_tv, "field 'actPayPrice1Tv'");
    view = finder.findRequiredView(source, R.id.act_pay_order_tv, "field 'actPayOrderTv'");
    target.actPayOrderTv = finder.castView(view, R.id.act_pay_order_tv, "field 'actPayOrderTv'");
    // Both payment-method icons share one handler, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.act_pay_weixin_iv, "field 'actPayWeixinIv' and method 'onClick'");
    target.actPayWeixinIv = finder.castView(view, R.id.act_pay_weixin_iv, "field 'actPayWeixinIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_pay_alipay_iv, "field 'actPayAlipayIv' and method 'onClick'");
    target.actPayAlipayIv = finder.castView(view, R.id.act_pay_alipay_iv, "field 'actPayAlipayIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_pay_tv, "field 'actPayTv'");
    target.actPayTv = finder.castView(view, R.id.act_pay_tv, "field 'actPayTv'");
    view = finder.findRequiredView(source, R.id.act_pay_price2_tv, "field 'actPayPrice2Tv'");
    target.actPayPrice2Tv = finder.castView(view, R.id.act_pay_price2_tv, "field 'actPayPrice2Tv'");
    view = finder.findRequiredView(source, R.id.act_pay_ok_tv, "field 'actPayOkTv' and method 'onClick'");
    target.actPayOkTv = finder.castView(view, R.id.act_pay_ok_tv, "field 'actPayOkTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_pay_ali_iv, "field 'actPayAliIv'");
    target.actPayAliIv = finder.castView(view, R.id.act_pay_ali_iv, "field 'actPayAliIv'");
    view = finder.findRequiredView(source, R.id.time_minute_tv, "field 'timeMinuteTv'");
    target.timeMinuteTv = finder.castView(view, R.id.time_minute_tv, "field 'timeMinuteTv'");
    view = finder.findRequiredView(source, R.id.time_second_tv, "field 'timeSecondTv'");
    target.timeSecondTv = finder.castView(view, R.id.time_second_tv, "field 'timeSecondTv'");
    view = finder.findRequiredView(source, R.id.act_pay_success_ll, "field 'actPaySuccessLl'");
    target.actPaySuccessLl = finder.castView(view, R.id.act_pay_success_ll, "field 'actPaySuccessLl'");
    view = finder.findRequiredView(source, R.id.act_pay_bottom_rl, "field 'actPayBottomRl'");
    target.actPayBottomRl = finder.castView(view, R.id.act_pay_bottom_rl, "field 'actPayBottomRl'");
  }

  /**
   * Clears the field references so the target stops holding the views; the click listeners set in
   * bind stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.actPayPic = null;
    target.actPayPrice1Tv = null;
    target.actPayOrderTv = null;
    target.actPayWeixinIv = null;
    target.actPayAlipayIv = null;
    target.actPayTv = null;
    target.actPayPrice2Tv = null;
    target.actPayOkTv = null;
    target.actPayAliIv = null;
    target.timeMinuteTv = null;
    target.timeSecondTv = null;
    target.actPaySuccessLl = null;
    target.actPayBottomRl = null;
  }
}
