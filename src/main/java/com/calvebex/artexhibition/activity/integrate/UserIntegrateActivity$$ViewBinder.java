/*
 * Connects each view field of UserIntegrateActivity to the view with the matching id when bind
 * runs, and clears the same fields in unbind. bind looks up each id in source through the Finder,
 * casts the view to the field's declared type and stores it on target. Three of those views also
 * get a click listener that forwards to target.onClick. bind needs a source whose hierarchy
 * already holds these ids, and unbind sets back to null every field that bind assigned.
 */
package com.calvebex.artexhibition.activity.integrate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollLessView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class UserIntegrateActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.integrate.UserIntegrateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached right
    // after its own lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.integrate_bg_iv, "field 'integrateBgIv'");
    target.integrateBgIv = (ImageView) finder.castView(view, R.id.integrate_bg_iv, "field 'integrateBgIv'");
    // This description names both the field and the onClick method because the view feeds both;
    // castView gets the field-only text since it only reports on the field.
    view = finder.findRequiredView(source, R.id.user_pic_iv, "field 'userPicIv' and method 'onClick'");
    target.userPicIv = (CircleImageView) finder.castView(view, R.id.user_pic_iv, "field 'userPicIv'");
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the next
    // main-thread frame, then calls doClick with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view, so target.onClick can tell the three wired views apart by
          // their id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.integrate_tv, "field 'integrateTv'");
    target.integrateTv = (TextView) finder.castView(view, R.id.integrate_tv, "field 'integrateTv'");
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textTv'");
    target.textTv = (TextView) finder.castView(view, R.id.text_tv, "field 'textTv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = (TextView) finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.task_lv, "field 'taskLv'");
    target.taskLv = (ListviewForScrollView) finder.castView(view, R.id.task_lv, "field 'taskLv'");
    view = finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    target.detailDzsv = (DropZoomScrollLessView) finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    // Wired the same way as user_pic_iv, so a tap also ends up in target.onClick with this view.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = (ImageView) finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Looked up and cast only, with no listener, unlike back_iv.
    view = finder.findRequiredView(source, R.id.back_black_iv, "field 'backBlackIv'");
    target.backBlackIv = (ImageView) finder.castView(view, R.id.back_black_iv, "field 'backBlackIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_brack_tv, "field 'titleBrackTv'");
    target.titleBrackTv = (TextView) finder.castView(view, R.id.title_brack_tv, "field 'titleBrackTv'");
    // Third and last view wired to target.onClick; the remaining lookups bind fields only.
    view = finder.findRequiredView(source, R.id.detail_iv, "field 'detailIv' and method 'onClick'");
    target.detailIv = (ImageView) finder.castView(view, R.id.detail_iv, "field 'detailIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_black_iv, "field 'detailBlackIv'");
    target.detailBlackIv = (ImageView) finder.castView(view, R.id.detail_black_iv, "field 'detailBlackIv'");
    view = finder.findRequiredView(source, R.id.title_bar_rl, "field 'titleBarRl'");
    target.titleBarRl = (RelativeLayout) finder.castView(view, R.id.title_bar_rl, "field 'titleBarRl'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = (LinearLayout) finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = (FrameLayout) finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.recommend_lv, "field 'recommendLv'");
    target.recommendLv = (ListviewForScrollView) finder.castView(view, R.id.recommend_lv, "field 'recommendLv'");
    view = finder.findRequiredView(source, R.id.cpb_progress, "field 'cpbProgress'");
    // The cast is to CircularProgressBar from an outside library, so the layout must use that
    // exact view type at cpb_progress.
    target.cpbProgress = (CircularProgressBar) finder.castView(view, R.id.cpb_progress, "field 'cpbProgress'");
    view = finder.findRequiredView(source, R.id.toady_task_ll, "field 'toadyTaskLl'");
    target.toadyTaskLl = (LinearLayout) finder.castView(view, R.id.toady_task_ll, "field 'toadyTaskLl'");
    view = finder.findRequiredView(source, R.id.today_recommend_ll, "field 'todayRecommendLl'");
    target.todayRecommendLl = (LinearLayout) finder.castView(view, R.id.today_recommend_ll, "field 'todayRecommendLl'");
    view = finder.findRequiredView(source, R.id.current_experience_tv, "field 'currentExperienceTv'");
    target.currentExperienceTv = (TextView) finder.castView(view, R.id.current_experience_tv, "field 'currentExperienceTv'");
  }

  /**
   * Sets each of the 24 fields back to null so target stops holding the views; the click listeners
   * attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.integrateBgIv = null;
    target.userPicIv = null;
    target.tvLevel = null;
    target.integrateTv = null;
    target.textTv = null;
    target.levelTv = null;
    target.taskLv = null;
    target.detailDzsv = null;
    target.backIv = null;
    target.backBlackIv = null;
    target.titleTv = null;
    target.titleBrackTv = null;
    target.detailIv = null;
    target.detailBlackIv = null;
    target.titleBarRl = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.recommendLv = null;
    target.cpbProgress = null;
    target.toadyTaskLl = null;
    target.todayRecommendLl = null;
    target.currentExperienceTv = null;
  }
}
