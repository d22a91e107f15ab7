/*
 * Connects each child view of an exhibition list row to the matching field of
 * ExhibitionListAdapter.ViewHolder, and unlinks them again. bind runs the same lookup-and-cast
 * pair for each of the eleven ids against the given source, and unbind nulls the same eleven
 * fields. The ids, the holder's fields and both methods must therefore be kept in step whenever a
 * view is added to or removed from the row layout or the holder.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionListAdapter$ViewHolder$$ViewBinder<T extends ExhibitionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the source has no view with that id, naming the field in its
   * message. castView then gives the view the type of the field it is assigned to, so a layout
   * view of a different type fails here during binding rather than later, when getView first uses
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exhibition_time, "field 'itemExhibitionTime'");
    target.itemExhibitionTime = finder.castView(view, R.id.item_exhibition_time, "field 'itemExhibitionTime'");
    view = finder.findRequiredView(source, R.id.item_exhibition_earphone_iv, "field 'itemExhibitionEarphoneIv'");
    target.itemExhibitionEarphoneIv = finder.castView(view, R.id.item_exhibition_earphone_iv, "field 'itemExhibitionEarphoneIv'");
    view = finder.findRequiredView(source, R.id.item_exhibition_name, "field 'itemExhibitionName'");
    target.itemExhibitionName = finder.castView(view, R.id.item_exhibition_name, "field 'itemExhibitionName'");
    view = finder.findRequiredView(source, R.id.item_exhibition_iv1, "field 'itemExhibitionIv1'");
    target.itemExhibitionIv1 = finder.castView(view, R.id.item_exhibition_iv1, "field 'itemExhibitionIv1'");
    view = finder.findRequiredView(source, R.id.item_exhibition_company, "field 'itemExhibitionCompany'");
    target.itemExhibitionCompany = finder.castView(view, R.id.item_exhibition_company, "field 'itemExhibitionCompany'");
    view = finder.findRequiredView(source, R.id.exhibition_list_look, "field 'exhibitionListLook'");
    target.exhibitionListLook = finder.castView(view, R.id.exhibition_list_look, "field 'exhibitionListLook'");
    view = finder.findRequiredView(source, R.id.item_exhibition_lookcount, "field 'itemExhibitionLookcount'");
    target.itemExhibitionLookcount = finder.castView(view, R.id.item_exhibition_lookcount, "field 'itemExhibitionLookcount'");
    view = finder.findRequiredView(source, R.id.exhibition_list_love, "field 'exhibitionListLove'");
    target.exhibitionListLove = finder.castView(view, R.id.exhibition_list_love, "field 'exhibitionListLove'");
    view = finder.findRequiredView(source, R.id.item_exhibition_likecount, "field 'itemExhibitionLikecount'");
    target.itemExhibitionLikecount = finder.castView(view, R.id.item_exhibition_likecount, "field 'itemExhibitionLikecount'");
    view = finder.findRequiredView(source, R.id.item_exhibition_look, "field 'itemExhibitionLook'");
    target.itemExhibitionLook = finder.castView(view, R.id.item_exhibition_look, "field 'itemExhibitionLook'");
    view = finder.findRequiredView(source, R.id.item_exhibition_pic, "field 'itemExhibitionPic'");
    target.itemExhibitionPic = finder.castView(view, R.id.item_exhibition_pic, "field 'itemExhibitionPic'");
  }

  /**
   * Drops every view reference that bind set, leaving the holder's fields null until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.itemExhibitionTime = null;
    target.itemExhibitionEarphoneIv = null;
    target.itemExhibitionName = null;
    target.itemExhibitionIv1 = null;
    target.itemExhibitionCompany = null;
    target.exhibitionListLook = null;
    target.itemExhibitionLookcount = null;
    target.exhibitionListLove = null;
    target.itemExhibitionLikecount = null;
    target.itemExhibitionLook = null;
    target.itemExhibitionPic = null;
  }
}
