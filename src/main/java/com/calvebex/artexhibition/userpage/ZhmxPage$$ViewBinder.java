/*
 * Binds a ZhmxPage's list, refresh layout, three money labels, bottom layout and progress overlay
 * to the views found by id in source, casting each into its field. No click listener is attached
 * here. A missing id, or a view that does not fit the field's type, fails with the quoted
 * description naming the field. unbind sets each of the seven fields that bind filled back to
 * null, so the page no longer holds the views.
 */
package com.calvebex.artexhibition.userpage;

import android.view.View;

import com.calvebex.artexhibition.R;

public class ZhmxPage$$ViewBinder<T extends com.calvebex.artexhibition.userpage.ZhmxPage> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fills its own field, so the order of the lookups does not matter. The view
        // variable is only a temporary.
        view = finder.findRequiredView(source, R.id.page_zhmx_lv, "field 'pageZhmxLv'");
        target.pageZhmxLv = finder.castView(view, R.id.page_zhmx_lv, "field 'pageZhmxLv'");
        view = finder.findRequiredView(source, R.id.page_zhmx_swipe, "field 'pageZhmxSwipe'");
        target.pageZhmxSwipe = finder.castView(view, R.id.page_zhmx_swipe, "field 'pageZhmxSwipe'");
        view = finder.findRequiredView(source, R.id.page_money_tv, "field 'pageMoneyTv'");
        target.pageMoneyTv = finder.castView(view, R.id.page_money_tv, "field 'pageMoneyTv'");
        view = finder.findRequiredView(source, R.id.page_available_money_tv, "field 'pageAvailableMoneyTv'");
        target.pageAvailableMoneyTv = finder.castView(view, R.id.page_available_money_tv, "field 'pageAvailableMoneyTv'");
        view = finder.findRequiredView(source, R.id.page_freeze_money_tv, "field 'pageFreezeMoneyTv'");
        target.pageFreezeMoneyTv = finder.castView(view, R.id.page_freeze_money_tv, "field 'pageFreezeMoneyTv'");
        // The field's declared type decides the cast: pageZhmxBottomLl is a LinearLayout, so the
        // view with this id must be one.
        view = finder.findRequiredView(source, R.id.page_zhmx_bottom_ll, "field 'pageZhmxBottomLl'");
        target.pageZhmxBottomLl = finder.castView(view, R.id.page_zhmx_bottom_ll, "field 'pageZhmxBottomLl'");
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    }

    @Override
    public void unbind(T target) {
        // These clear the same seven fields that bind assigned.
        target.pageZhmxLv = null;
        target.pageZhmxSwipe = null;
        target.pageMoneyTv = null;
        target.pageAvailableMoneyTv = null;
        target.pageFreezeMoneyTv = null;
        target.pageZhmxBottomLl = null;
        target.flProgressbar = null;
    }
}
