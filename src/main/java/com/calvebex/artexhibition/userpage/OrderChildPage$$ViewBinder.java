/*
 * Wires the three views of an OrderChildPage from its inflated layout into its fields, and clears
 * them again. bind looks up each view by id on the source through the ButterKnife finder, failing
 * with the quoted field description when a required view is absent, and then casts it to the
 * field's type. unbind sets the same three fields to null.
 */
package com.calvebex.artexhibition.userpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class OrderChildPage$$ViewBinder<T extends OrderChildPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    view = finder.findRequiredView(source, R.id.user_page_order_lv, "field 'userPageOrderLv'");
    target.userPageOrderLv = finder.castView(view, R.id.user_page_order_lv, "field 'userPageOrderLv'");
    view = finder.findRequiredView(source, R.id.user_page_order_swipe, "field 'userPageOrderSwipe'");
    target.userPageOrderSwipe = finder.castView(view, R.id.user_page_order_swipe, "field 'userPageOrderSwipe'");
  }

  @Override public void unbind(T target) {
    target.flProgressbar = null;
    target.userPageOrderLv = null;
    target.userPageOrderSwipe = null;
  }
}
