/*
 * Shows one place on an AMap map view. onCreate reads the title and coordinates from the launching
 * intent and creates the map view. When both coordinates are present, it centres the camera there,
 * zooms in and drops a marker. The MapView has its own lifecycle, so each activity callback below
 * forwards to the matching MapView method. The close icon finishes the activity.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 展览地图：shows the place given by the "lat" and "lng" extras (strings) with a marker, and the
 * "cityName" extra as the title.
 */
public class ActivityBaiDuMap extends BaseActivity implements OnClickListener {

	private ImageView close;
	private TextView title;
	private MapView mapView;
	private AMap aMap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map);
		close = (ImageView) findViewById(R.id.close);
		title = (TextView) findViewById(R.id.title);
		mapView = (MapView) findViewById(R.id.mapView);
		close.setOnClickListener(this);

		Intent intent = getIntent();
		String lng = intent.getStringExtra("lng");
		String lat = intent.getStringExtra("lat");
		String cityName = intent.getStringExtra("cityName");
		title.setText(cityName);

		// MapView.onCreate must run with the saved state before getMap is used; the resume, pause,
		// save and destroy forwards below pair with it.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		// Without both coordinates the map stays at its default camera and shows no marker.
		if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
			// The string extras are parsed here, and LatLng takes latitude first, then longitude.
			LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
			aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
			aMap.addMarker(new MarkerOptions().position(latLng));
		}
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
		// Lets the map write its own state into the same bundle that onCreate later hands back to
		// mapView.onCreate.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		default:
			break;
		}
	}
}
