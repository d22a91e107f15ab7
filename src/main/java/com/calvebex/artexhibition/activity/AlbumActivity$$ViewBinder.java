/*
 * Binds the album screen's five views into AlbumActivity's fields and attaches a debounced click
 * listener to the back icon. unbind clears the same five fields.
 */
package com.calvebex.artexhibition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both onClick overloads carry the back icon's id, so on each click the listener calls the one
    // taking the view first and then the one without arguments.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv', method 'onClick', and method 'onClick'");
    target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    // albumGv and swipeAlbumRl are required lookups, so binding fails if the layout lacks either
    // id.
    view = finder.findRequiredView(source, R.id.album_gv, "field 'albumGv'");
    target.albumGv = finder.castView(view, R.id.album_gv, "field 'albumGv'");
    view = finder.findRequiredView(source, R.id.swipe_album_rl, "field 'swipeAlbumRl'");
    target.swipeAlbumRl = finder.castView(view, R.id.swipe_album_rl, "field 'swipeAlbumRl'");
  }

  /**
   * Drops only the field references; the back icon keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.flProgressbar = null;
    target.albumGv = null;
    target.swipeAlbumRl = null;
  }
}
