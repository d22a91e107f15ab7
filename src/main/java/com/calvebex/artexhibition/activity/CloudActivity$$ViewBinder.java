/*
 * Wires CloudActivity's views after its layout is set: bind finds each required view by id in the
 * source, casts it into the matching target field, and gives the back and list icons a debouncing
 * click listener that forwards the clicked view to target.onClick. The quoted description names
 * the field or method in the error ButterKnife raises when a required view is missing. unbind
 * clears the same five fields and leaves the listeners on the views.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.VerticalViewPager;

public class CloudActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.CloudActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_cloud_vvp, "field 'actCloudVvp'");
    target.actCloudVvp = finder.castView(view, R.id.act_cloud_vvp, "field 'actCloudVvp'");
    // The back icon both fills a field and takes a listener, so its description names the field
    // and onClick.
    view = finder.findRequiredView(source, R.id.act_cloud_back_iv, "field 'actCloudBackIv' and method 'onClick'");
    target.actCloudBackIv = finder.castView(view, R.id.act_cloud_back_iv, "field 'actCloudBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_cloud_list_iv, "field 'actCloudListIv' and method 'onClick'");
    target.actCloudListIv = finder.castView(view, R.id.act_cloud_list_iv, "field 'actCloudListIv'");
    // This listener passes the list icon itself, so onClick can tell it from the back icon by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_cloud_bottom_ll, "field 'actCloudBottomLl'");
    target.actCloudBottomLl = finder.castView(view, R.id.act_cloud_bottom_ll, "field 'actCloudBottomLl'");
    view = finder.findRequiredView(source, R.id.up_iv, "field 'upIv'");
    target.upIv = finder.castView(view, R.id.up_iv, "field 'upIv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the views and their listeners are left as they
    // are.
    target.actCloudVvp = null;
    target.actCloudBackIv = null;
    target.actCloudListIv = null;
    target.actCloudBottomLl = null;
    target.upIv = null;
  }
}
