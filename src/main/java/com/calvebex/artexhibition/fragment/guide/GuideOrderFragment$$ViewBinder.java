/*
 * Links the six views of GuideOrderFragment's layout to its fields and releases them again: bind
 * finds each id under the source view through the Finder, casts the view to the field's type and
 * assigns it, and unbind nulls the same six fields. The fragment calls these through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.calvebex.artexhibition.fragment.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class GuideOrderFragment$$ViewBinder<T extends GuideOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // Besides the five views shared with GuideDownloadedFragment's binder, this one also requires
    // fl_progressbar_activity, although both fragments return the same fragment_refresh_common
    // layout.
    view = finder.findRequiredView(source, R.id.fl_progressbar_activity, "field 'flProgressbarActivity'");
    target.flProgressbarActivity = finder.castView(view, R.id.fl_progressbar_activity, "field 'flProgressbarActivity'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.refresh = null;
    target.progressbar = null;
    target.text = null;
    target.commonProgressBar = null;
    target.flProgressbarActivity = null;
  }
}
