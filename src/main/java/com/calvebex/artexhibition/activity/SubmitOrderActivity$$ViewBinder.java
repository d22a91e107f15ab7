/*
 * Attaches the views of a SubmitOrderActivity layout to the activity's fields and routes taps on
 * six of them to its onClick. bind looks up each of the twenty views by id through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. For the clickable views it
 * also sets a DebouncingOnClickListener that forwards the tapped view. unbind sets the same twenty
 * fields back to null. bind has to run before the activity touches any of these fields, and after
 * unbind they must not be read again.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * The bound on T lets bind and unbind assign the activity's package-visible fields directly,
 * whether the target is the activity itself or a subclass of it.
 */
public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call applies to whichever
    // view was found just before it. A lookup and its listener must therefore stay adjacent.
    View view;
    // findRequiredView raises an exception when the id is absent from the source, and castView
    // raises one when the view is not of the field's type. The quoted description only feeds those
    // error messages.
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // The description names the method as well, because this view also gets a click listener right
    // below.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // DebouncingOnClickListener ignores further taps that come in before the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The tapped view is passed on unchanged so that onClick can tell the six sources apart
          // by getId.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_submit_order_name_tv, "field 'actSubmitOrderNameTv'");
    target.actSubmitOrderNameTv = finder.castView(view, R.id.act_submit_order_name_tv, "field 'actSubmitOrderNameTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_phone_tv, "field 'actSubmitOrderPhoneTv'");
    target.actSubmitOrderPhoneTv = finder.castView(view, R.id.act_submit_order_phone_tv, "field 'actSubmitOrderPhoneTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_address_tv, "field 'actSubmitOrderAddressTv'");
    target.actSubmitOrderAddressTv = finder.castView(view, R.id.act_submit_order_address_tv, "field 'actSubmitOrderAddressTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_goods_name_tv, "field 'actSubmitOrderGoodsNameTv'");
    target.actSubmitOrderGoodsNameTv = finder.castView(view, R.id.act_submit_order_goods_name_tv, "field 'actSubmitOrderGoodsNameTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_goods_number_tv, "field 'actSubmitOrderGoodsNumberTv'");
    target.actSubmitOrderGoodsNumberTv = finder.castView(view, R.id.act_submit_order_goods_number_tv, "field 'actSubmitOrderGoodsNumberTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_goods_price_tv, "field 'actSubmitOrderGoodsPriceTv'");
    target.actSubmitOrderGoodsPriceTv = finder.castView(view, R.id.act_submit_order_goods_price_tv, "field 'actSubmitOrderGoodsPriceTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_voucher_price_tv, "field 'actSubmitOrderVoucherPriceTv'");
    target.actSubmitOrderVoucherPriceTv = finder.castView(view, R.id.act_submit_order_voucher_price_tv, "field 'actSubmitOrderVoucherPriceTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_pre_pay_price_tv, "field 'actSubmitOrderPrePayPriceTv'");
    target.actSubmitOrderPrePayPriceTv = finder.castView(view, R.id.act_submit_order_pre_pay_price_tv, "field 'actSubmitOrderPrePayPriceTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_submit_tv, "field 'actSubmitOrderSubmitTv' and method 'onClick'");
    target.actSubmitOrderSubmitTv = finder.castView(view, R.id.act_submit_order_submit_tv, "field 'actSubmitOrderSubmitTv'");
    // The submit button is wired the same way, and debouncing here keeps one rapid double tap from
    // calling onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_submit_order_freight_tv, "field 'actSubmitOrderFreightTv'");
    target.actSubmitOrderFreightTv = finder.castView(view, R.id.act_submit_order_freight_tv, "field 'actSubmitOrderFreightTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_pay_way_tv, "field 'actSubmitOrderPayWayTv'");
    target.actSubmitOrderPayWayTv = finder.castView(view, R.id.act_submit_order_pay_way_tv, "field 'actSubmitOrderPayWayTv'");
    // The pay row and the no-address row are bound to onClick like the others. What a tap on them
    // does is decided entirely by the target's switch on the view id.
    view = finder.findRequiredView(source, R.id.act_submit_order_pay_rl, "field 'actSubmitOrderPayRl' and method 'onClick'");
    target.actSubmitOrderPayRl = finder.castView(view, R.id.act_submit_order_pay_rl, "field 'actSubmitOrderPayRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_submit_order_noaddress_rl, "field 'actSubmitOrderNoaddressRl' and method 'onClick'");
    target.actSubmitOrderNoaddressRl = finder.castView(view, R.id.act_submit_order_noaddress_rl, "field 'actSubmitOrderNoaddressRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_submit_order_telphone_tv, "field 'actSubmitOrderTelphoneTv'");
    target.actSubmitOrderTelphoneTv = finder.castView(view, R.id.act_submit_order_telphone_tv, "field 'actSubmitOrderTelphoneTv'");
    view = finder.findRequiredView(source, R.id.act_submit_order_change_telphone_tv, "field 'actSubmitOrderChangeTelphoneTv' and method 'onClick'");
    target.actSubmitOrderChangeTelphoneTv = finder.castView(view, R.id.act_submit_order_change_telphone_tv, "field 'actSubmitOrderChangeTelphoneTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_submit_order_red_bag_rl, "field 'actSubmitOrderRedBagRl' and method 'onClick'");
    target.actSubmitOrderRedBagRl = finder.castView(view, R.id.act_submit_order_red_bag_rl, "field 'actSubmitOrderRedBagRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // redBagLl and redBagCountTv only get a field and no listener of their own.
    view = finder.findRequiredView(source, R.id.red_bag_ll, "field 'redBagLl'");
    target.redBagLl = finder.castView(view, R.id.red_bag_ll, "field 'redBagLl'");
    view = finder.findRequiredView(source, R.id.red_bag_count_tv, "field 'redBagCountTv'");
    target.redBagCountTv = finder.castView(view, R.id.red_bag_count_tv, "field 'redBagCountTv'");
  }

  /**
   * Clears exactly the fields assigned in bind. The click listeners set there stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.actSubmitOrderNameTv = null;
    target.actSubmitOrderPhoneTv = null;
    target.actSubmitOrderAddressTv = null;
    target.actSubmitOrderGoodsNameTv = null;
    target.actSubmitOrderGoodsNumberTv = null;
    target.actSubmitOrderGoodsPriceTv = null;
    target.actSubmitOrderVoucherPriceTv = null;
    target.actSubmitOrderPrePayPriceTv = null;
    target.actSubmitOrderSubmitTv = null;
    target.actSubmitOrderFreightTv = null;
    target.actSubmitOrderPayWayTv = null;
    target.actSubmitOrderPayRl = null;
    target.actSubmitOrderNoaddressRl = null;
    target.actSubmitOrderTelphoneTv = null;
    target.actSubmitOrderChangeTelphoneTv = null;
    target.actSubmitOrderRedBagRl = null;
    target.redBagLl = null;
    target.redBagCountTv = null;
  }
}
