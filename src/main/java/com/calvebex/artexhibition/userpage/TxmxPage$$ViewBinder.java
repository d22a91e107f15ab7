/*
 * Binds a TxmxPage's view fields to views in its inflated layout and sends the apply button's
 * clicks to its onClick method. bind looks up each id in source and casts the view into the
 * matching field. A missing id, or a view that does not fit the field's type, fails with the
 * quoted field description. unbind sets every field that bind filled back to null, so the page no
 * longer holds the views.
 */
package com.calvebex.artexhibition.userpage;

import android.view.View;

import com.calvebex.artexhibition.R;

public class TxmxPage$$ViewBinder<T extends com.calvebex.artexhibition.userpage.TxmxPage> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view variable is only a temporary, reused for each lookup, and every lookup fills
        // its own field.
        view = finder.findRequiredView(source, R.id.page_txmx_lv, "field 'pageTxmxLv'");
        target.pageTxmxLv = finder.castView(view, R.id.page_txmx_lv, "field 'pageTxmxLv'");
        view = finder.findRequiredView(source, R.id.page_txmx_swipe, "field 'pageTxmxSwipe'");
        target.pageTxmxSwipe = finder.castView(view, R.id.page_txmx_swipe, "field 'pageTxmxSwipe'");
        view = finder.findRequiredView(source, R.id.page_tixianing_tv, "field 'pageTixianingTv'");
        target.pageTixianingTv = finder.castView(view, R.id.page_tixianing_tv, "field 'pageTixianingTv'");
        view = finder.findRequiredView(source, R.id.page_cantixian_tv, "field 'pageCantixianTv'");
        target.pageCantixianTv = finder.castView(view, R.id.page_cantixian_tv, "field 'pageCantixianTv'");
        // This description names both the field and the method, because this one view gets both
        // the field assignment and the click listener below.
        view = finder.findRequiredView(source, R.id.page_applyfor_tixian_tv, "field 'pageApplyforTixianTv' and method 'onClick'");
        target.pageApplyforTixianTv = finder.castView(view, R.id.page_applyfor_tixian_tv, "field 'pageApplyforTixianTv'");
        // Clicks go through ButterKnife's debouncing listener, which drops a repeat click that
        // arrives before the previous one has been handled, and calls target.onClick with no view
        // argument.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
              target.onClick();
            }
          });
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    }

    @Override
    public void unbind(T target) {
        // These are the same six fields that bind set, cleared in the same order.
        target.pageTxmxLv = null;
        target.pageTxmxSwipe = null;
        target.pageTixianingTv = null;
        target.pageCantixianTv = null;
        target.pageApplyforTixianTv = null;
        target.flProgressbar = null;
    }
}
