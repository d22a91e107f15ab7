/*
 * Fills a TxzhAdapter.ViewHolder with the four views of one account row, and clears them. bind
 * finds each view by its resource id in source, casts it to the field's type and assigns it. A
 * missing or mistyped view makes ButterKnife fail with the quoted field name. unbind sets the same
 * four fields to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class TxzhAdapter$ViewHolder$$ViewBinder<T extends TxzhAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_txzh_paayicon_iv, "field 'itemTxzhPaayiconIv'");
        target.itemTxzhPaayiconIv = finder.castView(view, R.id.item_txzh_paayicon_iv, "field 'itemTxzhPaayiconIv'");
        view = finder.findRequiredView(source, R.id.item_txzh_account_name_tv, "field 'itemTxzhAccountNameTv'");
        target.itemTxzhAccountNameTv = finder.castView(view, R.id.item_txzh_account_name_tv, "field 'itemTxzhAccountNameTv'");
        view = finder.findRequiredView(source, R.id.item_txzh_time_tv, "field 'itemTxzhTimeTv'");
        target.itemTxzhTimeTv = finder.castView(view, R.id.item_txzh_time_tv, "field 'itemTxzhTimeTv'");
        view = finder.findRequiredView(source, R.id.item_txzh_delete_tv, "field 'itemTxzhDeleteTv'");
        target.itemTxzhDeleteTv = finder.castView(view, R.id.item_txzh_delete_tv, "field 'itemTxzhDeleteTv'");
    }

    /**
     * Releases the row views held by the holder.
     */
    @Override public void unbind(T target) {
        target.itemTxzhPaayiconIv = null;
        target.itemTxzhAccountNameTv = null;
        target.itemTxzhTimeTv = null;
        target.itemTxzhDeleteTv = null;
    }
}
