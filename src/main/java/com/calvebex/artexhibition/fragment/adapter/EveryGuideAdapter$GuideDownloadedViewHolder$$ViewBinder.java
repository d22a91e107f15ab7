/*
 * Fills the four view fields of the downloaded-guide row holder by resource id and nulls them on
 * unbind. The holder's constructor runs this through ButterKnife.bind. Every lookup is required,
 * so a layout missing one of these ids fails at bind time with the given field description.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class EveryGuideAdapter$GuideDownloadedViewHolder$$ViewBinder<T extends com.calvebex.artexhibition.fragment.adapter.EveryGuideAdapter.GuideDownloadedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guide_download_title, "field 'tvGuideDownloadTitle'");
    target.tvGuideDownloadTitle = finder.castView(view, R.id.tv_guide_download_title, "field 'tvGuideDownloadTitle'");
    view = finder.findRequiredView(source, R.id.tv_download_num, "field 'tvDownloadNum'");
    target.tvDownloadNum = finder.castView(view, R.id.tv_download_num, "field 'tvDownloadNum'");
    view = finder.findRequiredView(source, R.id.tv_guide_delete, "field 'tvGuideDelete'");
    target.tvGuideDelete = finder.castView(view, R.id.tv_guide_delete, "field 'tvGuideDelete'");
    view = finder.findRequiredView(source, R.id.rl_guide_adapter, "field 'topRl'");
    // topRl is declared as a plain View, so the found view is assigned directly without castView.
    target.topRl = view;
  }

  @Override public void unbind(T target) {
    target.tvGuideDownloadTitle = null;
    target.tvDownloadNum = null;
    target.tvGuideDelete = null;
    target.topRl = null;
  }
}
