/*
 * Binds the views of a BaseListActivity subclass into its fields when ButterKnife binds the
 * activity, and clears them again on unbind. bind looks up each view by id in the source, casts it
 * to the field's declared type and stores it on the target. The title-bar left image also gets a
 * click listener that forwards to onViewClicked. unbind sets the same eight fields back to null,
 * so the activity holds no view references after it is destroyed.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and only appears in the error ButterKnife raises when
    // a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.list_total, "field 'listTotal'");
    // listTotal is declared as a plain View, so it is stored without a cast.
    target.listTotal = view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'centerTv'");
    target.centerTv = finder.castView(view, R.id.commontitle_tv, "field 'centerTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = finder.castView(view, R.id.commontitle_search_iv, "field 'leftIv'");
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view = finder.findRequiredView(source, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    target.commontitleCenterSearchIv = finder.castView(view, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    // The generic rv_every_guide and mrf_every_guide ids are shared by every subclass because
    // BaseListActivity always inflates the same layout.
    view = finder.findRequiredView(source, R.id.rv_every_guide, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_every_guide, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.mrf_every_guide, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.mrf_every_guide, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is cleared here, including leftIv, whose view still keeps its
    // listener.
    target.listTotal = null;
    target.centerTv = null;
    target.leftIv = null;
    target.rightIv = null;
    target.commontitleRightTv = null;
    target.commontitleCenterSearchIv = null;
    target.rvList = null;
    target.refresh = null;
  }
}
