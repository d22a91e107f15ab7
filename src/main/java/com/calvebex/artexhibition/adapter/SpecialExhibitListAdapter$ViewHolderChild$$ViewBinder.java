/*
 * Connects the four views of one exhibit child row to a SpecialExhibitListAdapter.ViewHolderChild:
 * the title text, the picture, the voice icon and the name text. Each id must be present in the
 * source view, and castView converts it to the field's type. unbind resets all four fields to null
 * in the same order, so the holder drops every reference to the row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class SpecialExhibitListAdapter$ViewHolderChild$$ViewBinder<T extends SpecialExhibitListAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exhibit_list_tv, "field 'itemExhibitListTv'");
    target.itemExhibitListTv = finder.castView(view, R.id.item_exhibit_list_tv, "field 'itemExhibitListTv'");
    view = finder.findRequiredView(source, R.id.item_exhibit_list_iv, "field 'itemExhibitListIv'");
    target.itemExhibitListIv = finder.castView(view, R.id.item_exhibit_list_iv, "field 'itemExhibitListIv'");
    view = finder.findRequiredView(source, R.id.exhibit_voice_iv, "field 'exhibitVoiceIv'");
    target.exhibitVoiceIv = finder.castView(view, R.id.exhibit_voice_iv, "field 'exhibitVoiceIv'");
    view = finder.findRequiredView(source, R.id.exhibit_name, "field 'exhibitName'");
    target.exhibitName = finder.castView(view, R.id.exhibit_name, "field 'exhibitName'");
  }

  @Override
  public void unbind(T target) {
    target.itemExhibitListTv = null;
    target.itemExhibitListIv = null;
    target.exhibitVoiceIv = null;
    target.exhibitName = null;
  }
}
