/*
 * Connects a comment row's ViewHolder to its layout. bind looks up seven views by id in the row
 * view, casts each one to the type of the matching holder field and stores it. unbind clears the
 * same seven fields. ButterKnife.bind in the holder constructor finds this class by the holder's
 * class name, so the ids and field names here must match the holder's @Bind annotations.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is missing from the
    // inflated layout. A view removed from item_comment therefore fails when the row is bound, not
    // when the field is first used.
    view = finder.findRequiredView(source, R.id.comment_piv, "field 'commentPiv'");
    target.commentPiv = finder.castView(view, R.id.comment_piv, "field 'commentPiv'");
    view = finder.findRequiredView(source, R.id.comment_id, "field 'commentId'");
    target.commentId = finder.castView(view, R.id.comment_id, "field 'commentId'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_dsc, "field 'commentDsc'");
    target.commentDsc = finder.castView(view, R.id.comment_dsc, "field 'commentDsc'");
    view = finder.findRequiredView(source, R.id.comment_state_iv, "field 'commentStateIv'");
    target.commentStateIv = finder.castView(view, R.id.comment_state_iv, "field 'commentStateIv'");
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv'");
    target.commentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'commentCountTv'");
    view = finder.findRequiredView(source, R.id.item_comment_gv, "field 'itemCommentGv'");
    target.itemCommentGv = finder.castView(view, R.id.item_comment_gv, "field 'itemCommentGv'");
  }

  /**
   * After this call the holder no longer references any views. bind must run again before the
   * holder is used.
   */
  @Override public void unbind(T target) {
    target.commentPiv = null;
    target.commentId = null;
    target.commentTime = null;
    target.commentDsc = null;
    target.commentStateIv = null;
    target.commentCountTv = null;
    target.itemCommentGv = null;
  }
}
