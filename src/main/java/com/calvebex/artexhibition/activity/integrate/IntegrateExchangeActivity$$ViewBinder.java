/*
 * Binds the views of the credit gift exchange screen onto the fields of its activity, and clears
 * them again on unbind. bind looks up each view by id in the given source, casts it to the field's
 * type and stores it on the target. The back button's view also gets a click listener that
 * forwards to the target's onClick. unbind nulls the same five fields.
 */
package com.calvebex.artexhibition.activity.integrate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;

public class IntegrateExchangeActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.integrate.IntegrateExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so the error raised when this required
    // view is missing points at them.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // A debouncing listener swallows a repeat click posted before the first one is handled, so
    // onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_bar_rl, "field 'titleBarRl'");
    target.titleBarRl = finder.castView(view, R.id.title_bar_rl, "field 'titleBarRl'");
    view = finder.findRequiredView(source, R.id.integrate_lv, "field 'integrateLv'");
    target.integrateLv = finder.castView(view, R.id.integrate_lv, "field 'integrateLv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field set in bind drops the target's references to the views.
    target.backIv = null;
    target.titleTv = null;
    target.titleBarRl = null;
    target.integrateLv = null;
    target.swipeRefresh = null;
  }
}
