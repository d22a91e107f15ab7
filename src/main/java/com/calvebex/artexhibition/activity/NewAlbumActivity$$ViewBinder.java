/*
 * Binds the album screen's eight view fields: bind finds each required view by id in source, casts
 * it into the same-named field of the target and gives the back button a debouncing click
 * listener, while unbind sets the same eight fields back to null. The target's view fields stay
 * null until bind has run, and reading them after unbind yields null again.
 */
package com.calvebex.artexhibition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class NewAlbumActivity$$ViewBinder<T extends NewAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names every binding that uses this id, here the field and the
    // target's two click methods, so a lookup failure reports all of them.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv', method 'onClick', and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // A debouncing listener drops clicks that follow too closely after one it has just handled, so
    // a quick double tap on back reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each accepted click calls both onClick overloads in turn, first onClick(View) and then
        // onClick(), because the target marks two methods with @OnClick for this same id.
        target.onClick(p0);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.album_rv, "field 'albumRv'");
    target.albumRv = finder.castView(view, R.id.album_rv, "field 'albumRv'");
    view = finder.findRequiredView(source, R.id.swipe_album_rl, "field 'swipeAlbumRl'");
    target.swipeAlbumRl = finder.castView(view, R.id.swipe_album_rl, "field 'swipeAlbumRl'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays attached to the back button
   * view.
   */
  @Override public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.albumRv = null;
    target.swipeAlbumRl = null;
  }
}
