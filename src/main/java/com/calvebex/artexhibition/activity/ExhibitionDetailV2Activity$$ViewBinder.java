/*
 * Binds the views of the exhibition detail layout to the activity's fields and wires its click
 * handlers. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it to target. For ids that also carry a click method it attaches a
 * DebouncingOnClickListener, and each of those listeners forwards to the single target.onClick.
 * unbind nulls every field that bind assigned. bind has to run after the layout has been set,
 * because findRequiredView fails for any id that is not present in source.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is the activity or a subclass of it, so the fields this binder writes are the ones declared on
 * ExhibitionDetailV2Activity, and none of them may be private.
 */
public class ExhibitionDetailV2Activity$$ViewBinder<T extends com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity> implements ViewBinder<T> {
  /**
   * source is whatever the Finder searches: for an activity binding this is the activity itself,
   * so every id below must exist in its content view.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each listener below closes over target rather
    // than over view, so reassigning view later does not change what an earlier listener calls.
    View view;
    // findRequiredView throws when the id is missing instead of returning null. The quoted
    // description is only used in that error message, to say which field or method needed the
    // view.
    view = finder.findRequiredView(source, R.id.detail_author_hlv, "field 'detailAuthorHlv'");
    // castView converts the found View to the field's declared type, here the horizontal list; a
    // layout whose view under this id is of an incompatible type fails at this point instead of at
    // first use.
    target.detailAuthorHlv = finder.castView(view, R.id.detail_author_hlv, "field 'detailAuthorHlv'");
    view = finder.findRequiredView(source, R.id.detail_hlv, "field 'detailHlv'");
    target.detailHlv = finder.castView(view, R.id.detail_hlv, "field 'detailHlv'");
    view = finder.findRequiredView(source, R.id.detail_wv, "field 'detailWv'");
    target.detailWv = finder.castView(view, R.id.detail_wv, "field 'detailWv'");
    view = finder.findRequiredView(source, R.id.detail_commentlist_lv, "field 'detailCommentlistLv'");
    target.detailCommentlistLv = finder.castView(view, R.id.detail_commentlist_lv, "field 'detailCommentlistLv'");
    view = finder.findRequiredView(source, R.id.detail_articallist_lv, "field 'detailArticallistLv'");
    target.detailArticallistLv = finder.castView(view, R.id.detail_articallist_lv, "field 'detailArticallistLv'");
    view = finder.findRequiredView(source, R.id.nearby_exhibition_lv, "field 'nearbyExhibitionLv'");
    target.nearbyExhibitionLv = finder.castView(view, R.id.nearby_exhibition_lv, "field 'nearbyExhibitionLv'");
    view = finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    target.detailDzsv = finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    view = finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    target.detailTitlebarTv = finder.castView(view, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    // The description names both the field and onClick because this id is bound twice: once to
    // detailBackIv and once as a click source.
    view = finder.findRequiredView(source, R.id.detail_back_iv, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = finder.castView(view, R.id.detail_back_iv, "field 'detailBackIv'");
    // DebouncingOnClickListener drops a click that arrives before its posted reset has run, so a
    // fast double tap does not start the same action twice; it then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every click-bound view funnels into the one onClick, which switches on the view id. An
          // id wired here must have a matching case there or its taps do nothing.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_share_iv, "field 'detailShareIv' and method 'onClick'");
    target.detailShareIv = finder.castView(view, R.id.detail_share_iv, "field 'detailShareIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = finder.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_ticket_ll, "field 'detailTicketLl' and method 'onClick'");
    target.detailTicketLl = finder.castView(view, R.id.detail_ticket_ll, "field 'detailTicketLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The voice label is only bound as a field; its text is rewritten by the activity to show
    // download progress, and it gets no listener here.
    view = finder.findRequiredView(source, R.id.detail_exhibit_voice, "field 'detailExhibitVoice'");
    target.detailExhibitVoice = finder.castView(view, R.id.detail_exhibit_voice, "field 'detailExhibitVoice'");
    // The audio guide row is click-bound and its visibility is set by the activity from the
    // detail's voice state.
    view = finder.findRequiredView(source, R.id.detail_exhibition_ll, "field 'detailExhibitionLl' and method 'onClick'");
    target.detailExhibitionLl = finder.castView(view, R.id.detail_exhibition_ll, "field 'detailExhibitionLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_bottom_ll, "field 'detailBottomLl'");
    target.detailBottomLl = finder.castView(view, R.id.detail_bottom_ll, "field 'detailBottomLl'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    // The link that opens the full works list is click-bound; the activity sends it to the works
    // list with the bottom bar hidden.
    view = finder.findRequiredView(source, R.id.exhibit_more_tv, "field 'exhibitMoreTv' and method 'onClick'");
    target.exhibitMoreTv = finder.castView(view, R.id.exhibit_more_tv, "field 'exhibitMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exhibit_ll, "field 'exhibitLl'");
    target.exhibitLl = finder.castView(view, R.id.exhibit_ll, "field 'exhibitLl'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
    // The divider field is declared as plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.v_comment, "field 'v_comment'");
    target.v_comment = view;
    // The comment look-more link gets its own listener; its visibility follows the comment count
    // reported by the server.
    view = finder.findRequiredView(source, R.id.comment_look_more_tv, "field 'commentLookMoreTv' and method 'onClick'");
    target.commentLookMoreTv = finder.castView(view, R.id.comment_look_more_tv, "field 'commentLookMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.discover_ll, "field 'discoverLl'");
    target.discoverLl = finder.castView(view, R.id.discover_ll, "field 'discoverLl'");
    // These two look-more links are bound as fields only, with no click listener, so tapping them
    // does nothing through this binder.
    view = finder.findRequiredView(source, R.id.discover_look_more_tv, "field 'discoverLookMoreTv'");
    target.discoverLookMoreTv = finder.castView(view, R.id.discover_look_more_tv, "field 'discoverLookMoreTv'");
    view = finder.findRequiredView(source, R.id.nearby_exhibition_more_tv, "field 'nearbyExhibitionMoreTv'");
    target.nearbyExhibitionMoreTv = finder.castView(view, R.id.nearby_exhibition_more_tv, "field 'nearbyExhibitionMoreTv'");
    view = finder.findRequiredView(source, R.id.nearby_exhibiton_ll, "field 'nearbyExhibitonLl'");
    target.nearbyExhibitonLl = finder.castView(view, R.id.nearby_exhibiton_ll, "field 'nearbyExhibitonLl'");
    // The expand row toggles the WebView height in the activity's onClick; its text and arrow
    // children are bound just below.
    view = finder.findRequiredView(source, R.id.spread_all_wb_ll, "field 'spreadAllWbLl' and method 'onClick'");
    target.spreadAllWbLl = finder.castView(view, R.id.spread_all_wb_ll, "field 'spreadAllWbLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spread_all_wb_tv, "field 'spreadAllWbTv'");
    target.spreadAllWbTv = finder.castView(view, R.id.spread_all_wb_tv, "field 'spreadAllWbTv'");
    view = finder.findRequiredView(source, R.id.spread_all_wb_iv, "field 'spreadAllWbIv'");
    target.spreadAllWbIv = finder.castView(view, R.id.spread_all_wb_iv, "field 'spreadAllWbIv'");
    view = finder.findRequiredView(source, R.id.title_bar_rl, "field 'titleBarRl'");
    target.titleBarRl = finder.castView(view, R.id.title_bar_rl, "field 'titleBarRl'");
    // The dark back and share icons are never click-bound; the activity only changes their alpha
    // while the page scrolls, fading them in over the light icons.
    view = finder.findRequiredView(source, R.id.detail_back_black_iv, "field 'detailBackBlackIv'");
    target.detailBackBlackIv = finder.castView(view, R.id.detail_back_black_iv, "field 'detailBackBlackIv'");
    view = finder.findRequiredView(source, R.id.detail_share_black_iv, "field 'detailShareBlackIv'");
    target.detailShareBlackIv = finder.castView(view, R.id.detail_share_black_iv, "field 'detailShareBlackIv'");
    view = finder.findRequiredView(source, R.id.ll_rec_event, "field 'll_rec_event'");
    target.ll_rec_event = finder.castView(view, R.id.ll_rec_event, "field 'll_rec_event'");
    view = finder.findRequiredView(source, R.id.detail_event_lv, "field 'detail_event_lv'");
    target.detail_event_lv = finder.castView(view, R.id.detail_event_lv, "field 'detail_event_lv'");
    view = finder.findRequiredView(source, R.id.ll_rec_article, "field 'll_rec_article'");
    target.ll_rec_article = finder.castView(view, R.id.ll_rec_article, "field 'll_rec_article'");
    view = finder.findRequiredView(source, R.id.rl_exhibition_header, "field 'rl_exhibition_header'");
    target.rl_exhibition_header = finder.castView(view, R.id.rl_exhibition_header, "field 'rl_exhibition_header'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_title, "field 'tv_exhibition_title'");
    target.tv_exhibition_title = finder.castView(view, R.id.tv_exhibition_title, "field 'tv_exhibition_title'");
    // The institution name is clickable and opens the institution page, while the address and time
    // lines below are display-only.
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tv_org' and method 'onClick'");
    target.tv_org = finder.castView(view, R.id.tv_org, "field 'tv_org'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_org_address, "field 'tv_org_address'");
    target.tv_org_address = finder.castView(view, R.id.tv_org_address, "field 'tv_org_address'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tv_time_info'");
    target.tv_time_info = finder.castView(view, R.id.tv_time_info, "field 'tv_time_info'");
    // Collect and schedule both route to onClick, which first checks for a logged-in user before
    // calling the server.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_exhibition, "field 'v_exhibition'");
    target.v_exhibition = view;
    view = finder.findRequiredView(source, R.id.tv_schedule, "field 'tv_schedule' and method 'onClick'");
    target.tv_schedule = finder.castView(view, R.id.tv_schedule, "field 'tv_schedule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_artist, "field 'tv_title_artist'");
    target.tv_title_artist = finder.castView(view, R.id.tv_title_artist, "field 'tv_title_artist'");
    view = finder.findRequiredView(source, R.id.iv_exhibition_cover, "field 'iv_exhibition_cover'");
    target.iv_exhibition_cover = finder.castView(view, R.id.iv_exhibition_cover, "field 'iv_exhibition_cover'");
    view = finder.findRequiredView(source, R.id.ll_org_info, "field 'll_org_info'");
    target.ll_org_info = finder.castView(view, R.id.ll_org_info, "field 'll_org_info'");
    view = finder.findRequiredView(source, R.id.ll_org_content, "field 'll_org_content'");
    target.ll_org_content = finder.castView(view, R.id.ll_org_content, "field 'll_org_content'");
    view = finder.findRequiredView(source, R.id.ll_exhibition_tags, "field 'll_exhibition_tags'");
    target.ll_exhibition_tags = finder.castView(view, R.id.ll_exhibition_tags, "field 'll_exhibition_tags'");
    view = finder.findRequiredView(source, R.id.tv_tag_1, "field 'tv_tag_1'");
    target.tv_tag_1 = finder.castView(view, R.id.tv_tag_1, "field 'tv_tag_1'");
    view = finder.findRequiredView(source, R.id.tv_tag_2, "field 'tv_tag_2'");
    target.tv_tag_2 = finder.castView(view, R.id.tv_tag_2, "field 'tv_tag_2'");
    view = finder.findRequiredView(source, R.id.v_rec, "field 'v_rec'");
    target.v_rec = view;
    view = finder.findRequiredView(source, R.id.v_artist, "field 'v_artist'");
    target.v_artist = view;
  }

  /**
   * unbind clears each reference bind set, so the activity no longer points at its views; the
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields sees null, so unbind must come
    // after the last use of the views.
    target.detailAuthorHlv = null;
    target.detailHlv = null;
    target.detailWv = null;
    target.detailCommentlistLv = null;
    target.detailArticallistLv = null;
    target.nearbyExhibitionLv = null;
    target.detailDzsv = null;
    target.detailTitlebarTv = null;
    target.detailBackIv = null;
    target.detailShareIv = null;
    target.detailCommentLl = null;
    target.detailTicketLl = null;
    target.detailExhibitVoice = null;
    target.detailExhibitionLl = null;
    target.detailBottomLl = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.exhibitMoreTv = null;
    target.exhibitLl = null;
    target.commentLl = null;
    target.v_comment = null;
    target.commentLookMoreTv = null;
    target.discoverLl = null;
    target.discoverLookMoreTv = null;
    target.nearbyExhibitionMoreTv = null;
    target.nearbyExhibitonLl = null;
    target.spreadAllWbLl = null;
    target.spreadAllWbTv = null;
    target.spreadAllWbIv = null;
    target.titleBarRl = null;
    target.detailBackBlackIv = null;
    target.detailShareBlackIv = null;
    target.ll_rec_event = null;
    target.detail_event_lv = null;
    target.ll_rec_article = null;
    target.rl_exhibition_header = null;
    target.fl_container = null;
    target.tv_exhibition_title = null;
    target.tv_org = null;
    target.tv_org_address = null;
    target.tv_time_info = null;
    target.tv_collect = null;
    target.v_exhibition = null;
    target.tv_schedule = null;
    target.tv_title_artist = null;
    target.iv_exhibition_cover = null;
    target.ll_org_info = null;
    target.ll_org_content = null;
    target.ll_exhibition_tags = null;
    target.tv_tag_1 = null;
    target.tv_tag_2 = null;
    target.v_rec = null;
    target.v_artist = null;
  }
}
