/*
 * Binds OrderCompletionV2Activity's thirteen annotated fields to the views of its layout and
 * routes clicks from the back, check and share views to its onClick. bind looks each view up by id
 * in source, casts it to the field's declared type and stores it on target; unbind clears those
 * same fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class OrderCompletionV2Activity$$ViewBinder<T extends OrderCompletionV2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing one of these ids fails during binding with the
   * description string in the error, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the back arrow is both a field and a click source, so unlike in the first screen's
    // binder it is stored on target and later cleared.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Like the other two listeners, this one is debounced: after one click on any debounced view,
    // further clicks are dropped until the main thread runs the re-enable step the listener posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here through the fee content are only stored for the activity to read or
    // fill; they get no listeners.
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_payment_success, "field 'tvPaymentSuccess'");
    target.tvPaymentSuccess = finder.castView(view, R.id.tv_payment_success, "field 'tvPaymentSuccess'");
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'");
    target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    target.tvPaymentMethod = finder.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo'");
    target.tvPayInfo = finder.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_more, "field 'tvOrderMore'");
    target.tvOrderMore = finder.castView(view, R.id.tv_order_more, "field 'tvOrderMore'");
    view = finder.findRequiredView(source, R.id.ll_fees, "field 'llFees'");
    target.llFees = finder.castView(view, R.id.ll_fees, "field 'llFees'");
    view = finder.findRequiredView(source, R.id.tv_pay_fee, "field 'tvPayFee'");
    target.tvPayFee = finder.castView(view, R.id.tv_pay_fee, "field 'tvPayFee'");
    view = finder.findRequiredView(source, R.id.tv_pay_fee_content, "field 'tvPayFeeContent'");
    target.tvPayFeeContent = finder.castView(view, R.id.tv_pay_fee_content, "field 'tvPayFeeContent'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same thirteen fields bind set, leaving the click listeners attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivCheck = null;
    target.tvPaymentSuccess = null;
    target.tvPayMethod = null;
    target.tvPaymentMethod = null;
    target.tvPayInfo = null;
    target.tvOrderTitle = null;
    target.tvOrderMore = null;
    target.llFees = null;
    target.tvPayFee = null;
    target.tvPayFeeContent = null;
    target.tvCheck = null;
    target.tvShare = null;
  }
}
