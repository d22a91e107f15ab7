/*
 * Binds the map view and the back button of the map screen into MapActivity for ButterKnife. A
 * click on the back button calls onClick(), debounced against repeats, and unbind clears both
 * fields.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.calvebex.artexhibition.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a layout without either one makes binding fail with the quoted
    // field in the message.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.act_map_back_iv, "field 'actMapBackIv' and method 'onClick'");
    target.actMapBackIv = finder.castView(view, R.id.act_map_back_iv, "field 'actMapBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.actMapBackIv = null;
  }
}
