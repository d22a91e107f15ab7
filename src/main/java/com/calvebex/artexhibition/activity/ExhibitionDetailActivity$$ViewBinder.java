/*
 * Connects ExhibitionDetailActivity's view fields and click handling to its inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on target. For the thirteen ids listed in the activity's @OnClick annotation, it also
 * attaches a DebouncingOnClickListener that forwards the click to target.onClick. unbind sets
 * every field that bind filled back to null. bind must run before the activity touches any of
 * these fields; ButterKnife.bind(this) in onCreate is what triggers it.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is the activity or a subclass of it, so every field assignment below compiles against the
 * fields declared in ExhibitionDetailActivity. The fields therefore must not be private.
 */
public class ExhibitionDetailActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.ExhibitionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another in a fixed order, reusing the single local view for each.
   * If any id is missing, the call throws at that lookup, and fields assigned before it stay set.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view, so the listener set right after a lookup belongs to that
    // same view.
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout. The
    // description string names the field, and the method where one applies, so the error says
    // which binding broke.
    view = finder.findRequiredView(source, R.id.exhibition_banner, "field 'exhibitionBanner'");
    // castView converts to the field's type, here BGABanner. If the layout holds a different view
    // class under this id, the cast fails here with the same field description.
    target.exhibitionBanner = finder.castView(view, R.id.exhibition_banner, "field 'exhibitionBanner'");
    // This id is bound both to a field and to onClick, so the view is kept in the local to receive
    // a listener after the field is stored.
    view = finder.findRequiredView(source, R.id.detail_icon_civ, "field 'detailIconCiv' and method 'onClick'");
    target.detailIconCiv = finder.castView(view, R.id.detail_icon_civ, "field 'detailIconCiv'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap opens a screen or sends a request once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is declared final so the anonymous listener can capture it. Every listener in
          // bind calls the same onClick, which tells the views apart by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_museumname_tv, "field 'detailMuseumnameTv' and method 'onClick'");
    target.detailMuseumnameTv = finder.castView(view, R.id.detail_museumname_tv, "field 'detailMuseumnameTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_attention_iv, "field 'detailAttentionIv' and method 'onClick'");
    target.detailAttentionIv = finder.castView(view, R.id.detail_attention_iv, "field 'detailAttentionIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // detail_title_tv is not in the @OnClick list, so it only gets a field and no listener. The
    // same holds for every lookup below whose description names no method.
    view = finder.findRequiredView(source, R.id.detail_title_tv, "field 'detailTitleTv'");
    target.detailTitleTv = finder.castView(view, R.id.detail_title_tv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.detail_time_tv, "field 'detailTimeTv'");
    target.detailTimeTv = finder.castView(view, R.id.detail_time_tv, "field 'detailTimeTv'");
    view = finder.findRequiredView(source, R.id.detail_schedule_iv, "field 'detailScheduleIv' and method 'onClick'");
    target.detailScheduleIv = finder.castView(view, R.id.detail_schedule_iv, "field 'detailScheduleIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_address_tv, "field 'detailAddressTv'");
    target.detailAddressTv = finder.castView(view, R.id.detail_address_tv, "field 'detailAddressTv'");
    view = finder.findRequiredView(source, R.id.detail_author_hlv, "field 'detailAuthorHlv'");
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
    // The back arrow reaches onClick, which asks before cancelling a running voice download and
    // otherwise finishes the activity.
    view = finder.findRequiredView(source, R.id.detail_back_iv, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = finder.castView(view, R.id.detail_back_iv, "field 'detailBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_share_iv, "field 'detailShareIv' and method 'onClick'");
    target.detailShareIv = finder.castView(view, R.id.detail_share_iv, "field 'detailShareIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_like_iv, "field 'detailLikeIv' and method 'onClick'");
    target.detailLikeIv = finder.castView(view, R.id.detail_like_iv, "field 'detailLikeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // detail_comment_ll is a LinearLayout. The whole row takes the click, and onClick ignores it
    // until the detail reply has arrived.
    view = finder.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = finder.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_ticket_ll, "field 'detailTicketLl' and method 'onClick'");
    target.detailTicketLl = finder.castView(view, R.id.detail_ticket_ll, "field 'detailTicketLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // detail_exhibit_voice is display only. The activity rewrites its text with the download
    // progress and the finished label.
    view = finder.findRequiredView(source, R.id.detail_exhibit_voice, "field 'detailExhibitVoice'");
    target.detailExhibitVoice = finder.castView(view, R.id.detail_exhibit_voice, "field 'detailExhibitVoice'");
    // The voice guide row is clickable here, but the activity hides or shows it from the detail
    // reply's voiceState.
    view = finder.findRequiredView(source, R.id.detail_exhibition_ll, "field 'detailExhibitionLl' and method 'onClick'");
    target.detailExhibitionLl = finder.castView(view, R.id.detail_exhibition_ll, "field 'detailExhibitionLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.love_count_tv, "field 'loveCountTv'");
    target.loveCountTv = finder.castView(view, R.id.love_count_tv, "field 'loveCountTv'");
    view = finder.findRequiredView(source, R.id.look_count_tv, "field 'lookCountTv'");
    target.lookCountTv = finder.castView(view, R.id.look_count_tv, "field 'lookCountTv'");
    view = finder.findRequiredView(source, R.id.exhibit_more_tv, "field 'exhibitMoreTv' and method 'onClick'");
    target.exhibitMoreTv = finder.castView(view, R.id.exhibit_more_tv, "field 'exhibitMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exhibit_ll, "field 'exhibitLl'");
    target.exhibitLl = finder.castView(view, R.id.exhibit_ll, "field 'exhibitLl'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
    view = finder.findRequiredView(source, R.id.comment_look_more_tv, "field 'commentLookMoreTv' and method 'onClick'");
    target.commentLookMoreTv = finder.castView(view, R.id.comment_look_more_tv, "field 'commentLookMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.discover_ll, "field 'discoverLl'");
    target.discoverLl = finder.castView(view, R.id.discover_ll, "field 'discoverLl'");
    // discover_look_more_tv and nearby_exhibition_more_tv get fields but no listeners, because
    // neither id is in the @OnClick list.
    view = finder.findRequiredView(source, R.id.discover_look_more_tv, "field 'discoverLookMoreTv'");
    target.discoverLookMoreTv = finder.castView(view, R.id.discover_look_more_tv, "field 'discoverLookMoreTv'");
    view = finder.findRequiredView(source, R.id.nearby_exhibition_more_tv, "field 'nearbyExhibitionMoreTv'");
    target.nearbyExhibitionMoreTv = finder.castView(view, R.id.nearby_exhibition_more_tv, "field 'nearbyExhibitionMoreTv'");
    view = finder.findRequiredView(source, R.id.nearby_exhibiton_ll, "field 'nearbyExhibitonLl'");
    target.nearbyExhibitonLl = finder.castView(view, R.id.nearby_exhibiton_ll, "field 'nearbyExhibitonLl'");
    // The click target is the spread_all_wb_ll container, while its text and icon children, bound
    // next, only change their look when it toggles.
    view = finder.findRequiredView(source, R.id.spread_all_wb_ll, "field 'spreadAllWbLl' and method 'onClick'");
    target.spreadAllWbLl = finder.castView(view, R.id.spread_all_wb_ll, "field 'spreadAllWbLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spread_all_wb_tv, "field 'spreadAllWbTv'");
    target.spreadAllWbTv = finder.castView(view, R.id.spread_all_wb_tv, "field 'spreadAllWbTv'");
    view = finder.findRequiredView(source, R.id.spread_all_wb_iv, "field 'spreadAllWbIv'");
    target.spreadAllWbIv = finder.castView(view, R.id.spread_all_wb_iv, "field 'spreadAllWbIv'");
    view = finder.findRequiredView(source, R.id.title_bar_rl, "field 'titleBarRl'");
    target.titleBarRl = finder.castView(view, R.id.title_bar_rl, "field 'titleBarRl'");
    // The three black title-bar icons get no listeners. The activity only fades their alpha as the
    // page scrolls.
    view = finder.findRequiredView(source, R.id.detail_back_black_iv, "field 'detailBackBlackIv'");
    target.detailBackBlackIv = finder.castView(view, R.id.detail_back_black_iv, "field 'detailBackBlackIv'");
    view = finder.findRequiredView(source, R.id.detail_share_black_iv, "field 'detailShareBlackIv'");
    target.detailShareBlackIv = finder.castView(view, R.id.detail_share_black_iv, "field 'detailShareBlackIv'");
    view = finder.findRequiredView(source, R.id.detail_like_black_iv, "field 'detailLikeBlackIv'");
    target.detailLikeBlackIv = finder.castView(view, R.id.detail_like_black_iv, "field 'detailLikeBlackIv'");
    view = finder.findRequiredView(source, R.id.tv_guide_charge, "field 'tv_guide_charge'");
    // The field name keeps its underscores because the activity declares it as tv_guide_charge.
    target.tv_guide_charge = finder.castView(view, R.id.tv_guide_charge, "field 'tv_guide_charge'");
  }

  /**
   * Releases the activity's references to its views by nulling each field that bind set, in the
   * same order. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.exhibitionBanner = null;
    target.detailIconCiv = null;
    target.detailMuseumnameTv = null;
    target.detailAttentionIv = null;
    target.detailTitleTv = null;
    target.detailTimeTv = null;
    target.detailScheduleIv = null;
    target.detailAddressTv = null;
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
    target.detailLikeIv = null;
    target.detailCommentLl = null;
    target.detailTicketLl = null;
    target.detailExhibitVoice = null;
    target.detailExhibitionLl = null;
    target.detailBottomLl = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.loveCountTv = null;
    target.lookCountTv = null;
    target.exhibitMoreTv = null;
    target.exhibitLl = null;
    target.commentLl = null;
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
    target.detailLikeBlackIv = null;
    target.tv_guide_charge = null;
  }
}
