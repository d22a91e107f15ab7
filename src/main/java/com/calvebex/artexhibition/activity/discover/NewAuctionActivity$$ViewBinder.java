/*
 * Binds each view field of NewAuctionActivity to its view in the inflated layout, and wires the
 * two title-bar icons to the activity's onClick. bind finds every view by resource id and fails if
 * one is absent. It then casts the view to the field's declared type and assigns it. unbind sets
 * the same twelve fields back to null. bind needs the layout to exist already, and
 * NewAuctionActivity.onCreate meets that by calling ButterKnife.bind(this) right after
 * setContentView.
 */
package com.calvebex.artexhibition.activity.discover;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrovo.library.StickyNavLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.AuctionImageBanner;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.VerticalSwipeRefreshLayout;

/**
 * The binder is generic over T, so it works for NewAuctionActivity and any subclass. The fields it
 * writes have no access modifier in the activity, so the binder has to sit in the same package.
 */
public class NewAuctionActivity$$ViewBinder<T extends NewAuctionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source has no view with this id. The quoted text names the
        // field and the method for that error message.
        view = (View) finder.findRequiredView(source, R.id.titlebar_back_iv, "field 'titlebarBackIv' and method 'onClick'");
        // castView checks that the found view is an ImageView and reports the field name if it is
        // not.
        target.titlebarBackIv = (ImageView) finder.castView(view, R.id.titlebar_back_iv, "field 'titlebarBackIv'");
        // DebouncingOnClickListener drops extra clicks that arrive before the first one is
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back and search icons both call the same onClick, which picks the action by
                // view id.
                target.onClick(p0);
            }
        });
        // From here on, views are only assigned to their fields; no listeners are attached.
        view = (View) finder.findRequiredView(source, R.id.titlebar_title_tv, "field 'titlebarTitleTv'");
        target.titlebarTitleTv = (TextView) finder.castView(view, R.id.titlebar_title_tv, "field 'titlebarTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_search_iv, "field 'titlebarSearchIv' and method 'onClick'");
        target.titlebarSearchIv = (ImageView) finder.castView(view, R.id.titlebar_search_iv, "field 'titlebarSearchIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
        view = (View) finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = (FrameLayout) finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
        view = (View) finder.findRequiredView(source, R.id.sib_simple, "field 'sibSimple'");
        target.sibSimple = (AuctionImageBanner) finder.castView(view, R.id.sib_simple, "field 'sibSimple'");
        view = (View) finder.findRequiredView(source, R.id.auction_hlv, "field 'auctionHlv'");
        target.auctionHlv = (HorizontalListView) finder.castView(view, R.id.auction_hlv, "field 'auctionHlv'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
        target.idStickynavlayoutTopview = (ScrollView) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
        target.idStickynavlayoutIndicator = (TabLayout) finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        view = (View) finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
        target.idStick = (StickyNavLayout) finder.castView(view, R.id.id_stick, "field 'idStick'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the twelve fields that bind assigned, so any later access from the
        // activity sees null.
        target.titlebarBackIv = null;
        target.titlebarTitleTv = null;
        target.titlebarSearchIv = null;
        target.text = null;
        target.flProgressbar = null;
        target.sibSimple = null;
        target.auctionHlv = null;
        target.idStickynavlayoutTopview = null;
        target.idStickynavlayoutIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.idStick = null;
        target.swipeRefresh = null;
    }
}
