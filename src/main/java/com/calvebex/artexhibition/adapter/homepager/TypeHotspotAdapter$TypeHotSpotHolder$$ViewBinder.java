/*
 * Binds and clears the six view fields of a TypeHotspotAdapter.TypeHotSpotHolder. The holder's
 * constructor calls ButterKnife.bind(this, itemView), which reaches bind here. That method fills
 * each field from the item view by id. unbind sets the same fields back to null, so the holder no
 * longer holds those views.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class TypeHotspotAdapter$TypeHotSpotHolder$$ViewBinder<T extends TypeHotspotAdapter.TypeHotSpotHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and casts it to the field's declared type. The quoted
    // field name shows up in the failure message if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.iv_homepager_works, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_homepager_works, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_homepager_saylike, "field 'tvHomepagerSaylike'");
    target.tvHomepagerSaylike = finder.castView(view, R.id.tv_homepager_saylike, "field 'tvHomepagerSaylike'");
    view = finder.findRequiredView(source, R.id.tv_homepager_name, "field 'tvHomepagerName'");
    target.tvHomepagerName = finder.castView(view, R.id.tv_homepager_name, "field 'tvHomepagerName'");
    view = finder.findRequiredView(source, R.id.tv_homepager_type, "field 'tvHomepagerType'");
    target.tvHomepagerType = finder.castView(view, R.id.tv_homepager_type, "field 'tvHomepagerType'");
    view = finder.findRequiredView(source, R.id.tv_homepager_concern, "field 'tvHomepagerConcern'");
    target.tvHomepagerConcern = finder.castView(view, R.id.tv_homepager_concern, "field 'tvHomepagerConcern'");
    view = finder.findRequiredView(source, R.id.cv_list, "field 'cv_list'");
    target.cv_list = finder.castView(view, R.id.cv_list, "field 'cv_list'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets. A field added to bind needs a matching null assignment
    // here.
    target.imageView = null;
    target.tvHomepagerSaylike = null;
    target.tvHomepagerName = null;
    target.tvHomepagerType = null;
    target.tvHomepagerConcern = null;
    target.cv_list = null;
  }
}
