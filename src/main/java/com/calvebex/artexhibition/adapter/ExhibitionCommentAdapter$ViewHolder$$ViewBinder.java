/*
 * Connects each child view of a comment row to the matching field of
 * ExhibitionCommentAdapter.ViewHolder, and removes those links again. bind looks up each of the
 * seven ids under the given source and casts the view it finds to the field's declared type.
 * unbind sets the same seven fields back to null, so the two methods must change together whenever
 * the holder gains or loses a field.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.widget.IdentityImageView;

public class ExhibitionCommentAdapter$ViewHolder$$ViewBinder<T extends ExhibitionCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails when the source has no view with that id, and
   * the quoted field name is the text used in that failure's message. The pairs are independent of
   * each other, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_piv, "field 'commentPiv'");
    target.commentPiv = finder.castView(view, R.id.comment_piv, "field 'commentPiv'");
    view = finder.findRequiredView(source, R.id.comment_id, "field 'commentId'");
    target.commentId = finder.castView(view, R.id.comment_id, "field 'commentId'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_state_iv, "field 'commentStateIv'");
    target.commentStateIv = finder.castView(view, R.id.comment_state_iv, "field 'commentStateIv'");
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv'");
    target.commentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'commentCountTv'");
    view = finder.findRequiredView(source, R.id.comment_dsc, "field 'commentDsc'");
    target.commentDsc = finder.castView(view, R.id.comment_dsc, "field 'commentDsc'");
    view = finder.findRequiredView(source, R.id.item_comment_gv, "field 'itemCommentGv'");
    target.itemCommentGv = finder.castView(view, R.id.item_comment_gv, "field 'itemCommentGv'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder no longer keeps those views.
   */
  @Override public void unbind(T target) {
    target.commentPiv = null;
    target.commentId = null;
    target.commentTime = null;
    target.commentStateIv = null;
    target.commentCountTv = null;
    target.commentDsc = null;
    target.itemCommentGv = null;
  }
}
