/*
 * Connects the four view fields of AddCommentActivity to views found by id in the bound source,
 * failing when a required view is absent. Clicks on the cancel and send views are routed to the
 * activity's onClick, and unbind clears the fields again.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_cancel, "field 'commentCancel' and method 'onClick'");
    target.commentCancel = finder.castView(view, R.id.comment_cancel, "field 'commentCancel'");
    // Wrapping the handler in DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so one fast double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onClick'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_comment_content, "field 'addCommentContent'");
    target.addCommentContent = finder.castView(view, R.id.add_comment_content, "field 'addCommentContent'");
    view = finder.findRequiredView(source, R.id.preview_photo_rv, "field 'previewPhotoRv'");
    target.previewPhotoRv = finder.castView(view, R.id.preview_photo_rv, "field 'previewPhotoRv'");
  }

  /**
   * Clears the same four fields that bind set, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.commentCancel = null;
    target.commentSend = null;
    target.addCommentContent = null;
    target.previewPhotoRv = null;
  }
}
