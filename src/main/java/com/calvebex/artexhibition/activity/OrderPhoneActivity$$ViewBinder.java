/*
 * Binds OrderPhoneActivity's title, its phone and code inputs and its two action views through
 * ButterKnife. bind finds each id in source, casts the view to the field's type and stores it on
 * the target. The back, get-code and confirm views each get a debounced listener that calls the
 * target's shared onClick. unbind nulls the six fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class OrderPhoneActivity$$ViewBinder<T extends OrderPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        // The lookup text names both the field and onClick, so the error for a missing id reports
        // both uses.
        view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
        target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_order_phone_number_et, "field 'actOrderPhoneNumberEt'");
        target.actOrderPhoneNumberEt = finder.castView(view, R.id.act_order_phone_number_et, "field 'actOrderPhoneNumberEt'");
        view = finder.findRequiredView(source, R.id.act_order_phone_yzm_et, "field 'actOrderPhoneYzmEt'");
        target.actOrderPhoneYzmEt = finder.castView(view, R.id.act_order_phone_yzm_et, "field 'actOrderPhoneYzmEt'");
        // This listener is debounced, so a quick double tap on get-code sends one SMS request
        // rather than two.
        view = finder.findRequiredView(source, R.id.act_order_phone_getyzm_tv, "field 'actOrderPhoneGetyzmTv' and method 'onClick'");
        target.actOrderPhoneGetyzmTv = finder.castView(view, R.id.act_order_phone_getyzm_tv, "field 'actOrderPhoneGetyzmTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_order_phone_ok_tv, "field 'actOrderPhoneOkTv' and method 'onClick'");
        target.actOrderPhoneOkTv = finder.castView(view, R.id.act_order_phone_ok_tv, "field 'actOrderPhoneOkTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The listeners remain on the views after unbind; only the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.userCommontitleTv = null;
        target.userCommontitleBackIv = null;
        target.actOrderPhoneNumberEt = null;
        target.actOrderPhoneYzmEt = null;
        target.actOrderPhoneGetyzmTv = null;
        target.actOrderPhoneOkTv = null;
    }
}
