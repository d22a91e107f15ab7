/*
 * Connects the six views of a home-page discover item to the fields of
 * V3DiscoverAdapter.ViewHolderVoice, including the root rl_v3_discover as rlAll. bind finds each
 * id in the inflated view and casts it to the field's type; unbind resets all six fields to null.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class V3DiscoverAdapter$ViewHolderVoice$$ViewBinder<T extends V3DiscoverAdapter.ViewHolderVoice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if an id is missing, so the layout
    // must contain each of these ids.
    view = finder.findRequiredView(source, R.id.iv_discover_cover, "field 'ivDiscoverCover'");
    target.ivDiscoverCover = finder.castView(view, R.id.iv_discover_cover, "field 'ivDiscoverCover'");
    view = finder.findRequiredView(source, R.id.tv_discover_title, "field 'tvDiscoverTitle'");
    target.tvDiscoverTitle = finder.castView(view, R.id.tv_discover_title, "field 'tvDiscoverTitle'");
    view = finder.findRequiredView(source, R.id.tv_discover_tag, "field 'tvDiscoverTag'");
    target.tvDiscoverTag = finder.castView(view, R.id.tv_discover_tag, "field 'tvDiscoverTag'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch'");
    target.tvWatch = finder.castView(view, R.id.tv_watch, "field 'tvWatch'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The field name rlAll differs from the id; the quoted text is what an error would report.
    view = finder.findRequiredView(source, R.id.rl_v3_discover, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_v3_discover, "field 'rlAll'");
  }

  @Override public void unbind(T target) {
    target.ivDiscoverCover = null;
    target.tvDiscoverTitle = null;
    target.tvDiscoverTag = null;
    target.tvWatch = null;
    target.tvCollect = null;
    target.rlAll = null;
  }
}
