/*
 * Connects MySubscriptionActivity's title text, back icon, TabLayout and ViewPager to its fields.
 * bind looks up each required view by id in the source and casts it into the target's field. It
 * gives the back icon a debounced click listener that calls the target's onClick. unbind sets all
 * four fields back to null, and the listener stays on the back icon view.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MySubscriptionActivity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.MySubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // This description names both the field and the onClick method, because this one view supplies
    // the field and is also where the click listener is attached.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    // The tab and pager views are required, so binding fails if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.act_mysubscription_tl, "field 'actMysubscriptionTl'");
    target.actMysubscriptionTl = finder.castView(view, R.id.act_mysubscription_tl, "field 'actMysubscriptionTl'");
    view = finder.findRequiredView(source, R.id.act_mysubscription_vp, "field 'actMysubscriptionVp'");
    target.actMysubscriptionVp = finder.castView(view, R.id.act_mysubscription_vp, "field 'actMysubscriptionVp'");
  }

  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.actMysubscriptionTl = null;
    target.actMysubscriptionVp = null;
  }
}
