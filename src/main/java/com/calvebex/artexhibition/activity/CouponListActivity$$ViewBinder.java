/*
 * Binds CouponListActivity's eight view fields to the views of its layout and sends taps on the
 * back icon to the activity's onClick. bind looks up each id, casts the view to the field's type
 * and assigns it, and unbind nulls the same eight fields. bind must run after setContentView,
 * which CouponListActivity.onCreate does before calling ButterKnife.bind.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every one of these ids,
    // including the no-content frame, must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rv_coupon_list'");
    target.rv_coupon_list = finder.castView(view, R.id.rv_coupon_list, "field 'rv_coupon_list'");
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    // It then passes the view to onClick, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    target.commontitleScanIv = finder.castView(view, R.id.commontitle_scan_iv, "field 'commontitleScanIv'");
    view = finder.findRequiredView(source, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    target.commontitleRightTv = finder.castView(view, R.id.commontitle_right_tv, "field 'commontitleRightTv'");
    view = finder.findRequiredView(source, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    target.commontitleCenterSearchIv = finder.castView(view, R.id.commontitle_center_search_iv, "field 'commontitleCenterSearchIv'");
    view = finder.findRequiredView(source, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    target.commontitlebarRl = finder.castView(view, R.id.commontitlebar_rl, "field 'commontitlebarRl'");
    view = finder.findRequiredView(source, R.id.fl_no_content_view, "field 'fl_no_content_view'");
    target.fl_no_content_view = finder.castView(view, R.id.fl_no_content_view, "field 'fl_no_content_view'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener attached in bind is not removed.
    target.rv_coupon_list = null;
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.commontitleRightTv = null;
    target.commontitleCenterSearchIv = null;
    target.commontitlebarRl = null;
    target.fl_no_content_view = null;
  }
}
