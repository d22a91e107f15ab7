/*
 * Binds CampaignListActivity's title-bar views, campaign RecyclerView, refresh layout and progress
 * overlay into its fields, and clears them again on unbind. The back icon, the title text and the
 * more icon each get a debouncing listener that calls the same onClick, which tells them apart by
 * view id. The other three views are only stored. Each view is required, so a layout without one
 * of these ids fails at bind time.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class CampaignListActivity$$ViewBinder<T extends CampaignListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error message if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.new_titlebar_back_iv, "field 'iv_back'");
    // Each of the three listeners is a separate instance, but all share one target method, so
    // adding a title-bar action means adding a case to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'cityNameTv' and method 'onClick'");
    target.cityNameTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'cityNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_campaign_list, "field 'rvCampaignList'");
    target.rvCampaignList = finder.castView(view, R.id.rv_campaign_list, "field 'rvCampaignList'");
    // The refresh layout with id rl_refresh is stored in mrfHomepager, which the activity passes
    // to RefreshUtils.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mrfHomepager'");
    target.mrfHomepager = finder.castView(view, R.id.rl_refresh, "field 'mrfHomepager'");
    // The overlay is shown while a type-filter reload is in flight and hidden when the list reply
    // arrives.
    view = finder.findRequiredView(source, R.id.fl_acmpaign_progressbar, "field 'flAcmpaignProgressbar'");
    target.flAcmpaignProgressbar = finder.castView(view, R.id.fl_acmpaign_progressbar, "field 'flAcmpaignProgressbar'");
  }

  /**
   * Nulls the six fields set in bind. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.cityNameTv = null;
    target.imageView = null;
    target.rvCampaignList = null;
    target.mrfHomepager = null;
    target.flAcmpaignProgressbar = null;
  }
}
