/*
 * Connects BaseSimpleActivity to the shared simple-list layout: the title, the back icon, the
 * list, the right-hand title text, the progress overlay and the swipe layout are each looked up by
 * id and cast into the activity's fields. No listeners are attached here, so click handling is
 * left to subclasses. unbind clears all six fields.
 */
package com.calvebex.artexhibition.useractivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

/**
 * The type parameter lets this one binder serve any subclass of BaseSimpleActivity, because the
 * fields it sets are declared on the base class.
 */
public class BaseSimpleActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.BaseSimpleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // The list field name lv_content is written exactly as it is declared on the activity.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    // The swipe view is cast to the support library's SwipeRefreshLayout, the type of the matching
    // field.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set, so these views cannot be used after it runs.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.lv_content = null;
    target.userCommontitleRightTv = null;
    target.flProgressbar = null;
    target.swipeRefresh = null;
  }
}
