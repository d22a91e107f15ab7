/*
 * Binds the three views that ActivityFollowListfragment uses and clears them again. It uses the
 * same ids as the apply list, because both fragments inflate fragment_activityapply_list. bind
 * finds each id as a required view, casts it and assigns it, and unbind sets the fields to null.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class ActivityFollowListfragment$$ViewBinder<T extends ActivityFollowListfragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, ButterKnife raises an error naming the field given in this
    // description.
    view = finder.findRequiredView(source, R.id.rv_activity_apply, "field 'rvActivityApply'");
    target.rvActivityApply = finder.castView(view, R.id.rv_activity_apply, "field 'rvActivityApply'");
    view = finder.findRequiredView(source, R.id.mrf_fragment_actvity_apply, "field 'mrfFragmentActvityApply'");
    target.mrfFragmentActvityApply = finder.castView(view, R.id.mrf_fragment_actvity_apply, "field 'mrfFragmentActvityApply'");
    view = finder.findRequiredView(source, R.id.fl_progressbar_activity, "field 'flProgressbarActivity'");
    target.flProgressbarActivity = finder.castView(view, R.id.fl_progressbar_activity, "field 'flProgressbarActivity'");
  }

  /**
   * The fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rvActivityApply = null;
    target.mrfFragmentActvityApply = null;
    target.flProgressbarActivity = null;
  }
}
