/*
 * Binds the views of a SelectPlayActivity into its title, iv_back, lv_content and tv_confirm_play
 * fields. The back icon and the confirm button get debouncing listeners that forward to
 * target.onClick, and unbind clears the four fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class SelectPlayActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.SelectPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text view is the shared title-bar title, stored in a field simply named title.
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.new_titlebar_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.new_titlebar_back_iv, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    // The confirm button is both a field and a click target, so it gets a listener like the back
    // icon.
    view = finder.findRequiredView(source, R.id.tv_confirm_play, "field 'tv_confirm_play' and method 'onClick'");
    target.tv_confirm_play = finder.castView(view, R.id.tv_confirm_play, "field 'tv_confirm_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.iv_back = null;
    target.lv_content = null;
    target.tv_confirm_play = null;
  }
}
