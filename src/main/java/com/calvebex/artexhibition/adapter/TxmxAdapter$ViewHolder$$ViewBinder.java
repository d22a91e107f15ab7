/*
 * Fills a TxmxAdapter.ViewHolder with the seven views of one withdrawal-record row, and clears
 * them again. bind looks up each view by its resource id in source, casts it to the field's type
 * and assigns it to the matching holder field. unbind sets the same seven fields back to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class TxmxAdapter$ViewHolder$$ViewBinder<T extends TxmxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds one required view and then casts it. The quoted field name only
     * labels the error ButterKnife raises when a view is missing or has the wrong type. So a
     * layout that lacks any of these ids fails here, not later in getView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_txmx_payicon_iv, "field 'itemTxmxPayiconIv'");
        target.itemTxmxPayiconIv = finder.castView(view, R.id.item_txmx_payicon_iv, "field 'itemTxmxPayiconIv'");
        view = finder.findRequiredView(source, R.id.item_txmx_money_tv, "field 'itemTxmxMoneyTv'");
        target.itemTxmxMoneyTv = finder.castView(view, R.id.item_txmx_money_tv, "field 'itemTxmxMoneyTv'");
        view = finder.findRequiredView(source, R.id.item_txmx_state_tv, "field 'itemTxmxStateTv'");
        target.itemTxmxStateTv = finder.castView(view, R.id.item_txmx_state_tv, "field 'itemTxmxStateTv'");
        view = finder.findRequiredView(source, R.id.item_txmx_apply_for_time_tv, "field 'itemTxmxApplyForTimeTv'");
        target.itemTxmxApplyForTimeTv = finder.castView(view, R.id.item_txmx_apply_for_time_tv, "field 'itemTxmxApplyForTimeTv'");
        view = finder.findRequiredView(source, R.id.item_txmx_handle_time_tv, "field 'itemTxmxHandleTimeTv'");
        target.itemTxmxHandleTimeTv = finder.castView(view, R.id.item_txmx_handle_time_tv, "field 'itemTxmxHandleTimeTv'");
        view = finder.findRequiredView(source, R.id.item_txmx_cancel_tv, "field 'itemTxmxCancelTv'");
        target.itemTxmxCancelTv = finder.castView(view, R.id.item_txmx_cancel_tv, "field 'itemTxmxCancelTv'");
        view = finder.findRequiredView(source, R.id.item_txmx_handle_ll, "field 'itemTxmxhandleLl'");
        target.itemTxmxhandleLl = finder.castView(view, R.id.item_txmx_handle_ll, "field 'itemTxmxhandleLl'");
    }

    /**
     * Drops the holder's references to the row views, in the same order that bind set them.
     */
    @Override public void unbind(T target) {
        target.itemTxmxPayiconIv = null;
        target.itemTxmxMoneyTv = null;
        target.itemTxmxStateTv = null;
        target.itemTxmxApplyForTimeTv = null;
        target.itemTxmxHandleTimeTv = null;
        target.itemTxmxCancelTv = null;
        target.itemTxmxhandleLl = null;
    }
}
