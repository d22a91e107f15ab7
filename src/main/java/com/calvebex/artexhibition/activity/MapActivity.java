/*
 * Shows one location on an AMap map. The coordinates come from the launching Intent, the camera
 * centres and zooms on them, and a marker is placed there. The embedded MapView must receive the
 * activity's lifecycle calls, so onCreate, onResume, onPause, onSaveInstanceState and onDestroy
 * each forward to it.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class MapActivity extends BaseActivity {


    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.act_map_back_iv)
    ImageView actMapBackIv;
    private AMap aMap;
    private double lat;
    private double lng;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        StatusBarUtil.setTranslucent(this);
        ButterKnife.bind(this);
        // Raises the back button above its siblings, so the map in the same layout does not cover
        // it.
        actMapBackIv.bringToFront();
        intent = getIntent();
        if (intent != null) {
            // Missing extras default to -1 for both values, which centres the map at (-1, -1).
            // With no Intent at all, both values stay 0.0.
            lat = intent.getDoubleExtra("lat", -1);
            lng = intent.getDoubleExtra("lng", -1);
        }
        // mapView.onCreate has to run before getMap, so the map is created with the saved state.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        LatLng latLng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Zoom level 16 is applied after centring, so this second camera update changes only the
        // zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        aMap.addMarker(markerOption);
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .draggable(true));
        getIntent().getStringExtra("name");
        UiSettings mUiSettings = aMap.getUiSettings();
        //允许拖动地图
        mUiSettings.setScrollGesturesEnabled(true);
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, while the activity is still alive.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.act_map_back_iv)
    public void onClick() {
        this.finish();
    }
}
