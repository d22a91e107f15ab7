/*
 * Links the five views of GuideDownloadedFragment's layout to its fields and releases them again.
 * bind finds each id under the source view through the Finder, casts the view to the field's
 * declared type and assigns it, and unbind sets the same five fields back to null. The fragment
 * reaches these through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView,
 * so the fields hold views only between those two calls.
 */
package com.calvebex.artexhibition.fragment.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class GuideDownloadedFragment$$ViewBinder<T extends GuideDownloadedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.common_progress_bar, "field 'commonProgressBar'");
    target.commonProgressBar = finder.castView(view, R.id.common_progress_bar, "field 'commonProgressBar'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.refresh = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
  }
}
