/*
 * Fills every view field of a MyCollectExhibitionAdapter.ViewHolder from one inflated exhibition
 * row, and clears those fields again. bind finds each id under the source through the Finder and
 * casts the found view to the field's type, including the CircleImageView field. unbind nulls the
 * same six fields. The holder's constructor calls ButterKnife.bind, so this runs once for each
 * inflated row, before getView uses the holder.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class MyCollectExhibitionAdapter$ViewHolder$$ViewBinder<T extends MyCollectExhibitionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup comes before the cast for each field. The quoted name labels the error raised
        // when the layout lacks the id or the view type does not match the field, for example if
        // the small image were not a CircleImageView.
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_big_iv, "field 'itemMycollectionExhibitionBigIv'");
        target.itemMycollectionExhibitionBigIv = finder.castView(view, R.id.item_mycollection_exhibition_big_iv, "field 'itemMycollectionExhibitionBigIv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_voice_iv, "field 'itemMycollectionExhibitionVoiceIv'");
        target.itemMycollectionExhibitionVoiceIv = finder.castView(view, R.id.item_mycollection_exhibition_voice_iv, "field 'itemMycollectionExhibitionVoiceIv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_small_civ, "field 'itemMycollectionExhibitionSmallCiv'");
        target.itemMycollectionExhibitionSmallCiv = finder.castView(view, R.id.item_mycollection_exhibition_small_civ, "field 'itemMycollectionExhibitionSmallCiv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_museum_tv, "field 'itemMycollectionExhibitionMuseumTv'");
        target.itemMycollectionExhibitionMuseumTv = finder.castView(view, R.id.item_mycollection_exhibition_museum_tv, "field 'itemMycollectionExhibitionMuseumTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_title_tv, "field 'itemMycollectionExhibitionTitleTv'");
        target.itemMycollectionExhibitionTitleTv = finder.castView(view, R.id.item_mycollection_exhibition_title_tv, "field 'itemMycollectionExhibitionTitleTv'");
        view = finder.findRequiredView(source, R.id.item_mycollection_exhibition_state_tv, "field 'itemMycollectionExhibitionStateTv'");
        target.itemMycollectionExhibitionStateTv = finder.castView(view, R.id.item_mycollection_exhibition_state_tv, "field 'itemMycollectionExhibitionStateTv'");
    }

    /**
     * After this, the holder's fields are all null and must not be read by getView again.
     */
    @Override public void unbind(T target) {
        target.itemMycollectionExhibitionBigIv = null;
        target.itemMycollectionExhibitionVoiceIv = null;
        target.itemMycollectionExhibitionSmallCiv = null;
        target.itemMycollectionExhibitionMuseumTv = null;
        target.itemMycollectionExhibitionTitleTv = null;
        target.itemMycollectionExhibitionStateTv = null;
    }
}
