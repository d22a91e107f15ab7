/*
 * Binds the views of CampaignDetailActivity's layout to its package-visible fields and wires up
 * click handling. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. Six of those views also get a listener that
 * forwards to the target's single onClick method, which dispatches by view id. unbind clears every
 * field set here, so bind must run before the activity reads these fields, and unbind only after
 * it stops using them.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

/**
 * The type parameter lets one binder serve CampaignDetailActivity or any subclass, because it only
 * touches fields and the onClick method declared on that class.
 */
public class CampaignDetailActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.CampaignDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the next findRequiredView overwrites the variable.
    View view;
    // findRequiredView throws, with a message naming the quoted field and method, when the id is
    // missing from the inflated layout. A layout edit that drops any of these ids therefore fails
    // at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'iv_back' and method 'onClick'");
    // castView converts the found view to the field's declared type. If the layout puts a view of
    // another class at this id, binding fails here.
    target.iv_back = finder.castView(view, R.id.new_titlebar_back_iv, "field 'iv_back'");
    // The debouncing listener folds rapid repeated taps into a single doClick call, so a double
    // tap on back does not reach finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target is captured by the listener, so the activity stays reachable for as
        // long as the view holds this listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.new_titlebar_title_tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mrfHomepager'");
    target.mrfHomepager = finder.castView(view, R.id.rl_refresh, "field 'mrfHomepager'");
    view = finder.findRequiredView(source, R.id.tv_campaign_time_content, "field 'tv_campaign_time_content'");
    target.tv_campaign_time_content = finder.castView(view, R.id.tv_campaign_time_content, "field 'tv_campaign_time_content'");
    view = finder.findRequiredView(source, R.id.tv_remain_content, "field 'tv_remain_content'");
    target.tv_remain_content = finder.castView(view, R.id.tv_remain_content, "field 'tv_remain_content'");
    view = finder.findRequiredView(source, R.id.tv_fee_content, "field 'tv_fee_content'");
    target.tv_fee_content = finder.castView(view, R.id.tv_fee_content, "field 'tv_fee_content'");
    view = finder.findRequiredView(source, R.id.tv_cost_info, "field 'tv_cost_info'");
    target.tv_cost_info = finder.castView(view, R.id.tv_cost_info, "field 'tv_cost_info'");
    view = finder.findRequiredView(source, R.id.cit_organization, "field 'cit_organization'");
    target.cit_organization = finder.castView(view, R.id.cit_organization, "field 'cit_organization'");
    view = finder.findRequiredView(source, R.id.ll_organization, "field 'll_organization'");
    target.ll_organization = finder.castView(view, R.id.ll_organization, "field 'll_organization'");
    view = finder.findRequiredView(source, R.id.ll_attend_artist, "field 'll_attend_artist'");
    target.ll_attend_artist = finder.castView(view, R.id.ll_attend_artist, "field 'll_attend_artist'");
    view = finder.findRequiredView(source, R.id.tv_attend_org, "field 'tv_attend_org'");
    target.tv_attend_org = finder.castView(view, R.id.tv_attend_org, "field 'tv_attend_org'");
    // The sign-up button is stored in the field tvSignUp although its id is tv_attend. The
    // activity's onClick switches on the id, not on the field name.
    view = finder.findRequiredView(source, R.id.tv_attend, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = finder.castView(view, R.id.tv_attend, "field 'tvSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_campaign_address_content, "field 'tv_campaign_address_content'");
    target.tv_campaign_address_content = finder.castView(view, R.id.tv_campaign_address_content, "field 'tv_campaign_address_content'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_cover_title, "field 'tv_cover_title'");
    target.tv_cover_title = finder.castView(view, R.id.tv_cover_title, "field 'tv_cover_title'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'll_tags'");
    target.ll_tags = finder.castView(view, R.id.ll_tags, "field 'll_tags'");
    view = finder.findRequiredView(source, R.id.flex_artist, "field 'flex_artist'");
    target.flex_artist = finder.castView(view, R.id.flex_artist, "field 'flex_artist'");
    view = finder.findRequiredView(source, R.id.ll_relate, "field 'll_relate'");
    target.ll_relate = finder.castView(view, R.id.ll_relate, "field 'll_relate'");
    view = finder.findRequiredView(source, R.id.rl_relate, "field 'rl_relate'");
    target.rl_relate = finder.castView(view, R.id.rl_relate, "field 'rl_relate'");
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend'");
    target.rl_recommend = finder.castView(view, R.id.rl_recommend, "field 'rl_recommend'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend'");
    target.ll_recommend = finder.castView(view, R.id.ll_recommend, "field 'll_recommend'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_event_org, "field 'll_event_org' and method 'onClick'");
    target.ll_event_org = finder.castView(view, R.id.ll_event_org, "field 'll_event_org'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scale_num, "field 'tv_scale_num'");
    target.tv_scale_num = finder.castView(view, R.id.tv_scale_num, "field 'tv_scale_num'");
    // The activity casts this view's layout params to RelativeLayout.LayoutParams when the expand
    // icon is tapped, so wv_intro must keep a RelativeLayout parent.
    view = finder.findRequiredView(source, R.id.wv_intro, "field 'wv_intro'");
    target.wv_intro = finder.castView(view, R.id.wv_intro, "field 'wv_intro'");
    view = finder.findRequiredView(source, R.id.iv_spread_all, "field 'iv_spread_all' and method 'onClick'");
    target.iv_spread_all = finder.castView(view, R.id.iv_spread_all, "field 'iv_spread_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each of the 27 fields assigned in bind. The click listeners stay attached to the views,
   * and activity code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.textView = null;
    target.imageView = null;
    target.mrfHomepager = null;
    target.tv_campaign_time_content = null;
    target.tv_remain_content = null;
    target.tv_fee_content = null;
    target.tv_cost_info = null;
    target.cit_organization = null;
    target.ll_organization = null;
    target.ll_attend_artist = null;
    target.tv_attend_org = null;
    target.tvSignUp = null;
    target.tv_campaign_address_content = null;
    target.iv_cover = null;
    target.tv_cover_title = null;
    target.ll_tags = null;
    target.flex_artist = null;
    target.ll_relate = null;
    target.rl_relate = null;
    target.rl_recommend = null;
    target.ll_recommend = null;
    target.rl_address = null;
    target.ll_event_org = null;
    target.tv_scale_num = null;
    target.wv_intro = null;
    target.iv_spread_all = null;
  }
}
