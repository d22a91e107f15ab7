/*
 * Attaches the cover, title and state views of a guide row to V3VoiceAdapter.ViewHolderVoice. bind
 * locates each id in the source, casts the view and stores it on the holder, throwing on any
 * missing id. unbind nulls all three fields.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class V3VoiceAdapter$ViewHolderVoice$$ViewBinder<T extends V3VoiceAdapter.ViewHolderVoice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guide_cover, "field 'ivGuideCover'");
    target.ivGuideCover = finder.castView(view, R.id.iv_guide_cover, "field 'ivGuideCover'");
    view = finder.findRequiredView(source, R.id.tv_guide_title, "field 'tvGuideTitle'");
    target.tvGuideTitle = finder.castView(view, R.id.tv_guide_title, "field 'tvGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }
  @Override
  public void unbind(T target) {
    target.ivGuideCover = null;
    target.tvGuideTitle = null;
    target.tvState = null;
  }
}
