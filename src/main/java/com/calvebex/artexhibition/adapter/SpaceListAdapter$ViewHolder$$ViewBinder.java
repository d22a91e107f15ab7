/*
 * Connects the three views of one space-list row to a SpaceListAdapter.ViewHolder and later
 * releases them. bind looks up each id in the row's view and casts the result to the type of the
 * matching field. unbind sets those same three fields back to null, so the holder no longer refers
 * to the row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class SpaceListAdapter$ViewHolder$$ViewBinder<T extends SpaceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing or its
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.item_space_civ, "field 'itemSpaceCiv'");
    target.itemSpaceCiv = finder.castView(view, R.id.item_space_civ, "field 'itemSpaceCiv'");
    view = finder.findRequiredView(source, R.id.item_space_tv, "field 'itemSpaceTv'");
    target.itemSpaceTv = finder.castView(view, R.id.item_space_tv, "field 'itemSpaceTv'");
    view = finder.findRequiredView(source, R.id.subscribe_iv, "field 'subscribeIv'");
    target.subscribeIv = finder.castView(view, R.id.subscribe_iv, "field 'subscribeIv'");
  }

  @Override public void unbind(T target) {
    target.itemSpaceCiv = null;
    target.itemSpaceTv = null;
    target.subscribeIv = null;
  }
}
