/*
 * Binds a TxzhPage's list, refresh layout, progress overlay and add-account label to the views
 * with matching ids in source, and sends the label's clicks to target.onClick. A missing id or a
 * view of the wrong type fails with the quoted field description. unbind sets all four fields back
 * to null.
 */
package com.calvebex.artexhibition.userpage;

import android.view.View;

import com.calvebex.artexhibition.R;

public class TxzhPage$$ViewBinder<T extends com.calvebex.artexhibition.userpage.TxzhPage> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.page_txzh_lv, "field 'pageTxzhLv'");
        target.pageTxzhLv = finder.castView(view, R.id.page_txzh_lv, "field 'pageTxzhLv'");
        view = finder.findRequiredView(source, R.id.page_txzh_swipe, "field 'pageTxzhSwipe'");
        target.pageTxzhSwipe = finder.castView(view, R.id.page_txzh_swipe, "field 'pageTxzhSwipe'");
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
        // This one view gets both the field and the click listener, so the description names both.
        view = finder.findRequiredView(source, R.id.page_txzh_add_account_tv, "field 'pageTxzhAddAccountTv' and method 'onClick'");
        target.pageTxzhAddAccountTv = finder.castView(view, R.id.page_txzh_add_account_tv, "field 'pageTxzhAddAccountTv'");
        // The debouncing listener ignores a repeat click that arrives before the previous one was
        // handled, then calls target.onClick without the view.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
              target.onClick();
            }
          });
    }

    @Override
    public void unbind(T target) {
        target.pageTxzhLv = null;
        target.pageTxzhSwipe = null;
        target.flProgressbar = null;
        target.pageTxzhAddAccountTv = null;
    }
}
