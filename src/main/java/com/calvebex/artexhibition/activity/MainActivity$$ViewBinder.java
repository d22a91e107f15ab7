/*
 * ButterKnife view binder for MainActivity. bind looks up each required view by resource id in
 * source and casts it into the matching field of the target activity. For the eleven clickable
 * views it also installs a DebouncingOnClickListener that forwards the tapped view to
 * target.onClick. unbind clears the same nineteen fields, so the activity stops holding the views.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.NoScrollViewPager;

/**
 * T is bounded to MainActivity so that bind can assign the activity's package-visible fields
 * directly; for that reason this binder has to stay in the same package as the activity.
 */
public class MainActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    // castView converts the found View to the declared field type; if the layout uses a different
    // widget class, the cast fails and the same description identifies the field.
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener passes the clicked view itself, because MainActivity.onClick chooses its
        // action by switching on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv' and method 'onClick'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The pager is bound without a click handler; MainActivity drives it through setCurrentItem
    // from the RadioGroup listener.
    view = finder.findRequiredView(source, R.id.main_nsvp, "field 'mainNsvp'");
    target.mainNsvp = finder.castView(view, R.id.main_nsvp, "field 'mainNsvp'");
    view = finder.findRequiredView(source, R.id.main_rb_home, "field 'mainRbHome' and method 'onClick'");
    target.mainRbHome = finder.castView(view, R.id.main_rb_home, "field 'mainRbHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_community, "field 'mainRbCommunity' and method 'onClick'");
    target.mainRbCommunity = finder.castView(view, R.id.main_rb_community, "field 'mainRbCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rb_mall, "field 'mainRbMall' and method 'onClick'");
    target.mainRbMall = finder.castView(view, R.id.main_rb_mall, "field 'mainRbMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The layout id main_rb_auction is bound to the field mainRbDiscover; the description string
    // gives the field name, not the id name.
    view = finder.findRequiredView(source, R.id.main_rb_auction, "field 'mainRbDiscover' and method 'onClick'");
    target.mainRbDiscover = finder.castView(view, R.id.main_rb_auction, "field 'mainRbDiscover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The RadioGroup itself gets no click listener here; MainActivity attaches its own
    // OnCheckedChangeListener to it in init.
    view = finder.findRequiredView(source, R.id.main_rg, "field 'mainRg'");
    target.mainRg = finder.castView(view, R.id.main_rg, "field 'mainRg'");
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.main_user_iv, "field 'mainUserIv' and method 'onClick'");
    target.mainUserIv = finder.castView(view, R.id.main_user_iv, "field 'mainUserIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_cloud_iv, "field 'mainCloudIv' and method 'onClick'");
    target.mainCloudIv = finder.castView(view, R.id.main_cloud_iv, "field 'mainCloudIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv' and method 'onClick'");
    target.commontitleCenterSearchIv = finder.castView(view, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_scan, "field 'homePageScan' and method 'onClick'");
    target.homePageScan = finder.castView(view, R.id.home_page_scan, "field 'homePageScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // The view with id home_page_search is stored in the field relativeLayout and also forwards
    // clicks, which onClick turns into a search with the current hint text.
    view = finder.findRequiredView(source, R.id.home_page_search, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = finder.castView(view, R.id.home_page_search, "field 'relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.rl_mengceng, "field 'rlMengceng'");
    target.rlMengceng = finder.castView(view, R.id.rl_mengceng, "field 'rlMengceng'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.mainNsvp = null;
    target.mainRbHome = null;
    target.mainRbCommunity = null;
    target.mainRbMall = null;
    target.mainRbDiscover = null;
    target.mainRg = null;
    target.commontitlebarRl = null;
    target.mainUserIv = null;
    target.mainCloudIv = null;
    target.commontitleCenterSearchIv = null;
    target.homePageScan = null;
    target.commontitleRightTv = null;
    target.textView = null;
    target.relativeLayout = null;
    target.rlMain = null;
    target.rlMengceng = null;
  }
}
