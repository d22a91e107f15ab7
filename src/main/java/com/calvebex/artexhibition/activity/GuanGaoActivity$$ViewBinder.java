/*
 * Binds the one required WebView with id scan_result_wv into GuanGaoActivity.scanResultWv, and
 * unbind clears that field again.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class GuanGaoActivity$$ViewBinder<T extends GuanGaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_result_wv, "field 'scanResultWv'");
    target.scanResultWv = finder.castView(view, R.id.scan_result_wv, "field 'scanResultWv'");
  }

  @Override public void unbind(T target) {
    target.scanResultWv = null;
  }
}
