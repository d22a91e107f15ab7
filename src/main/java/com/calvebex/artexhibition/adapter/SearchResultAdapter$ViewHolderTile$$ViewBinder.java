/*
 * Links the single name TextView of a SearchResultAdapter.ViewHolderTile to the view with id
 * search_name_tv, failing if that id is missing, and clears the field on unbind.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class SearchResultAdapter$ViewHolderTile$$ViewBinder<T extends SearchResultAdapter.ViewHolderTile> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_name_tv, "field 'searchNameTv'");
    target.searchNameTv = finder.castView(view, R.id.search_name_tv, "field 'searchNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.searchNameTv = null;
  }
}
