/*
 * Builds one ImageView per guide drawable and shows them in a ViewPager whose adapter adds and
 * removes those same views. A page listener shows the start button only on the final page, and a
 * tap on that button finishes the activity.
 */
package com.calvebex.artexhibition.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用引导: the guide pictures, replayed from the user details screen. The button on the last page
 * closes it.
 */
public class ActivityGuide extends BaseActivity {

	private int[] imageIds = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
	private List<ImageView> pages = new ArrayList<ImageView>();
	private ViewPager viewPager;
	private Button start;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		start = (Button) findViewById(R.id.guide_start);
		// The pages are built once and reused, so paging back and forth never creates new views.
		for (int i = 0; i < imageIds.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(imageIds[i]);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pages.add(iv);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Works because instantiateItem returns the page view itself as the key object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes by position, which finds the same view instantiateItem added for that
				// page.
				container.removeView(pages.get(position));
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The button shows on the last page only.
				start.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
			}
		});
		// Hidden at the start because the opening page 0 gets no onPageSelected call; with three
		// images the button appears at position 2.
		start.setVisibility(View.GONE);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
