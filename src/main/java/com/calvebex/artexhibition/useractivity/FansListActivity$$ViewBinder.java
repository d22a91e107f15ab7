/*
 * Attaches the fans screen's five views to a FansListActivity by resource id and sends back-icon
 * clicks to the no-argument target.onClick(). unbind clears the same five fields. Only the back
 * icon gets a listener here; the activity wires the list and refresh layout itself.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class FansListActivity$$ViewBinder<T extends FansListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing or the view has another type, the failure quotes this description.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = (ImageView) finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener collapses rapid repeated taps on back before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = (TextView) finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.act_fans_lv, "field 'actFansLv'");
    target.actFansLv = (ListView) finder.castView(view, R.id.act_fans_lv, "field 'actFansLv'");
    view = finder.findRequiredView(source, R.id.seipe_refresh, "field 'seipeRefresh'");
    target.seipeRefresh = (RefreshLayout) finder.castView(view, R.id.seipe_refresh, "field 'seipeRefresh'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = (FrameLayout) finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the back icon's listener stays set.
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.actFansLv = null;
    target.seipeRefresh = null;
    target.flProgressbar = null;
  }
}
