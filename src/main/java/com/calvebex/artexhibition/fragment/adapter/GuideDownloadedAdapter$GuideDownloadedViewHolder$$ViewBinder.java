/*
 * Binds the four views of one downloaded-guide row to the holder's fields, and clears them again.
 * bind looks up each view by its resource id, and unbind sets every one of those fields back to
 * null.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class GuideDownloadedAdapter$GuideDownloadedViewHolder$$ViewBinder<T extends GuideDownloadedAdapter.GuideDownloadedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If the row layout lacks an id, findRequiredView fails with the quoted field description.
   * castView then stores the found view in the matching holder field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guide_download_title, "field 'tvGuideDownloadTitle'");
    target.tvGuideDownloadTitle = finder.castView(view, R.id.tv_guide_download_title, "field 'tvGuideDownloadTitle'");
    view = finder.findRequiredView(source, R.id.tv_download_num, "field 'tvDownloadNum'");
    target.tvDownloadNum = finder.castView(view, R.id.tv_download_num, "field 'tvDownloadNum'");
    view = finder.findRequiredView(source, R.id.tv_guide_delete, "field 'tvGuideDelete'");
    target.tvGuideDelete = finder.castView(view, R.id.tv_guide_delete, "field 'tvGuideDelete'");
    view = finder.findRequiredView(source, R.id.rl_guide_adapter, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide_adapter, "field 'rlGuide'");
  }

  /**
   * Drops the same four references that bind filled, so the holder stops keeping those views.
   */
  @Override public void unbind(T target) {
    target.tvGuideDownloadTitle = null;
    target.tvDownloadNum = null;
    target.tvGuideDelete = null;
    target.rlGuide = null;
  }
}
