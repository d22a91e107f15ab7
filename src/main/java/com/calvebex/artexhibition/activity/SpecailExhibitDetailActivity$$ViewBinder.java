/*
 * Connects the exhibit detail screen's layout to its Activity fields and click handling. bind
 * looks up each required view by resource id inside source, casts it into the matching field of
 * target, and, for the clickable controls, installs a listener that forwards the tap to the
 * Activity's onClick(View). The title-bar icons, the player buttons, the language icon and the
 * guide image are wired this way. unbind sets every field that bind filled back to null, so the
 * fields only hold views between a bind and the following unbind.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;

public class SpecailExhibitDetailActivity$$ViewBinder<T extends SpecailExhibitDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each findRequiredView result is cast into a
    // field and, where needed, given a click listener before the variable moves on to the next id.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout without any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    target.detailTitlebarTv = finder.castView(view, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    // The description names both the field and the onClick method because this one view feeds
    // both: it is stored in the field and then gets the click listener below.
    view = finder.findRequiredView(source, R.id.commontitle_back_iv, "field 'commontitleBackIv' and method 'onClick'");
    target.commontitleBackIv = finder.castView(view, R.id.commontitle_back_iv, "field 'commontitleBackIv'");
    // DebouncingOnClickListener lets one click through and drops further clicks until it re-arms,
    // so a fast double tap reaches onClick(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_share_iv, "field 'commontitleShareIv' and method 'onClick'");
    target.commontitleShareIv = finder.castView(view, R.id.commontitle_share_iv, "field 'commontitleShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_like_iv, "field 'commontitleLikeIv' and method 'onClick'");
    target.commontitleLikeIv = finder.castView(view, R.id.commontitle_like_iv, "field 'commontitleLikeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.exhibit_detail_wv, "field 'exhibitDetailWv'");
    target.exhibitDetailWv = finder.castView(view, R.id.exhibit_detail_wv, "field 'exhibitDetailWv'");
    view = finder.findRequiredView(source, R.id.current_time_tv, "field 'currentTimeTv'");
    target.currentTimeTv = finder.castView(view, R.id.current_time_tv, "field 'currentTimeTv'");
    view = finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
    target.skbProgress = finder.castView(view, R.id.skbProgress, "field 'skbProgress'");
    view = finder.findRequiredView(source, R.id.all_time_tv, "field 'allTimeTv'");
    target.allTimeTv = finder.castView(view, R.id.all_time_tv, "field 'allTimeTv'");
    view = finder.findRequiredView(source, R.id.act_exhibit_pre_iv, "field 'actExhibitPreIv' and method 'onClick'");
    target.actExhibitPreIv = finder.castView(view, R.id.act_exhibit_pre_iv, "field 'actExhibitPreIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibit_play_iv, "field 'actExhibitPlayIv' and method 'onClick'");
    target.actExhibitPlayIv = finder.castView(view, R.id.act_exhibit_play_iv, "field 'actExhibitPlayIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_exhibit_next_iv, "field 'actExhibitNextIv' and method 'onClick'");
    target.actExhibitNextIv = finder.castView(view, R.id.act_exhibit_next_iv, "field 'actExhibitNextIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.video_player_ll, "field 'videoPlayerLl'");
    target.videoPlayerLl = finder.castView(view, R.id.video_player_ll, "field 'videoPlayerLl'");
    // The language icon is the only view with two handlers. Its listener calls onClick(View), then
    // the no-argument onClick(), whose body in the Activity is empty.
    view = finder.findRequiredView(source, R.id.act_exhibit_language_iv, "field 'mActExhibitLanguageIv', method 'onClick', and method 'onClick'");
    target.mActExhibitLanguageIv = finder.castView(view, R.id.act_exhibit_language_iv, "field 'mActExhibitLanguageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
        target.onClick();
      }
    });
    // The progress overlay and the guide image are bound like the rest. Only the guide image gets
    // a click listener.
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'mFlProgressbar'");
    target.mFlProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'mFlProgressbar'");
    view = finder.findRequiredView(source, R.id.zhishi_iv, "field 'mZhishiIv' and method 'onClick'");
    target.mZhishiIv = finder.castView(view, R.id.zhishi_iv, "field 'mZhishiIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.detailTitlebarTv = null;
    target.commontitleBackIv = null;
    target.commontitleShareIv = null;
    target.commontitleLikeIv = null;
    target.commontitlebarRl = null;
    target.exhibitDetailWv = null;
    target.currentTimeTv = null;
    target.skbProgress = null;
    target.allTimeTv = null;
    target.actExhibitPreIv = null;
    target.actExhibitPlayIv = null;
    target.actExhibitNextIv = null;
    target.videoPlayerLl = null;
    target.mActExhibitLanguageIv = null;
    target.mFlProgressbar = null;
    target.mZhishiIv = null;
  }
}
