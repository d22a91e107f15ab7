/*
 * Connects the views of a MyRedBagActivity layout to the activity's fields and later detaches
 * them. bind finds each of the six views by id in the source and casts it into the matching field.
 * The back icon and the right-hand title text each get a debouncing listener that calls the
 * activity's shared onClick, which then tells them apart by view id. unbind clears all six fields
 * to null, so the fields may only be used between the two calls.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyRedBagActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.MyRedBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // The description mentions the onClick method as well as the field, because this view carries
    // both bindings.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_my_redbag_lv, "field 'actMyRedbagLv'");
    target.actMyRedbagLv = finder.castView(view, R.id.act_my_redbag_lv, "field 'actMyRedbagLv'");
    // Like the back icon, this view is both stored in a field and wired to onClick.
    view = finder.findRequiredView(source, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv' and method 'onClick'");
    target.userCommontitleRightTv = finder.castView(view, R.id.user_commontitle_right_tv, "field 'userCommontitleRightTv'");
    // Both listeners forward to the same target method, so onClick must branch on getId to tell
    // the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind set, so the activity no longer holds the views.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.actMyRedbagLv = null;
    target.userCommontitleRightTv = null;
    target.flProgressbar = null;
    target.swipeRefresh = null;
  }
}
