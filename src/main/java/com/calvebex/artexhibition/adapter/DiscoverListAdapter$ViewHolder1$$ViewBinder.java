/*
 * Looks up the six views of a DiscoverListAdapter.ViewHolder1 row, casts each one to its field
 * type and stores it in the holder. unbind sets the same six fields back to null, so the holder
 * drops its references to the row's views. The holder's constructor triggers bind once for each
 * inflated row.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class DiscoverListAdapter$ViewHolder1$$ViewBinder<T extends DiscoverListAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source. castView throws when the found view
   * is not the expected ImageView or TextView. The quoted field name appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discover_item1_title, "field 'discoverItem1Title'");
    target.discoverItem1Title = finder.<TextView>castView(view, R.id.discover_item1_title, "field 'discoverItem1Title'");
    view = finder.findRequiredView(source, R.id.discover_look_iv, "field 'discoverLookIv'");
    target.discoverLookIv = finder.<ImageView>castView(view, R.id.discover_look_iv, "field 'discoverLookIv'");
    view = finder.findRequiredView(source, R.id.item1_discover_look_tv, "field 'item1DiscoverLookTv'");
    target.item1DiscoverLookTv = finder.<TextView>castView(view, R.id.item1_discover_look_tv, "field 'item1DiscoverLookTv'");
    view = finder.findRequiredView(source, R.id.discover_love_iv, "field 'discoverLoveIv'");
    target.discoverLoveIv = finder.<ImageView>castView(view, R.id.discover_love_iv, "field 'discoverLoveIv'");
    view = finder.findRequiredView(source, R.id.item1_discover_like_tv, "field 'item1DiscoverLikeTv'");
    target.item1DiscoverLikeTv = finder.<TextView>castView(view, R.id.item1_discover_like_tv, "field 'item1DiscoverLikeTv'");
    view = finder.findRequiredView(source, R.id.item1_discover_pic_iv, "field 'item1DiscoverPicIv'");
    target.item1DiscoverPicIv = finder.<ImageView>castView(view, R.id.item1_discover_pic_iv, "field 'item1DiscoverPicIv'");
  }

  /**
   * After this runs, the holder's views are null, so any later setText or image load through it
   * would fail.
   */
  @Override public void unbind(T target) {
    target.discoverItem1Title = null;
    target.discoverLookIv = null;
    target.item1DiscoverLookTv = null;
    target.discoverLoveIv = null;
    target.item1DiscoverLikeTv = null;
    target.item1DiscoverPicIv = null;
  }
}
