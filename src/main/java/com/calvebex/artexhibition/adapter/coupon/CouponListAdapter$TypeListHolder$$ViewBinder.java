/*
 * Fills the three @Bind fields of TypeListHolder (row container, nested list, info frame) by id.
 * findRequiredView throws if an id is absent from the inflated row.
 */
package com.calvebex.artexhibition.adapter.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class CouponListAdapter$TypeListHolder$$ViewBinder<T extends CouponListAdapter.TypeListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_coup, "field 'll_coup'");
    target.ll_coup = finder.castView(view, R.id.ll_coup, "field 'll_coup'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.fl_info, "field 'fl_info'");
    target.fl_info = finder.castView(view, R.id.fl_info, "field 'fl_info'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the views after unbinding.
    target.ll_coup = null;
    target.recycler = null;
    target.fl_info = null;
  }
}
