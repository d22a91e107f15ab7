/*
 * Generated ButterKnife binder for ExhibitViewHolder. bind looks up each of five required views by
 * id under the source view and assigns it, cast to the field's type, to the matching holder field.
 * unbind sets those same fields back to null.
 */
package com.calvebex.artexhibition.adapter.exhibit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class NewExhibitListAdapter$ExhibitViewHolder$$ViewBinder<T extends NewExhibitListAdapter.ExhibitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field name, when an id is missing, so every id
    // bound here must exist in the item layout the holder is built from.
    view = finder.findRequiredView(source, R.id.exhibit_iv, "field 'exhibitIv'");
    target.exhibitIv = finder.castView(view, R.id.exhibit_iv, "field 'exhibitIv'");
    view = finder.findRequiredView(source, R.id.exhibit_name_tv, "field 'exhibitNameTv'");
    target.exhibitNameTv = finder.castView(view, R.id.exhibit_name_tv, "field 'exhibitNameTv'");
    view = finder.findRequiredView(source, R.id.exhibit_author_name_tv, "field 'exhibitAuthorNameTv'");
    target.exhibitAuthorNameTv = finder.castView(view, R.id.exhibit_author_name_tv, "field 'exhibitAuthorNameTv'");
    view = finder.findRequiredView(source, R.id.exhibit_list_ll, "field 'exhibitListLl'");
    target.exhibitListLl = finder.castView(view, R.id.exhibit_list_ll, "field 'exhibitListLl'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'iv_guide'");
    target.iv_guide = finder.castView(view, R.id.iv_guide, "field 'iv_guide'");
  }

  /**
   * Clears exactly the fields bind set, so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.exhibitIv = null;
    target.exhibitNameTv = null;
    target.exhibitAuthorNameTv = null;
    target.exhibitListLl = null;
    target.iv_guide = null;
  }
}
