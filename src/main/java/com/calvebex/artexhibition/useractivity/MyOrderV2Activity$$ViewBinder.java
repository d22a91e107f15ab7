/*
 * Connects MyOrderV2Activity's title, back icon, refresh layout and order RecyclerView to its
 * fields. bind finds each required view by id in the source and casts it into the target's field.
 * It gives the back icon a debounced listener that calls the target's onClick. unbind nulls all
 * four fields, and the back icon keeps its listener.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class MyOrderV2Activity$$ViewBinder<T extends com.calvebex.artexhibition.useractivity.MyOrderV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    // rl_refresh and rv_order_list are bound as required views, so the layout must contain both
    // ids or binding fails.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rl_refresh'");
    target.rl_refresh = finder.castView(view, R.id.rl_refresh, "field 'rl_refresh'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rv_order_list'");
    target.rv_order_list = finder.castView(view, R.id.rv_order_list, "field 'rv_order_list'");
  }

  @Override public void unbind(T target) {
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.rl_refresh = null;
    target.rv_order_list = null;
  }
}
