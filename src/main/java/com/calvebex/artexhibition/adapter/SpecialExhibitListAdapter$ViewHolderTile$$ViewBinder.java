/*
 * Connects the name text, the style text (which the adapter paints as a colour strip) and the
 * expand icon of a group header to a SpecialExhibitListAdapter.ViewHolderTile. Each id is required
 * in the header view and is cast to its field's type. unbind sets the three fields back to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class SpecialExhibitListAdapter$ViewHolderTile$$ViewBinder<T extends SpecialExhibitListAdapter.ViewHolderTile> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_name_tv, "field 'specialNameTv'");
    target.specialNameTv = finder.castView(view, R.id.special_name_tv, "field 'specialNameTv'");
    view = finder.findRequiredView(source, R.id.style_tv, "field 'styleTv'");
    target.styleTv = finder.castView(view, R.id.style_tv, "field 'styleTv'");
    view = finder.findRequiredView(source, R.id.special_icon_iv, "field 'specialIconIv'");
    target.specialIconIv = finder.castView(view, R.id.special_icon_iv, "field 'specialIconIv'");
  }

  @Override
  public void unbind(T target) {
    target.specialNameTv = null;
    target.styleTv = null;
    target.specialIconIv = null;
  }
}
