/*
 * Wires CommentListActivity's view fields to the views of its layout, and sends taps on the back
 * icon and on the add-comment text to the activity's onClick. bind looks up each view by id, casts
 * it to the field's declared type and stores it. unbind nulls the same twelve fields, so the
 * activity no longer refers to those views. bind must run after the layout is set, which
 * CommentListActivity.onCreate does by calling ButterKnife.bind right after setContentView.
 */
package com.calvebex.artexhibition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyTextView;
import com.calvebex.artexhibition.widget.ASLoadMoreListView;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source and names the field in its message, so a
    // layout missing any of these ids fails here rather than later through a null field.
    view = finder.findRequiredView(source, R.id.commontitle_tv, "field 'commontitleTv'");
    target.commontitleTv = finder.castView(view, R.id.commontitle_tv, "field 'commontitleTv'");
    // This view gets both a field and a click listener, so its lookup description names both.
    view = finder.findRequiredView(source, R.id.commontitle_search_iv, "field 'commontitleSearchIv' and method 'onClick'");
    target.commontitleSearchIv = finder.castView(view, R.id.commontitle_search_iv, "field 'commontitleSearchIv'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled.
    // It then hands the tapped view to onClick, which switches on the view's id.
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
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.comment_list_lv, "field 'commentListLv'");
    target.commentListLv = finder.castView(view, R.id.comment_list_lv, "field 'commentListLv'");
    view = finder.findRequiredView(source, R.id.swipe_exhibition, "field 'swipeExhibition'");
    target.swipeExhibition = finder.castView(view, R.id.swipe_exhibition, "field 'swipeExhibition'");
    // This is the second route into onClick, and onClick tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onClick'");
    target.addCommentTv = finder.castView(view, R.id.add_comment_tv, "field 'addCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.commontitleTv = null;
    target.commontitleSearchIv = null;
    target.commontitleScanIv = null;
    target.commontitleRightTv = null;
    target.commontitleCenterSearchIv = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbar = null;
    target.commentListLv = null;
    target.swipeExhibition = null;
    target.addCommentTv = null;
  }
}
