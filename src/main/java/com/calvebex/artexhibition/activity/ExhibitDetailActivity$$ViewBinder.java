/*
 * Binds the views of ExhibitDetailActivity's layout to the activity's fields and sends their
 * clicks to the activity's single onClick method. In bind, each id is looked up in source through
 * the ButterKnife Finder. castView converts the view to the field's type and stores it on the
 * target. The eight clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick, so any new clickable view must also be handled by the switch in onClick. unbind
 * clears the fields again, so bind must run before any field is read.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;

/**
 * T is ExhibitDetailActivity or a subclass. The fields are assigned directly from this class in
 * the same package, so in the activity they must not be private.
 */
public class ExhibitDetailActivity$$ViewBinder<T extends ExhibitDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found,
    // before view is reassigned, so the order of each find, cast and setOnClickListener group
    // matters.
    View view;
    // findRequiredView throws when the layout has no view with this id. The string is only a
    // description for that error message: it names the field and, for clickable views, the handler
    // method.
    view = finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'commontitleTv'");
    // castView converts the found view to the declared field type. Here that type is MyTextView,
    // so the layout must use that class for this id or the cast fails.
    target.commontitleTv = finder.castView(view, R.id.detail_titlebar_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_back_iv, "field 'commontitleBackIv' and method 'onClick'");
    target.commontitleBackIv = finder.castView(view, R.id.commontitle_back_iv, "field 'commontitleBackIv'");
    // The debouncing wrapper drops rapid repeat taps before they reach onClick. The same onClick
    // receives every clickable view and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_share_iv, "field 'commontitleShareIv' and method 'onClick'");
    target.commontitleShareIv = finder.castView(view, R.id.commontitle_share_iv, "field 'commontitleShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_like_iv, "field 'commontitleLikeIv' and method 'onClick'");
    target.commontitleLikeIv = finder.castView(view, R.id.commontitle_like_iv, "field 'commontitleLikeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner field is a BGABanner. The layout element with this id must be that class for the
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.act_exhibit_vp, "field 'actExhibitVp'");
    target.actExhibitVp = finder.castView(view, R.id.act_exhibit_vp, "field 'actExhibitVp'");
    view = finder.findRequiredView(source, R.id.act_exhibit_title_tv, "field 'actExhibitTitleTv'");
    target.actExhibitTitleTv = finder.castView(view, R.id.act_exhibit_title_tv, "field 'actExhibitTitleTv'");
    view = finder.findRequiredView(source, R.id.act_exhibit_address_tv, "field 'actExhibitAddressTv'");
    target.actExhibitAddressTv = finder.castView(view, R.id.act_exhibit_address_tv, "field 'actExhibitAddressTv'");
    view = finder.findRequiredView(source, R.id.act_exhibit_language_iv, "field 'actExhibitLanguageIv' and method 'onClick'");
    target.actExhibitLanguageIv = finder.castView(view, R.id.act_exhibit_language_iv, "field 'actExhibitLanguageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibit_play_iv, "field 'actExhibitPlayIv'");
    target.actExhibitPlayIv = finder.castView(view, R.id.act_exhibit_play_iv, "field 'actExhibitPlayIv'");
    view = finder.findRequiredView(source, R.id.act_exhibit_webView, "field 'actExhibitWebView'");
    target.actExhibitWebView = finder.castView(view, R.id.act_exhibit_webView, "field 'actExhibitWebView'");
    view = finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    target.detailDzsv = finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.current_time_tv, "field 'currentTimeTv'");
    target.currentTimeTv = finder.castView(view, R.id.current_time_tv, "field 'currentTimeTv'");
    view = finder.findRequiredView(source, R.id.all_time_tv, "field 'allTimeTv'");
    target.allTimeTv = finder.castView(view, R.id.all_time_tv, "field 'allTimeTv'");
    view = finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
    target.skbProgress = finder.castView(view, R.id.skbProgress, "field 'skbProgress'");
    // The previous and next buttons both go through onClick. There, an empty previousId or nextId
    // shows a toast instead of loading another exhibit.
    view = finder.findRequiredView(source, R.id.act_exhibit_pre_iv, "field 'actExhibitPreIv' and method 'onClick'");
    target.actExhibitPreIv = finder.castView(view, R.id.act_exhibit_pre_iv, "field 'actExhibitPreIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibit_next_iv, "field 'actExhibitNextIv' and method 'onClick'");
    target.actExhibitNextIv = finder.castView(view, R.id.act_exhibit_next_iv, "field 'actExhibitNextIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.act_exhibit_detail_bottom_ll, "field 'actExhibitDetailBottomLl'");
    target.actExhibitDetailBottomLl = finder.castView(view, R.id.act_exhibit_detail_bottom_ll, "field 'actExhibitDetailBottomLl'");
    // The field names with underscores are used as they stand. They must match the field names in
    // the activity exactly, because they are assigned directly.
    view = finder.findRequiredView(source, R.id.ll_guide_play, "field 'll_guide_play' and method 'onClick'");
    target.ll_guide_play = finder.castView(view, R.id.ll_guide_play, "field 'll_guide_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guide_download, "field 'll_guide_download' and method 'onClick'");
    target.ll_guide_download = finder.castView(view, R.id.ll_guide_download, "field 'll_guide_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guide_charge, "field 'tv_guide_charge'");
    target.tv_guide_charge = finder.castView(view, R.id.tv_guide_charge, "field 'tv_guide_charge'");
  }

  /**
   * Sets each of the 22 fields assigned in bind back to null. The click listeners set in bind stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleBackIv = null;
    target.commontitleShareIv = null;
    target.commontitleLikeIv = null;
    target.actExhibitVp = null;
    target.actExhibitTitleTv = null;
    target.actExhibitAddressTv = null;
    target.actExhibitLanguageIv = null;
    target.actExhibitPlayIv = null;
    target.actExhibitWebView = null;
    target.detailDzsv = null;
    target.commontitlebarRl = null;
    target.currentTimeTv = null;
    target.allTimeTv = null;
    target.skbProgress = null;
    target.actExhibitPreIv = null;
    target.actExhibitNextIv = null;
    target.flProgressbar = null;
    target.actExhibitDetailBottomLl = null;
    target.ll_guide_play = null;
    target.ll_guide_download = null;
    target.tv_guide_charge = null;
  }
}
