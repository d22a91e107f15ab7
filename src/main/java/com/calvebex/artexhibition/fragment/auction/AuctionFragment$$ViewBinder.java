/*
 * Connects AuctionFragment's discoverLv field for ButterKnife: bind looks up the list view by id
 * in the inflated layout and requires it to exist, and unbind sets the field back to null.
 */
package com.calvebex.artexhibition.fragment.auction;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AuctionFragment$$ViewBinder<T extends AuctionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'discoverLv'");
    target.discoverLv = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'discoverLv'");
  }

  @Override
  public void unbind(T target) {
    target.discoverLv = null;
  }
}
