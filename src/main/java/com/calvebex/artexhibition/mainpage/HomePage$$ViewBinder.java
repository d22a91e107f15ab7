/*
 * Wires HomePage's view fields and its click handler to an inflated layout. bind looks up each
 * required view by resource id in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. Eight of the twenty-one views also get a debouncing
 * click listener that forwards to target.onClick, which then branches on the view id. unbind
 * clears the same twenty-one fields. bind must run before any code reads these fields, which is
 * why HomePage.initView calls ButterKnife.bind on the freshly inflated page before using them.
 */
package com.calvebex.artexhibition.mainpage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.RefreshScrollviewLayout.RefreshScrollviewLayout;

/**
 * The type parameter lets the binder serve HomePage or a subclass. Every field it writes is
 * package-visible on HomePage, so it can be assigned directly.
 */
public class HomePage$$ViewBinder<T extends HomePage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached to the view just found,
        // before the variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.home_vp, "field 'homeVp'");
        target.homeVp = finder.castView(view, R.id.home_vp, "field 'homeVp'");
        view = finder.findRequiredView(source, R.id.exhibition_ll, "field 'exhibitionLl' and method 'onClick'");
        target.exhibitionLl = finder.castView(view, R.id.exhibition_ll, "field 'exhibitionLl'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
        // reset. A fast double tap therefore reaches onClick once and opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, so HomePage.onClick can tell the four section
                // headers and four list texts apart by getId.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.read_ll, "field 'readLl' and method 'onClick'");
        target.readLl = finder.castView(view, R.id.read_ll, "field 'readLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.artist_ll, "field 'artistLl' and method 'onClick'");
        target.artistLl = finder.castView(view, R.id.artist_ll, "field 'artistLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.works_ll, "field 'worksLl' and method 'onClick'");
        target.worksLl = finder.castView(view, R.id.works_ll, "field 'worksLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The arrow images and lists from here on are stored without listeners; HomePage attaches
        // item-click listeners to the lists itself in initListener.
        view = finder.findRequiredView(source, R.id.exhibition_more_iv, "field 'exhibitionMoreIv'");
        target.exhibitionMoreIv = finder.castView(view, R.id.exhibition_more_iv, "field 'exhibitionMoreIv'");
        view = finder.findRequiredView(source, R.id.mian_page_exhibtion_lv, "field 'mianPageExhibtionLv'");
        target.mianPageExhibtionLv = finder.castView(view, R.id.mian_page_exhibtion_lv, "field 'mianPageExhibtionLv'");
        view = finder.findRequiredView(source, R.id.read_more_iv, "field 'readMoreIv'");
        target.readMoreIv = finder.castView(view, R.id.read_more_iv, "field 'readMoreIv'");
        view = finder.findRequiredView(source, R.id.mian_page_read_lv, "field 'mianPageReadLv'");
        target.mianPageReadLv = finder.castView(view, R.id.mian_page_read_lv, "field 'mianPageReadLv'");
        view = finder.findRequiredView(source, R.id.artist_more_iv, "field 'artistMoreIv'");
        target.artistMoreIv = finder.castView(view, R.id.artist_more_iv, "field 'artistMoreIv'");
        view = finder.findRequiredView(source, R.id.mian_page_artist_hlv, "field 'mianPageArtistHlv'");
        target.mianPageArtistHlv = finder.castView(view, R.id.mian_page_artist_hlv, "field 'mianPageArtistHlv'");
        view = finder.findRequiredView(source, R.id.works_more_iv, "field 'worksMoreIv'");
        target.worksMoreIv = finder.castView(view, R.id.works_more_iv, "field 'worksMoreIv'");
        // The four list texts follow the same field-plus-listener pattern as the section headers
        // above.
        view = finder.findRequiredView(source, R.id.exhibition_list_tv, "field 'exhibitionListTv' and method 'onClick'");
        target.exhibitionListTv = finder.castView(view, R.id.exhibition_list_tv, "field 'exhibitionListTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.discover_list_tv, "field 'discoverListTv' and method 'onClick'");
        target.discoverListTv = finder.castView(view, R.id.discover_list_tv, "field 'discoverListTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.author_list_tv, "field 'authorListTv' and method 'onClick'");
        target.authorListTv = finder.castView(view, R.id.author_list_tv, "field 'authorListTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.exhibit_list_tv, "field 'exhibitListTv' and method 'onClick'");
        target.exhibitListTv = finder.castView(view, R.id.exhibit_list_tv, "field 'exhibitListTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.page_home_works_lv, "field 'pageHomeWorksLv'");
        target.pageHomeWorksLv = finder.castView(view, R.id.page_home_works_lv, "field 'pageHomeWorksLv'");
        // The cast target comes from the field's declared type, here RefreshScrollviewLayout.
        view = finder.findRequiredView(source, R.id.home_swipe_refresh, "field 'homeSwipeRefresh'");
        target.homeSwipeRefresh = finder.castView(view, R.id.home_swipe_refresh, "field 'homeSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
        target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
        // llContainer is the last lookup; HomePage hands it to homeSwipeRefresh as the loading
        // layout right after bind returns.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        target.homeVp = null;
        target.exhibitionLl = null;
        target.readLl = null;
        target.artistLl = null;
        target.worksLl = null;
        target.exhibitionMoreIv = null;
        target.mianPageExhibtionLv = null;
        target.readMoreIv = null;
        target.mianPageReadLv = null;
        target.artistMoreIv = null;
        target.mianPageArtistHlv = null;
        target.worksMoreIv = null;
        target.exhibitionListTv = null;
        target.discoverListTv = null;
        target.authorListTv = null;
        target.exhibitListTv = null;
        target.pageHomeWorksLv = null;
        target.homeSwipeRefresh = null;
        target.llPointGroup = null;
        target.flProgressbar = null;
        target.llContainer = null;
    }
}
