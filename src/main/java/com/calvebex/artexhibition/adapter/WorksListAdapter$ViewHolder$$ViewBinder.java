/*
 * Connects the seven widget fields of a works row holder to the views with matching ids in the row
 * layout, and releases them on unbind. It is used when the holder's constructor calls
 * ButterKnife.bind, so the fields are filled before getView touches them.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class WorksListAdapter$ViewHolder$$ViewBinder<T extends WorksListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: an absent id, or a view of the wrong type, makes the lookup fail with
   * the quoted field name in the message. homeWorksLookIv is bound here too, so its id must exist
   * in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_works_pic_iv, "field 'itemHomeWorksPicIv'");
    target.itemHomeWorksPicIv = finder.castView(view, R.id.item_home_works_pic_iv, "field 'itemHomeWorksPicIv'");
    view = finder.findRequiredView(source, R.id.home_works_title, "field 'homeWorksTitle'");
    target.homeWorksTitle = finder.castView(view, R.id.home_works_title, "field 'homeWorksTitle'");
    view = finder.findRequiredView(source, R.id.home_works_artist_name, "field 'homeWorksArtistName'");
    target.homeWorksArtistName = finder.castView(view, R.id.home_works_artist_name, "field 'homeWorksArtistName'");
    view = finder.findRequiredView(source, R.id.home_works_info, "field 'homeWorksInfo'");
    target.homeWorksInfo = finder.castView(view, R.id.home_works_info, "field 'homeWorksInfo'");
    view = finder.findRequiredView(source, R.id.home_works_voice_iv, "field 'homeWorksVoiceIv'");
    target.homeWorksVoiceIv = finder.castView(view, R.id.home_works_voice_iv, "field 'homeWorksVoiceIv'");
    view = finder.findRequiredView(source, R.id.home_works_look_iv, "field 'homeWorksLookIv'");
    target.homeWorksLookIv = finder.castView(view, R.id.home_works_look_iv, "field 'homeWorksLookIv'");
    view = finder.findRequiredView(source, R.id.home_works_count_tv, "field 'homeWorksCountTv'");
    target.homeWorksCountTv = finder.castView(view, R.id.home_works_count_tv, "field 'homeWorksCountTv'");
  }

  /**
   * Clears all seven references so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.itemHomeWorksPicIv = null;
    target.homeWorksTitle = null;
    target.homeWorksArtistName = null;
    target.homeWorksInfo = null;
    target.homeWorksVoiceIv = null;
    target.homeWorksLookIv = null;
    target.homeWorksCountTv = null;
  }
}
