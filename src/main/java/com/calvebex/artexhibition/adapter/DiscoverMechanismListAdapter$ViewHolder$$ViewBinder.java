/*
 * Binds the six views of a DiscoverMechanismListAdapter.ViewHolder into the holder's fields: the
 * picture, the title, the browse and like icons, and their counts. unbind nulls them again. The
 * holder's constructor runs bind, so its fields are ready as soon as the holder is created.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class DiscoverMechanismListAdapter$ViewHolder$$ViewBinder<T extends DiscoverMechanismListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop at the first failure. A missing id or a view of the
   * wrong type throws, with the quoted field name in the message.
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
   * Clears every field, so the holder no longer references its row's views.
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
