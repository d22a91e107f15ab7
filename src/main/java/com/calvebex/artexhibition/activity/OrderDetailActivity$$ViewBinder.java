/*
 * Wires an OrderDetailActivity's view fields and click handling to its inflated layout through
 * ButterKnife, and clears those fields again. bind looks up each view by resource id in source,
 * casts it to the field's declared type and stores it on target. Three views also get a click
 * listener that forwards to the target's single onClick: the title back icon, the pay text and the
 * title phone icon. onClick tells them apart by view id. unbind nulls every field that bind set,
 * so bind must run before any field is read and unbind only after the views are no longer used.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides where the views come from, and source is the object it searches. Each
     * findRequiredView call fails with ButterKnife's error, naming the field in the quoted text,
     * if the id is absent, so the layout must contain all fifteen ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each listener is attached right after its lookup, while
        // view still refers to that widget; moving a setOnClickListener call below a later lookup
        // would attach it to the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
        target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_order_detail_order_number_tv, "field 'actOrderDetailOrderNumberTv'");
        target.actOrderDetailOrderNumberTv = finder.castView(view, R.id.act_order_detail_order_number_tv, "field 'actOrderDetailOrderNumberTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_order_time_tv, "field 'actOrderDetailOrderTimeTv'");
        target.actOrderDetailOrderTimeTv = finder.castView(view, R.id.act_order_detail_order_time_tv, "field 'actOrderDetailOrderTimeTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_order_state_tv, "field 'actOrderDetailOrderStateTv'");
        target.actOrderDetailOrderStateTv = finder.castView(view, R.id.act_order_detail_order_state_tv, "field 'actOrderDetailOrderStateTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_goods_name_tv, "field 'actOrderDetailGoodsNameTv'");
        target.actOrderDetailGoodsNameTv = finder.castView(view, R.id.act_order_detail_goods_name_tv, "field 'actOrderDetailGoodsNameTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_goods_number_tv, "field 'actOrderDetailGoodsNumberTv'");
        target.actOrderDetailGoodsNumberTv = finder.castView(view, R.id.act_order_detail_goods_number_tv, "field 'actOrderDetailGoodsNumberTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_goods_price_tv, "field 'actOrderDetailGoodsPriceTv'");
        target.actOrderDetailGoodsPriceTv = finder.castView(view, R.id.act_order_detail_goods_price_tv, "field 'actOrderDetailGoodsPriceTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_freight_tv, "field 'actOrderDetailFreightTv'");
        target.actOrderDetailFreightTv = finder.castView(view, R.id.act_order_detail_freight_tv, "field 'actOrderDetailFreightTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_voucher_price_tv, "field 'actOrderDetailVoucherPriceTv'");
        target.actOrderDetailVoucherPriceTv = finder.castView(view, R.id.act_order_detail_voucher_price_tv, "field 'actOrderDetailVoucherPriceTv'");
        view = finder.findRequiredView(source, R.id.act_order_detail_pre_pay_price_tv, "field 'actOrderDetailPrePayPriceTv'");
        target.actOrderDetailPrePayPriceTv = finder.castView(view, R.id.act_order_detail_pre_pay_price_tv, "field 'actOrderDetailPrePayPriceTv'");
        // The pay view's listener is the only route from this layout to the payment screen.
        // onClick still checks that the order detail has loaded before it acts.
        view = finder.findRequiredView(source, R.id.act_order_detail_pay_tv, "field 'actOrderDetailPayTv' and method 'onClick'");
        target.actOrderDetailPayTv = finder.castView(view, R.id.act_order_detail_pay_tv, "field 'actOrderDetailPayTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_order_detail_pay_way_tv, "field 'actOrderDetailPayWayTv'");
        target.actOrderDetailPayWayTv = finder.castView(view, R.id.act_order_detail_pay_way_tv, "field 'actOrderDetailPayWayTv'");
        // This field is bound as a RelativeLayout, so castView fails if the layout declares this
        // id on another view type.
        view = finder.findRequiredView(source, R.id.act_order_detail_bottom_rl, "field 'actOrderDetailBottomRl'");
        target.actOrderDetailBottomRl = finder.castView(view, R.id.act_order_detail_bottom_rl, "field 'actOrderDetailBottomRl'");
        view = finder.findRequiredView(source, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv' and method 'onClick'");
        target.userCommontitlePhoneIv = finder.castView(view, R.id.user_commontitle_phone_iv, "field 'userCommontitlePhoneIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners stay on the views and still reach target
     * through the anonymous classes that captured it.
     */
    @Override public void unbind(T target) {
        target.userCommontitleTv = null;
        target.userCommontitleBackIv = null;
        target.actOrderDetailOrderNumberTv = null;
        target.actOrderDetailOrderTimeTv = null;
        target.actOrderDetailOrderStateTv = null;
        target.actOrderDetailGoodsNameTv = null;
        target.actOrderDetailGoodsNumberTv = null;
        target.actOrderDetailGoodsPriceTv = null;
        target.actOrderDetailFreightTv = null;
        target.actOrderDetailVoucherPriceTv = null;
        target.actOrderDetailPrePayPriceTv = null;
        target.actOrderDetailPayTv = null;
        target.actOrderDetailPayWayTv = null;
        target.actOrderDetailBottomRl = null;
        target.userCommontitlePhoneIv = null;
    }
}
