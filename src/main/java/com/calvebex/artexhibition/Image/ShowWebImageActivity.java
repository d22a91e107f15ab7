package com.calvebex.artexhibition.Image;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;

/**
 * 查看网页图片: a picture tapped in a web page (extra "image", its address), shown full screen. A
 * touch on the picture closes it.
 */
public class ShowWebImageActivity extends BaseActivity implements OnImageTouchedListener {

	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_webimage);
		imageView = (ImageView) findViewById(R.id.show_webimage_imageview);
		Application.getInstance().getImageLoader().displayImage(getIntent().getStringExtra("image"), imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onImageTouched();
			}
		});
	}

	@Override
	public void onImageTouched() {
		finish();
	}
}
