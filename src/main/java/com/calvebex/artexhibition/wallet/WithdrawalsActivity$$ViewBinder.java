/*
 * Connects a WithdrawalsActivity instance to its laid-out views. bind looks up twelve views by id
 * and casts each into the matching field of the target. It gives four of them click listeners, and
 * all four forward to the one target.onClick method. unbind sets the same twelve fields back to
 * null. bind must run after the layout is in place, because every lookup is required, and the text
 * passed with each id names the field, and any handler, that could not be filled.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by WithdrawalsActivity so bind can assign its package-visible view fields and call
 * onClick directly.
 */
public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches for views; when the activity calls
     * ButterKnife.bind(this), that object is the activity itself.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own lookup, before view is reassigned, or the listener would go to the next
        // view.
        View view;
        // findRequiredView throws with this description when the id is not found, so a layout
        // missing any of these ids makes bind fail instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
        target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // runs, so a quick double tap on this view reaches onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // Each of the four listeners passes the clicked view on, so target.onClick
                        // tells them apart by view id.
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
        view = finder.findRequiredView(source, R.id.select_bank_card_ll, "field 'selectBankCardLl' and method 'onClick'");
        target.selectBankCardLl = finder.castView(view, R.id.select_bank_card_ll, "field 'selectBankCardLl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.withdraw_number_et, "field 'withdrawNumberEt'");
        target.withdrawNumberEt = finder.castView(view, R.id.withdraw_number_et, "field 'withdrawNumberEt'");
        view = finder.findRequiredView(source, R.id.available_number_tv, "field 'availableNumberTv'");
        target.availableNumberTv = finder.castView(view, R.id.available_number_tv, "field 'availableNumberTv'");
        view = finder.findRequiredView(source, R.id.withdraw_all_tv, "field 'withdrawAllTv' and method 'onClick'");
        target.withdrawAllTv = finder.castView(view, R.id.withdraw_all_tv, "field 'withdrawAllTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.confrim_turn_tv, "field 'confrimTurnTv' and method 'onClick'");
        target.confrimTurnTv = finder.castView(view, R.id.confrim_turn_tv, "field 'confrimTurnTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field that bind set, so the target no longer holds these views; any code in the
     * target that reads them afterwards sees null.
     */
    @Override public void unbind(T target) {
        target.userCommontitleTv = null;
        target.userCommontitleBackIv = null;
        target.userCommontitlePhoneIv = null;
        target.userCommontitleRightTv = null;
        target.bankCardIv = null;
        target.bankCardTypeTv = null;
        target.bankCardInfoTv = null;
        target.selectBankCardLl = null;
        target.withdrawNumberEt = null;
        target.availableNumberTv = null;
        target.withdrawAllTv = null;
        target.confrimTurnTv = null;
    }
}
