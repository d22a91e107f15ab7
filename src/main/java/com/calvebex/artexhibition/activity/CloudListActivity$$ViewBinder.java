/*
 * Wires CloudListActivity's views: bind finds the title text, search icon, scan icon and list view
 * by id, casts them into the target's fields, and gives the search icon a debouncing listener.
 * That listener calls the target's no-argument onClick, so the clicked view is not passed on.
 * unbind clears the four fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class CloudListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.CloudListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // Only the search icon receives a listener; the scan icon and the list are bound as fields
    // only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.act_cloud_list_lv, "field 'actCloudListLv'");
    target.actCloudListLv = finder.castView(view, R.id.act_cloud_list_lv, "field 'actCloudListLv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields does not remove the search icon's listener.
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.actCloudListLv = null;
  }
}
